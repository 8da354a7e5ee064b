/*
 * Fills one pass-fee row per invoice detail item, copying hwmc, cph, lx, txrqq, txrqz and slv into
 * six text views without formatting.
 */
package app.invoice.detail.adapter

import app.ui.base.BaseRecyclerAdapter
import app.ui.base.CommonViewHolder
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.bean.InvoiceDetailBean

class PassFeeDetailAdapter(dataList: List<InvoiceDetailBean.DataBean.InvoiceDetailsBean>) :
    BaseRecyclerAdapter<InvoiceDetailBean.DataBean.InvoiceDetailsBean>(dataList) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_rv_fee_detail_pass_fee
    }

    override fun bindItem(holder: CommonViewHolder, bean: InvoiceDetailBean.DataBean.InvoiceDetailsBean, position: Int, viewType: Int) {
        holder.setText(R.id.tvXmmc, bean.hwmc)
        holder.setText(R.id.tvCardNum, bean.cph)
        holder.setText(R.id.tvCardType, bean.lx)
        holder.setText(R.id.tvStartTime, bean.txrqq)
        holder.setText(R.id.tvEndTime, bean.txrqz)
        // slv is wrapped with a leading space and a trailing percent sign, so a value of 9
        // displays as " 9%".
        holder.setText(R.id.tvRate, " ${bean.slv}%")
    }
}
