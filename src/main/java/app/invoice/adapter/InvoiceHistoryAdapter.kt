/*
 * Binds each invoice issue row to a history list item. It shows a fixed title plus the row's
 * amount, status text and submit time behind fixed labels. getLayoutId supplies the layout, and
 * bindItem fills it for each position.
 */
package app.invoice.adapter

import app.ui.base.BaseRecyclerAdapter
import app.ui.base.CommonViewHolder
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.bean.InvoiceIssueListBean

/**
 * 开票历史 Adapter
 */
class InvoiceHistoryAdapter(mDataList: List<InvoiceIssueListBean.DataBean.RowsBean>) :
    BaseRecyclerAdapter<InvoiceIssueListBean.DataBean.RowsBean>(mDataList) {

    override fun getLayoutId(viewType: Int) = R.layout.item_rv_invoice_history

    override fun bindItem(
        holder: CommonViewHolder,
        bean: InvoiceIssueListBean.DataBean.RowsBean,
        viewType: Int,
        position: Int
    ) {
        holder.setText(R.id.tvName, "电子发票")
        holder.setText(R.id.tvPrice, "¥${bean.jshj}")
        holder.setText(R.id.tvInvoiceState, "发票状态：${bean.status_cn}")
        holder.setText(R.id.tvTime, "时间：${bean.submit_time}")
    }
}
