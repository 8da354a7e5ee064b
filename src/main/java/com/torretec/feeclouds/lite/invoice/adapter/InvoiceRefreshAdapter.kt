/*
 * Renders each invoice row of item_rv_invoice from a RowsBean: convert first fills the date, name
 * and amount texts through bindInfoTexts, then sets the type tag, the checked tag and the
 * selection icon. Which name and amount fields are read depends on the category that
 * InvoiceCodeValidator.classifyByType returns for fpzl. Every view touched here is set in both
 * branches of each condition on every bind. A recycled row therefore keeps nothing from the bean
 * it showed before.
 */
package com.torretec.feeclouds.lite.invoice.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.common.InvoiceCodeValidator
import app.common.InvoiceTypeHelper
import app.user.InvoiceType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.bean.InvoiceListBean
import com.torretec.feeclouds.lite.view.TextTagView

/**
 * InvoiceRefreshAdapter
 *
 * BaseQuickAdapter specialized for rendering invoice rows in the refresh invoice list.
 * View state is read directly from invoice bean flags during binding.
 */
class InvoiceRefreshAdapter(
    mDataList: List<InvoiceListBean.DataBean.RowsBean>
) : BaseQuickAdapter<InvoiceListBean.DataBean.RowsBean, BaseViewHolder>(
    R.layout.item_rv_invoice,
    mDataList
) {

    /** Bind invoice record text according to invoice type rules. */
    @SuppressLint("SetTextI18n")
    private fun bindInfoTexts(holder: BaseViewHolder, bean: InvoiceListBean.DataBean.RowsBean) {
        // Both dates are shown as the raw bean values after a fixed label, with no date formatting
        // done here.
        holder.setText(R.id.tvInputDate, "录入日期：" + bean.create_time)
        holder.setText(R.id.tvInvoiceDate, "开票日期：" + bean.kprq)

        val tvName: TextView = holder.getView(R.id.tvCompanyName)
        val tvPrice: TextView = holder.getView(R.id.tvPriceFee)

        // Each branch picks a name field, falling back to title, and a total, falling back to "无"
        // when null. secondCar is the only case that reads xfdw and cjhj, and vehicle reads
        // xhdwmc. Every other result, including categories not matched here, uses xfmc and jshj.
        when (InvoiceCodeValidator.classifyByType(bean.fpzl)) {
            InvoiceType.secondCar -> {
                tvName.text = (bean.xfdw ?: bean.title).toString()
                // For example, with cjhj null this shows "车价合计：无".
                tvPrice.text = "车价合计：${bean.cjhj ?: "无"}"
            }
            InvoiceType.vehicle -> {
                tvName.text = (bean.xhdwmc ?: bean.title).toString()
                tvPrice.text = "价税合计：${bean.jshj ?: "无"}"
            }
            InvoiceType.passFee -> {
                tvName.text = (bean.xfmc ?: bean.title).toString()
                tvPrice.text = "价税合计：${bean.jshj ?: "无"}"
            }
            InvoiceType.normal -> {
                tvName.text = (bean.xfmc ?: bean.title).toString()
                tvPrice.text = "价税合计：${bean.jshj ?: "无"}"
            }
            else -> {
                tvName.text = (bean.xfmc ?: bean.title).toString()
                tvPrice.text = "价税合计：${bean.jshj ?: "无"}"
            }
        }
    }

    /**
     * This is the adapter's per-row bind hook. The text is filled before the tags and icon, but
     * none of the steps depends on another.
     */
    override fun convert(holder: BaseViewHolder, bean: InvoiceListBean.DataBean.RowsBean) {
        bindInfoTexts(holder, bean)

        val ivCheckStatus = holder.getView<ImageView>(R.id.ivCheckStatus)
        val clRoot: ViewGroup? = holder.getView(R.id.clRoot)
        val llItemRoot: ViewGroup? = holder.getView(R.id.llItemRoot)
        val textTagView0 = holder.getView<TextTagView>(R.id.textTagView0)
        val textTagView1 = holder.getView<TextTagView>(R.id.textTagView1)
        // getTypeInfo is called twice for the same fpzl. Element 0 gives the tag text, defaulting
        // to "", and element 1 is converted with toInt for the second argument, defaulting to 0
        // when that element is null.
        textTagView0.bindTag(
            InvoiceTypeHelper.getTypeInfo(bean.fpzl)[0] ?: "",
            InvoiceTypeHelper.getTypeInfo(bean.fpzl)[1]?.toInt() ?: 0
        )
        // Only is_check == 1 counts as checked. Any other value, such as 0 or an unexpected code,
        // gets the "未查验" tag with argument 7.
        if (bean.is_check == 1) {
            textTagView1.bindTag("已查验", 6)
        } else {
            textTagView1.bindTag("未查验", 7)
        }

        // isShow only decides whether the icon is visible.
        if (bean.isShow) {
            ivCheckStatus.visibility = View.VISIBLE
        } else {
            ivCheckStatus.visibility = View.GONE
        }

        // isCheck is a separate flag from is_check and only picks the drawable. The image is set
        // even when the icon is GONE, so it is already correct if isShow later becomes true.
        if (bean.isCheck) {
            ivCheckStatus.setImageResource(R.drawable.ico_pj_xzk)
        } else {
            ivCheckStatus.setImageResource(R.drawable.ico_pj_xzk_h)
        }
    }
}
