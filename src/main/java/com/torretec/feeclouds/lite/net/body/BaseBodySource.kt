/*
 * Common request fields whose defaults are evaluated anew for each instance built.
 */
package com.torretec.feeclouds.lite.net.body

import android.os.Build
import app.common.ComUtil
import app.user.UserInfoStore

/**
 * The timestamp is whole seconds, so 12345 ms becomes "12", and the token is read from the user
 * store at construction.
 */
open class BaseBodySource(
    var api_version:String="1",
    var device_model:String=Build.MODEL,
    var os_type:String = "2",
    var os_version:String = Build.VERSION.SDK_INT.toString(),
    var nonce:String = ComUtil.getNumSix(),
    var timestamp:String = (System.currentTimeMillis()/1000).toString(),
    var token:String=UserInfoStore.token
)
