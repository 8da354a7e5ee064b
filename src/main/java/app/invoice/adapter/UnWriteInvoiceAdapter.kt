/*
 * Binds not-yet-invoiced order rows into selectable list items: text fields, a check icon that
 * follows the row's isCheck flag, a payment state and a bottom margin that depends on position.
 * The selection lives in the row objects, so flipping isCheck and rebinding the item is what
 * changes the icon.
 */
package app.invoice.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.common.DensityUtil
import app.common.getColorById
import app.ui.base.BaseRecyclerAdapter
import app.ui.base.CommonViewHolder
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.bean.InvoiceOrderListBean

/**
 * 未开票 Adapter
 */
class UnWriteInvoiceAdapter(mDataList: List<InvoiceOrderListBean.DataBean.RowsBean>) :
    BaseRecyclerAdapter<InvoiceOrderListBean.DataBean.RowsBean>(mDataList) {

    override fun getLayoutId(viewType: Int) = R.layout.item_rv_un_write_invoice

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

        val ivCheckStatus = holder.getView<ImageView>(R.id.ivCheckStatus)
        // Both branches set an image, so a recycled view never keeps the previous row's check
        // icon.
        if (bean.isCheck) ivCheckStatus.setImageResource(R.drawable.ico_pj_xzk)
        else ivCheckStatus.setImageResource(R.drawable.ico_pj_xzk_h)

        val tvState = holder.getView<TextView>(R.id.tvState)
        // Unlike OrderDetailAdapter, only "1" and "2" show a state here; any other value clears
        // what a recycled view showed.
        when (bean.pay_success) {
            "1" -> {
                tvState.text = "支付成功"
                tvState.setTextColor(getColorById(R.color.colorGreen))
            }

            "2" -> {
                tvState.text = "支付失败"
                tvState.setTextColor(getColorById(R.color.colorRed))
            }

            else -> tvState.text = ""
        }
        // Runs on every bind, since a view that was last can be bound again at another position.
        updateBottomMargin(holder, position)
    }

    //设置最底部区域间距
    fun updateBottomMargin(holder: CommonViewHolder, position: Int) {
        val rootLayout = holder.getView<ViewGroup>(R.id.llRoot)
        val lp = rootLayout.layoutParams as ViewGroup.MarginLayoutParams
        // With 3 rows, only position 2 gets 95dp of space below it; positions 0 and 1 are set to
        // 0.
        if (position == mDataList.size - 1) {
            lp.bottomMargin = DensityUtil.dp2px(95f)
        } else {
            lp.bottomMargin = 0
        }
        // Assigning the params back makes the view lay out again with the new margin.
        rootLayout.layoutParams = lp
    }
}
