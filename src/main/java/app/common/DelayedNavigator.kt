package app.common

import android.os.Handler
import app.base.BaseActivity

/**
 * 延迟导航工具
 * 用于在一段时间后跳转到新的Activity
 */
object DelayedNavigator {
    /**
     * 延迟启动Activity
     * @param activity 当前Activity
     * @param clazz 目标Activity类
     * @param delayMillis 延迟毫秒数
     */
    fun startActivityDelayed(activity: BaseActivity, clazz: Class<*>, delayMillis: Long = 500) {
        // Handler() binds to the calling thread's Looper, so this must run on a Looper thread such
        // as the main thread.
        Handler().postDelayed(StartActivityRunnable(activity, clazz), delayMillis)
    }
}
