/*
 * Reads the status bar height from the platform dimension resource and lets an Activity draw under
 * a transparent status bar.
 */
package app.common

import android.app.Activity
import android.graphics.Color
import android.view.View

/**
 * 状态栏工具
 */
object StatusBarUtils {

    fun getStatusBarHeight(activity: Activity): Int {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        // A missing resource id yields 0 px rather than an exception.
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }

    /**
     * 状态栏透明，内容延伸到状态栏下
     */
    fun setTransparent(activity: Activity) {
        // Plain assignment replaces any visibility flags set earlier on the decor view.
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        activity.window.statusBarColor = Color.TRANSPARENT
    }
}
