/*
 * Reads the screen width in pixels and replaces one compound drawable of a TextView while keeping
 * the other three.
 */
package app.common

import android.widget.TextView
import com.torretec.feeclouds.lite.main.FcApplication

/**
 * 视图工具
 */
object ViewHelper {

    fun getScreenWidth(): Int = FcApplication.instance.resources.displayMetrics.widthPixels

    /**
     * 设置 TextView 的复合图标
     * @param resId 图标资源，为空时清除该位置的图标
     * @param n 位置：0 左，1 上，2 右，3 下
     */
    fun setDrawable(resId: Int? = null, view: TextView, n: Int = 2) {
        val drawables = view.compoundDrawables
        drawables[n] = resId?.let { getDrawableById(it) }
        // Bounds are set to the intrinsic size because setCompoundDrawables, unlike its
        // WithIntrinsicBounds variant, draws nothing without them.
        drawables[n]?.setBounds(0, 0, drawables[n]!!.intrinsicWidth, drawables[n]!!.intrinsicHeight)
        view.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3])
    }
}
