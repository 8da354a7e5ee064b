/*
 * Stacks three inflated input cards in a FrameLayout and cycles them with vertical drags. Child
 * index sets each card's depth and placement: layoutCards gives higher indices a larger
 * translationZ, a larger top margin and smaller side margins. As a result, the last child is drawn
 * in front and lowest. onTouchEvent measures a drag, and on release moves one card between the two
 * ends of the child list, then re-runs layoutCards. Buttons inside the cards report clicks to one
 * optional OnCardClickListener.
 */
package com.torretec.feeclouds.lite.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.common.dpToPx
import app.common.logError
import com.torretec.feeclouds.lite.R

/**
 *   两两叠加的卡片切换View
 *   1、拖动让卡片切换
 *   2、点击上加按钮实现点击
 *
 * */
class LoopStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The three cards, inflated once in init. The move methods compare children against these (by
     * identity, since View keeps default equality) to re-add the same view.
     */
    private var scanInputView: View
    private var manualInputView: View
    private var photoInputView: View

    interface OnCardClickListener {
        fun onClick(view: View)
    }

    /**
     * Optional; while it is unset, card button clicks do nothing.
     */
    private var listener: OnCardClickListener? = null

    fun setOnCardClickListener(listener: OnCardClickListener) {
        this.listener = listener
    }

    /**
     * Reads children by index, so it expects exactly the three children that init adds; each move
     * keeps that count by removing one and re-adding it. Index 0 gets z 30, no top margin and 18dp
     * sides, while index 2 gets z 40, an 85dp top margin and full width. Reassigning layoutParams
     * makes the new margins take effect.
     */
    private fun layoutCards() {


        val childBottom = getChildAt(0)
        val childMiddle = getChildAt(1)
        val childTop = getChildAt(2)

        childBottom.translationZ = 30F
        childMiddle.translationZ = 35F
        childTop.translationZ = 40F


        val lp0 = childBottom.layoutParams as LayoutParams
        lp0.topMargin = 0
        lp0.leftMargin = dpToPx(18f)
        lp0.rightMargin = dpToPx(18f)
        childBottom.layoutParams = lp0

        val lp1 = childMiddle.layoutParams as LayoutParams

        lp1.topMargin = dpToPx(40f)
        lp1.leftMargin = dpToPx(8f)
        lp1.rightMargin = dpToPx(8f)
        childMiddle.layoutParams = lp1

        val lp2 = childTop.layoutParams as LayoutParams

        lp2.topMargin = dpToPx(85f)
        lp2.leftMargin = 0
        lp2.rightMargin = 0
        childTop.layoutParams = lp2





    }

    private fun bindInputClicks() {
        // All three buttons call the same listener with the clicked button, which tells the cards
        // apart. The listener is read at click time, so one set after init still works.
        scanInputView?.let {
            it.findViewById<View>(R.id.tvScanInput)?.setOnClickListener { listener?.onClick(it) }
        }
        manualInputView?.let {
            it.findViewById<View>(R.id.tvManualInput)?.setOnClickListener { listener?.onClick(it) }
        }
        photoInputView?.let {
            it.findViewById<View>(R.id.tvPhotoInput)?.setOnClickListener { listener?.onClick(it) }
        }
    }
    private var touchDownY = 0F
    private var offsetY = 0
    /**
     * Returning true for every action keeps the rest of the gesture coming to this view after
     * ACTION_DOWN. Touches reach here only when no child consumes them. offsetY is in pixels,
     * measured from the down point.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownY = y
                // A tap without a move must not reuse the last drag's offset.
                offsetY = 0
            }
            MotionEvent.ACTION_MOVE -> {
                offsetY = (y - touchDownY).toInt()
                logError("offsetY = $offsetY")

            }
            MotionEvent.ACTION_UP -> {

                // The threshold is 150 pixels either way. For example, a down at y 400 whose last
                // move reached 600 gives 200: a downward drag that sends the last child to the
                // back. Offsets from -150 to 150 leave the order unchanged.
                if (offsetY > 150) {
                    // 从后往前移动
                    moveBackToFront()
                }

                if (offsetY < -150) {
                    // 从前往后移动
                    moveFrontToBack()
                }

            }
        }

        return true
    }

    /**
     * Takes child 0, the lowest-z card, and appends it so that layoutCards puts it in front. For
     * example, photo, manual, scan becomes manual, scan, photo.
     */
    private fun moveFrontToBack() {
        val frontView = getChildAt(0)
        removeView(frontView)
        when (frontView) {
            scanInputView -> {
                addView(scanInputView, childCount)
            }
            manualInputView -> {
                addView(manualInputView, childCount)
            }
            photoInputView -> {
                addView(photoInputView, childCount)
            }
        }
        layoutCards()


    }

    /**
     * The reverse move: the last, frontmost card goes to index 0 at the back. For example, photo,
     * manual, scan becomes scan, photo, manual.
     */
    private fun moveBackToFront() {

        val backView = getChildAt(childCount - 1)
        removeView(backView)

        when (backView) {
            scanInputView -> {
                addView(scanInputView, 0)
            }
            manualInputView -> {
                addView(manualInputView, 0)
            }
            photoInputView -> {
                addView(photoInputView, 0)
            }
        }
        layoutCards()


    }

    /**
     * Inflating with this as parent but not attached gives each card FrameLayout layout params,
     * which layoutCards casts to. The add order puts photo at index 0 and scan at index 2, so scan
     * starts in front. The fields declared above run before this block.
     */
    init {
        // 1、拖动让卡片切换
        // 2、点击上加按钮实现点击

        scanInputView = LayoutInflater.from(context).inflate(R.layout.include_scan_input, this, false)
        manualInputView = LayoutInflater.from(context).inflate(R.layout.include_manual_input, this, false)
        photoInputView = LayoutInflater.from(context).inflate(R.layout.include_photo_input, this, false)
        addView(photoInputView)
        addView(manualInputView)
        addView(scanInputView)


        layoutCards()


        bindInputClicks()


    }
}
