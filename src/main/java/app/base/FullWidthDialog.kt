/*
 * Sizes the dialog window to the default display's width and height in onCreate, so subclasses
 * start from a full-screen window.
 */
package app.base

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog

open class FullWidthDialog(context: Context, themeId: Int) :
    AppCompatDialog(context, themeId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val wm = window?.windowManager
        val d = wm?.defaultDisplay  // 获取屏幕宽、高用
        val p = Point()
        d?.getSize(p)
        // The edited attributes must be assigned back to the window for them to apply. With no
        // window, nothing changes.
        window?.attributes = window?.attributes?.apply {
            width = p.x  // 宽度设置为屏幕
            height = p.y
        }

    }
}
