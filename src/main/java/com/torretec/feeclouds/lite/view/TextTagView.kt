/*
 * TextView styled as a small tag chosen by an index. bindTag sets the text and takes a background
 * and a text colour from two parallel arrays at the same position. It reapplies size, gravity and
 * padding on every call.
 */
package com.torretec.feeclouds.lite.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import app.common.getColorById
import com.torretec.feeclouds.lite.R

/**
 *   标签文本View
 *
 * */
class TextTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {


    /**
     * Parallel to textColors: both hold eight entries, so bindTag accepts indices 0 to 7, and any
     * other index throws.
     */
    private val backgroundResIds = arrayOf(
        R.drawable.tag_view_bg_0,
        R.drawable.tag_view_bg_1,
        R.drawable.tag_view_bg_2,
        R.drawable.tag_view_bg_3,
        R.drawable.tag_view_bg_4,
        R.drawable.tag_view_bg_5,
        R.drawable.tag_view_bg_blue_shape,
        R.drawable.tag_view_bg_red_shape

    )

    private val textColors = arrayOf(
        getColorById(R.color.colorWhite),
        getColorById(R.color.colorWhite),
        getColorById(R.color.colorWhite),
        getColorById(R.color.colorWhite),
        getColorById(R.color.colorWhite),
        getColorById(R.color.colorWhite),
        getColorById(R.color.colorBlueLight),
        getColorById(R.color.colorRed)


    )


    /**
     * Index 0 to 5 use the numbered backgrounds with white text, index 6 light blue on the blue
     * shape, and index 7 red on the red shape. Text size is 9sp, but the padding values are raw
     * pixels.
     */
    fun bindTag(content: String, index: Int) {
        textSize = 9f
        gravity = Gravity.CENTER
        setPadding(8, 4, 8, 4)


        text = content
        setBackgroundResource(backgroundResIds[index])
        setTextColor(textColors[index])


    }

}
