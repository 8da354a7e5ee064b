/*
 * Hosts UnwrittenInvoiceFragment and InvoiceHistoryFragment in a two-page ViewPager, with
 * TabLayout tabs linked to the pager.
 */
package com.torretec.feeclouds.lite.me.activity

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.torretec.feeclouds.lite.R
import com.google.android.material.tabs.TabLayout
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.base.BaseTitleActivity
import app.invoice.unwritten.InvoiceHistoryFragment
import app.invoice.unwritten.UnwrittenInvoiceFragment
import app.web.FragmentTitledAdapter

class WriteInvoiceActivity : BaseTitleActivity() {

    /**
     * Titles match fragments by index, so the add order in initView must follow this array.
     */
    var tabTitles = arrayOf("未开发票", "开票历史")
    var mFragments = arrayListOf<Fragment>()


    override fun getLayoutId(): Int = R.layout.activity_write_invoice

    override fun initView() {
        setCommonTitle(true, "开具发票")

        mFragments.add(UnwrittenInvoiceFragment())
        mFragments.add(InvoiceHistoryFragment())

        findViewById<ViewPager>(ViewIds.viewPage).adapter = FragmentTitledAdapter(tabTitles, mFragments, supportFragmentManager)

        // setupWithViewPager builds the tab labels from the pager adapter, so it has to run after
        // the adapter is set.
        findViewById<TabLayout>(ViewIds.tabLayout).setupWithViewPager(findViewById<ViewPager>(ViewIds.viewPage))
    }

    override fun onPostInit() {
    }
}
