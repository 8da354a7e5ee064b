/*
 * Binds quota log rows to two list item layouts, choosing the layout by each item's view type. The
 * init block registers the layouts for types 2 and 1 with the multi-item base adapter, and convert
 * fills the views of whichever layout the holder carries.
 */
package com.torretec.feeclouds.lite.me.adapter

import android.widget.TextView
import app.common.getColorById
import app.invoice.adapter.QuotaLogItem
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.bean.UserQuotaLogBean.DataBean.RowsBean

/**
 * 使用多类型展示
 * @param mDataList 额度明细列表
 */
class AmountDetailRefreshAdapter(
    mDataList: List<QuotaLogItem<RowsBean>>
) :
    BaseMultiItemQuickAdapter<QuotaLogItem<RowsBean>, BaseViewHolder>(mDataList) {


    init {
        addItemType(2,R.layout.item_rv_amount_detail_type_2)
        addItemType(1,R.layout.item_rv_amount_detail)
    }

    override fun convert(holder: BaseViewHolder, item: QuotaLogItem<RowsBean>?) {
        if (item == null) return

        when {
            // Any view type other than 1 takes this branch, not just 2: it shows the date and a
            // plus-prefixed quota, so quota 5 shows "+5".
            holder.itemViewType != 1 -> {
                holder.setText(R.id.tvDate, item.data.create_time)
                    .setText(R.id.tvCount, "+" + item.data.quota)

            }
            else -> {
                holder.setText(R.id.tvDate, item.data.create_time)
                    .setText(R.id.tvInvoiceCode, "发票代码：" + item.data.fpdm)
                    .setText(R.id.tvInvoiceNum, "发票号码：" + item.data.fphm)
                    .setText(R.id.tvCount, item.data.quota)
                val tvState: TextView = holder.getView(R.id.tvState)

                tvState.text = item.data.response_msg
                // Only the response code "001" colours the state blue; any other code, including
                // an empty one, colours it red.
                if (item.data.response_code == "001") {
                    tvState.setTextColor(getColorById(R.color.colorBlueLight))
                } else {
                    tvState.setTextColor(getColorById(R.color.colorRed))
                }

            }
        }
    }


}
