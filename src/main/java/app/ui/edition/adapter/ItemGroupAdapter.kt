/*
 * Binds each group row by setting tvTitle and building a nested three-column grid of its inner
 * entries through ItemInnerAdapter.
 */
package app.ui.edition.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseRecyclerAdapter
import app.ui.base.CommonViewHolder
import app.core.client.ui.edition.model.ItemBean
import com.torretec.feeclouds.lite.R

class ItemGroupAdapter(mDataList: ArrayList<ItemBean>): BaseRecyclerAdapter<ItemBean>(
    mDataList
) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_rv_common_item
    }

    override fun getItemType(position: Int): Int {
        return 0
    }

    override fun bindItem(holder: CommonViewHolder, bean: ItemBean, type: Int, position: Int) {
        holder.setText(R.id.tvTitle, bean.itemTitle)
        bindInnerList(holder, bean.itemList)
    }

    fun bindInnerList(holder: CommonViewHolder, items: List<ItemBean.ItemInnerBean>) {
        val rvInner = holder.getView<RecyclerView>(R.id.rvInner)
        // Three columns: the twelve-entry group fills 4 rows, and eight entries give 3 rows with 2
        // cells in the last.
        rvInner.layoutManager =
            // 内部列表自身不滚动
            object : GridLayoutManager(rvInner.context, 3, GridLayoutManager.VERTICAL, false) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        // A fresh adapter is made on every bind, so a recycled row never keeps the previous
        // group's entries.
        rvInner.adapter =
            ItemInnerAdapter(
                items
            )
    }
}
