/*
 * Binds consumption order rows into list items: name, price, order number and time as labelled
 * text, then a payment state, then a bottom margin that depends on the row's position. bindItem
 * calls updateBottomMargin last, so every bind sets the margin again.
 */
package app.invoice.adapter

import android.view.ViewGroup
import android.widget.TextView
import app.common.DensityUtil
import app.common.getColorById
import app.ui.base.BaseRecyclerAdapter
import app.ui.base.CommonViewHolder
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.bean.InvoiceOrderListBean

/**
 * 消费明细 Adapter
 */
class OrderDetailAdapter(mDataList: List<InvoiceOrderListBean.DataBean.RowsBean>) :
    BaseRecyclerAdapter<InvoiceOrderListBean.DataBean.RowsBean>(mDataList) {

    override fun getLayoutId(viewType: Int) = R.layout.item_rv_order_detail

    override fun bindItem(
        holder: CommonViewHolder,
        bean: InvoiceOrderListBean.DataBean.RowsBean,
        viewType: Int,
        position: Int
    ) {

        holder.setText(R.id.tvName, bean.order_name)
        holder.setText(R.id.tvPrice, "¥ ${bean.price}")
        holder.setText(R.id.tvOrderNum, "订单号：${bean.order_number}")
        holder.setText(R.id.tvTime, "时间：${bean.create_time}")
        val tvState = holder.getView<TextView>(R.id.tvState)

        // Only the string "1" counts as paid; any other value shows the failure text in red.
        when (bean.pay_success) {
            "1" -> {
                tvState.text = "支付成功"
                tvState.setTextColor(getColorById(R.color.colorGreen))
            }

            else -> {
                tvState.text = "支付失败"
                tvState.setTextColor(getColorById(R.color.colorRed))
            }
        }
        updateBottomMargin(holder, position)
    }

    //设置最底部区域间距
    fun updateBottomMargin(holder: CommonViewHolder, position: Int) {
        val rootLayout = holder.getView<ViewGroup>(R.id.rlRoot)
        val lp = rootLayout.layoutParams as ViewGroup.MarginLayoutParams
        // Only the last row, e.g. position 9 of 10, gets the 95dp gap. Every other row is reset to
        // 0 so that a recycled view keeps no old margin.
        if (position == mDataList.size - 1) {
            lp.bottomMargin = DensityUtil.dp2px(95f)
        } else {
            lp.bottomMargin = 0
        }
        rootLayout.layoutParams = lp
    }
}
