/*
 * Gives subclass screens a shared shell with a common title bar. onCreate calls onPreInit before
 * any layout exists, then sets the base layout and inflates getLayoutId into flContentView. It
 * then calls initView, initData and onPostInit, in that order. The title helpers change views in
 * the base layout, so they work only after setContentView, from initView onward.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.torretec.feeclouds.lite.R
import kotlinx.android.synthetic.main.activity_base_main.*

abstract class BaseTitleActivity : BaseActivity(), TitleBarHost {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPreInit()
        setContentView(R.layout.activity_base_main)
        // Inflating with flContentView as parent but not attached gives the child matching layout
        // params before addView.
        flContentView.addView(LayoutInflater.from(this).inflate(getLayoutId(), flContentView, false))

        initView()
        initData()
        onPostInit()
    }

    open fun onPostInit() {

    }

    open fun onPreInit() {

    }


    protected abstract fun getLayoutId(): Int
    protected open fun initView() {

    }

    protected open fun initData() {

    }

    // lift true hides the back arrow and shows tvTitleLift, and false does the opposite.
    // setCommonTitle also sets the back arrow from hideBack, so whichever of the two runs last
    // decides it.
    protected fun setTitleMode(lift: Boolean) {

        ivTitleBack.visibility = if (lift) View.GONE else View.VISIBLE
        tvTitleLift.visibility = if (lift) View.VISIBLE else View.GONE
    }


    // The defaults show the bar with the same default string in both text slots and keep back
    // visible. They hide the right text and the right icon, although the icon resource is set even
    // when hidden. Tapping back finishes the activity.
    protected fun setCommonTitle(
        showCommonTitle: Boolean = true,
        titleContent: String = "标题",
        titleRight: String = "标题",
        hideBack: Boolean = false,
        hideRight: Boolean = true,
        hideRightIcon: Boolean = true, rightIconRes: Int = R.drawable.ico_sdll_bz
    ) {
        commonTitle.visibility = if (showCommonTitle) View.VISIBLE else View.GONE

        ivTitleBack.setOnClickListener { finish() }
        tvTitleContent.text = titleContent
        tvTitleRight.text = titleRight
        ivTitleBack.visibility = if (hideBack) View.GONE else View.VISIBLE
        tvTitleRight.visibility = if (hideRight) View.GONE else View.VISIBLE
        ivTitleRight.visibility = if (hideRightIcon) View.GONE else View.VISIBLE
        ivTitleRight.setImageResource(rightIconRes)


    }
}
