/*
 * Hosts the free, personal and enterprise edition pages in a tabbed pager that opens on the
 * personal page. bindViews builds the three fragments and pairs them with tabTitles by index, so
 * both arrays must stay in the same order. initView registers a TabChangeListener with
 * CallbackHolder, so a page selection reported there moves the pager through selectPage.
 */
package app.ui.edition.fragment

import android.view.View
import androidx.fragment.app.Fragment
import app.base.BaseTitleFragment
import app.callback.CallbackHolder
import app.web.FragmentTitledAdapter
import com.torretec.feeclouds.lite.R
import kotlinx.android.synthetic.main.activity_upgrade.*

class UpgradeFragment : BaseTitleFragment() {

    private val tabTitles = arrayOf("免费版", "个人版", "企业版")
    private val fragments = ArrayList<Fragment>()

    override fun bindViews(view: View) {
        // Cleared so that binding again does not append a second set of pages.
        fragments.clear()
        fragments.add(FreeEditionFragment())
        fragments.add(PersonalEditionFragment())
        fragments.add(CompanyEditionFragment())
        viewPage.adapter = FragmentTitledAdapter(tabTitles, fragments, childFragmentManager)
        tabLayout.setupWithViewPager(viewPage)
        viewPage.currentItem = 1
    }

    fun selectPage(page: Int) {
        viewPage.currentItem = page
    }

    override fun initView() {
        CallbackHolder.setListener(TabChangeListener(this))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_upgrade
    }

    override fun initData() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
