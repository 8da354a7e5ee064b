/*
 * Converts dp to pixels with the display density, adding 0.5 before truncation, so 10 dp at
 * density 2.75 gives 28 px; both dpToPx forms delegate here.
 */
package app.common

import com.torretec.feeclouds.lite.main.FcApplication

object DensityUtil {
    fun dp2px(dp: Float): Int = (dp * FcApplication.instance.resources.displayMetrics.density + 0.5f).toInt()

    fun dpToPx(dp: Float): Int = dp2px(dp)
}

fun dpToPx(dp: Float): Int = DensityUtil.dp2px(dp)
