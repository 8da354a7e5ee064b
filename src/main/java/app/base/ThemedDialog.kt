/*
 * Adds a fixed style and layout hooks to FullWidthDialog. onCreate sets the subclass layout and
 * replaces the width with ViewHelper.getScreenWidth, keeping the parent's height. It then calls
 * afterCreate.
 */
package app.base

import android.content.Context
import android.os.Bundle
import app.common.ViewHelper
import com.torretec.feeclouds.lite.R

/**
 *   快速统一处理主题下Dialog的公共属性，并留出相应的回调方法
 * */
abstract class ThemedDialog(context: Context) : FullWidthDialog(context, R.style.dialog_common_style) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        window?.attributes = window?.attributes?.apply {
            width = ViewHelper.getScreenWidth()
        }
        afterCreate()
    }

    /**
     * onStart runs on every show, so onShow and then initViews run each time the dialog appears,
     * not just once.
     */
    override fun onStart() {
        super.onStart()
        onShow()
        initViews()
    }

    protected abstract fun getLayoutId(): Int

    /**
     * 配置完成后调用
     * */
    protected open fun afterCreate() {}

    /**
     * 在 onStart 中调用
     * */
    protected open fun onShow() {}

    /**
     *  初始化View
     * */
    protected abstract fun initViews()
}
