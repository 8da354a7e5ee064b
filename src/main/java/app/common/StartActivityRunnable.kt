/*
 * Runnable that starts targetClass from the given activity and then finishes that activity, so the
 * new screen takes its place.
 */
package app.common

import android.content.Intent
import app.base.BaseActivity

/**
 * 启动Activity并关闭当前Activity的Runnable
 */
class StartActivityRunnable(private val activity: BaseActivity, 
                           private val targetClass: Class<*>) : Runnable {
    override fun run() {
        val intent = Intent(activity, targetClass)
        activity.startActivity(intent)
        activity.finish()
    }
}
