/*
 * Fragment shell with a common title bar. onCreateView inflates the base layout, and onViewCreated
 * inflates the subclass layout into flContentView. It then calls bindViews with the base root,
 * then initData, then initView. Here data comes before view, the reverse of BaseTitleActivity.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torretec.feeclouds.lite.R
import kotlinx.android.synthetic.main.fragment_base_main.*

abstract class BaseTitleFragment : BaseFragment(), TitleBarFragmentHost {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_base_main, container, false)
    }


    // The synthetic lookups go through the fragment's view, which is set once onCreateView
    // returns, so they work from here on.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        flContentView.addView(
            LayoutInflater.from(context).inflate(getLayoutId(), flContentView, false)
        )
        bindViews(view)
        initData()
        initView()
    }

    protected abstract fun bindViews(containerView: View)
    protected abstract fun getLayoutId(): Int

    protected open fun initView() {

    }

    protected open fun initData() {

    }


    // Unlike the activity version, it sets no right-hand text, only its visibility. Back finishes
    // the host activity when one is attached.
    protected fun setCommonTitle(
        showCommonTitle: Boolean = true,
        titleContent: String = "标题",
        hideBack: Boolean = false,
        hideRight: Boolean = true
    ) {
        commonTitle.visibility = if (showCommonTitle) View.VISIBLE else View.GONE

        ivTitleBack.setOnClickListener { activity?.finish() }
        tvTitleContent.text = titleContent


        ivTitleBack.visibility = if (hideBack) View.GONE else View.VISIBLE
        tvTitleRight.visibility = if (hideRight) View.GONE else View.VISIBLE
    }
}
