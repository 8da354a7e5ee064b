/*
 * Lets DrawerLayout be measured inside parents that pass loose measure specs.
 */
package com.torretec.feeclouds.lite.view

import android.content.Context
import android.util.AttributeSet
import androidx.drawerlayout.widget.DrawerLayout

/**
 *   始终以 EXACTLY 模式测量宽高
 * */
class CompatDrawerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    DrawerLayout(context, attrs, defStyleAttr) {
    /**
     * Keeps each incoming size but forces EXACTLY. For example, AT_MOST 1080 becomes EXACTLY 1080,
     * and an UNSPECIFIED spec of size 0 becomes EXACTLY 0.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(heightMeasureSpec),
                MeasureSpec.EXACTLY
            )
        )
    }
}
