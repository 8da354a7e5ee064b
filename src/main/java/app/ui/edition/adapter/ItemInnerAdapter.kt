/*
 * Fills one grid cell per inner entry with its icon, name and optional description.
 */
package app.ui.edition.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.base.BaseRecyclerAdapter
import app.ui.base.CommonViewHolder
import app.core.client.ui.edition.model.ItemBean
import com.torretec.feeclouds.lite.R

class ItemInnerAdapter(mDataList: List<ItemBean.ItemInnerBean>): BaseRecyclerAdapter<ItemBean.ItemInnerBean>(
    mDataList
){
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_rv_common_item_inner
    }

    override fun getItemType(position: Int): Int {
        return 0
    }

    override fun bindItem(
        holder: CommonViewHolder,
        bean: ItemBean.ItemInnerBean,
        type: Int,
        position: Int
    ) {
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        val tvDesc = holder.getView<TextView>(R.id.tvDesc)
        ivIcon.setImageResource(bean.resId)
        holder.setText(R.id.tvName, bean.name)
        // Both branches set visibility because cells are recycled: a cell hidden for an empty
        // description must be shown again for one with text. Entries with an empty desc, as in the
        // new and rights groups, show only icon and name.
        if (bean.desc.isEmpty()) {
            tvDesc.visibility = View.GONE
        } else {
            tvDesc.visibility = View.VISIBLE
            tvDesc.text = bean.desc
        }
    }
}
