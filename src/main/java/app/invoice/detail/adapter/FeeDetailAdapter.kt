/*
 * Fills one fee row per invoice detail item, showing the hwmc name plus the je and se values
 * formatted as money.
 */
package app.invoice.detail.adapter

import app.common.formatMoney
import app.ui.base.BaseRecyclerAdapter
import app.ui.base.CommonViewHolder
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.bean.InvoiceDetailBean

class FeeDetailAdapter(dataList: List<InvoiceDetailBean.DataBean.InvoiceDetailsBean>) :
    BaseRecyclerAdapter<InvoiceDetailBean.DataBean.InvoiceDetailsBean>(dataList) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_rv_fee_detail
    }

    override fun bindItem(holder: CommonViewHolder, bean: InvoiceDetailBean.DataBean.InvoiceDetailsBean, position: Int, viewType: Int) {
        holder.setText(R.id.tvFeeName, bean.hwmc ?: "")
        // A null je skips formatMoney through the safe call and shows an empty string instead.
        holder.setText(R.id.tvFeeMoney, bean.je?.formatMoney() ?: "")
        holder.setText(R.id.tvFeeTaxQuota, bean.se?.formatMoney() ?: "")
    }
}
