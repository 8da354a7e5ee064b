/*
 * Shows one titled group of two feature entries. bindViews calls loadGroups, which refills the
 * entry list, wraps it in a single ItemBean and sets an ItemGroupAdapter on rvFreeContent with its
 * own scrolling turned off.
 */
package app.ui.edition.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseTitleFragment
import app.ui.edition.adapter.ItemGroupAdapter
import app.core.client.ui.edition.model.ItemBean
import com.torretec.feeclouds.lite.R
import kotlinx.android.synthetic.main.fragment_free_edition.*

class FreeEditionFragment: BaseTitleFragment() {
    private val groups = ArrayList<ItemBean>()
    private val items = ArrayList<ItemBean.ItemInnerBean>()

    override fun getLayoutId() = R.layout.fragment_free_edition

    override fun bindViews(view: View) {
        loadGroups()
    }

    private fun loadGroups() {
        // Filling items before clearing groups is harmless: the two lists are separate, and the
        // ItemBean stores items itself.
        loadBasicItems()
        groups.clear()
        groups.add(
            ItemBean(
                "功能介绍",
                items
            )
        )
        rvFreeContent.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        rvFreeContent.adapter = ItemGroupAdapter(
            groups
        )
    }

    private fun loadBasicItems() {
        // Cleared first so repeat loads keep exactly two entries, which fill one row of the
        // three-column inner grid.
        items.clear()
        items.add(
            ItemBean.ItemInnerBean(
                R.drawable.ico_sj_zdcc,
                "电子发票查重",
                "杜绝重复报销"
            )
        )
        items.add(
            ItemBean.ItemInnerBean(
                R.drawable.ico_sj_bz,
                "备注明确来源",
                "发票有迹可循"
            )
        )
    }
}
