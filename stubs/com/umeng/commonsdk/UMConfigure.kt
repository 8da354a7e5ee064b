// Stand-in for Umeng's UMConfigure (com.umeng.commonsdk): analytics set-up, which does nothing here.
package com.umeng.commonsdk

import android.content.Context

object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1

    fun setLogEnabled(enabled: Boolean) {}

    fun init(context: Context, appKey: String?, channel: String?, deviceType: Int, pushSecret: String?) {}
}
