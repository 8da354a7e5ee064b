/*
 * Shows the three guide drawables in a ViewPager. initView fills guideImages and then assigns the
 * lazily built adapter, so the list is complete at the adapter's first access. onPostInit then
 * gives the adapter a GuideNextClickListener bound to this activity.
 */
package com.torretec.feeclouds.lite.login.activity

import androidx.viewpager.widget.ViewPager
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.base.BaseTitleActivity
import app.guide.GuidePagerAdapter
import app.login.listener.GuideNextClickListener
import com.torretec.feeclouds.lite.R

class GuideActivity : BaseTitleActivity() {

    val guideImages: ArrayList<Int> = ArrayList()
    /**
     * Built on first access, which happens in initView when the pager's adapter is assigned.
     */
    private val mAdapter: GuidePagerAdapter by lazy {
        GuidePagerAdapter(guideImages)
    }

    override fun getLayoutId(): Int = R.layout.activity_guide

    override fun initView() {
        guideImages.add(R.drawable.guide_new_0)
        guideImages.add(R.drawable.guide_new_1)
        guideImages.add(R.drawable.guide_new_2)
        findViewById<ViewPager>(ViewIds.viewPager).adapter = mAdapter
    }

    override fun onPostInit() {
        // This is set after initView has already handed the adapter to the ViewPager.
        mAdapter.listener = GuideNextClickListener(this)
    }
}
