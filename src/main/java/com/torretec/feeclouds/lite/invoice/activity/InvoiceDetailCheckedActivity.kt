/*
 * Shows a checked invoice's details, lets the user save a remark, and lets them delete the
 * invoice. The invoice comes either from a bean handed over after a scan or from a server request
 * by id. The launcher puts the id, the scan flag and the bean into the intent. initView reads them
 * back into fields, and initData relies on those fields to choose which views to show and where
 * the data comes from. bindInvoice fills the views, publishes the record to InvoiceDetailHolder,
 * and resets invoiceId and deleteId from the record, so later delete and save calls use the
 * record's own ids.
 */
package com.torretec.feeclouds.lite.invoice.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.BaseTitleActivity
import app.common.DensityUtil
import app.common.ViewHelper
import app.common.formatMoney
import app.common.getColorById
import app.common.subscribeMain
import app.invoice.detail.InvoiceNavigator
import app.invoice.detail.listener.CheckedDataSubscriber
import app.invoice.detail.listener.CheckedDeleteClick
import app.invoice.detail.listener.CheckedSaveClick
import app.invoice.detail.listener.CheckedFeeDetailClick
import app.invoice.detail.listener.CheckedFinishSubscriber
import app.invoice.detail.listener.CheckedRemarkWatcher
import app.invoice.detail.listener.CheckedSaveCallback
import app.invoice.state.InvoiceDetailHolder
import app.net.client.RetrofitClient
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.bean.InvoiceDetailBean
import com.torretec.feeclouds.lite.net.body.InvoiceDeleteBody
import com.torretec.feeclouds.lite.net.body.InvoiceDetailBody
import kotlinx.android.synthetic.main.activity_base_main.*
import kotlinx.android.synthetic.main.activity_invoice_detail_checked.*

/**
 * 已查验发票详情页，可编辑备注
 */
class InvoiceDetailCheckedActivity : BaseTitleActivity() {
    companion object InvoiceDetailLauncher {
        /**
         * The extra keys must match the ones initView reads; a null bean leaves invoiceDetail null
         * on the other side.
         */
        fun open(context: Context, invoiceId: String, fromScan: Boolean, invoiceDetailBean: InvoiceDetailBean?) {
            val intent = Intent(context, InvoiceDetailCheckedActivity::class.java)
            intent.putExtra("invoice_id", invoiceId)
            intent.putExtra("from_scan", fromScan)
            intent.putExtra("invoice_detail_bean", invoiceDetailBean)
            context.startActivity(intent)
        }
    }

    private var invoiceId = ""
    var invoiceType =""
    private var fromScan = false
    private var invoiceDetail: InvoiceDetailBean? = null
    // Sent by deleteInvoice; it is filled either from the scan result with code 20202 or by
    // bindInvoice, and otherwise stays empty.
    private var deleteId = ""
    // Only set in the scan path whose code is not 20202, so in every other path saveCheck sends it
    // empty.
    private var checkId = ""
    // Public and filled by bindInvoice; a null remark becomes an empty string.
    var memo = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_invoice_detail_checked
    }

    // Each listener receives this activity itself rather than a lambda.
    override fun onPostInit() {
        tvFeeDetail.setOnClickListener(CheckedFeeDetailClick(this))
        tvSave.setOnClickListener(CheckedSaveClick(this))
        tvTitleRight.setOnClickListener(CheckedDeleteClick(this))
        tvMemo.addTextChangedListener(CheckedRemarkWatcher(this))
    }

    override fun initView() {
        setCommonTitle(true, "发票详情", "删除", hideRight = false)

        invoiceId = intent.getStringExtra("invoice_id")
        fromScan = intent.getBooleanExtra("from_scan", false)
        // The type check means a missing or differently typed extra simply leaves invoiceDetail
        // null.
        val obj = intent.getSerializableExtra("invoice_detail_bean")
        if (obj is InvoiceDetailBean) {
            invoiceDetail = obj
        }
    }

    override fun initData() {
        if (fromScan) {
            // The 20202 case shows the top hint and the delete button and hides save; any other
            // code, including a null bean, takes the editable branch.
            if (invoiceDetail?.code == "20202") {
                tvTopHint.visibility = View.VISIBLE
                tvTitleRight.visibility = View.VISIBLE
                tvSave.visibility = View.GONE
                deleteId = invoiceDetail?.data?.id ?: ""
                setTopMargin(true)
                setTagVisible(true)
            } else {
                tvTopHint.visibility = View.GONE
                tvTitleRight.visibility = View.GONE
                tvSave.visibility = View.VISIBLE
                checkId = invoiceDetail?.data?.check_id ?: ""
                // The remark is editable only when the record has no remark yet: a memo of "abc"
                // disables it, while a null or empty memo, or missing data, enables it.
                invoiceDetail?.data?.let {
                    tvMemo.isEnabled = it.memo?.isEmpty() ?: true
                }?: let {
                    tvMemo.isEnabled = true
                }
                setTopMargin(false)
                setTagVisible(false)
            }
            bindInvoice(invoiceDetail?.data)
            // bindInvoice already sets the holder when data exists; this line also stores null
            // when it does not.
            InvoiceDetailHolder.invoiceDetail = invoiceDetail?.data
        } else {
            // Outside the scan path the save button is hidden, the tag is shown and the record is
            // requested by invoiceId.
            tvSave.visibility = View.GONE
            setTopMargin(false)
            setTagVisible(true)
            loadDetail()
        }
    }

    /**
     * 显示顶部提示时增加与标题的间距
     */
    fun setTopMargin(showTopHint: Boolean) {
        val nsv = nsv
        val layoutParams = nsv.layoutParams as ViewGroup.MarginLayoutParams
        // 40dp leaves room for the visible top hint and 20dp is used otherwise; reassigning
        // layoutParams makes the view apply the new margin.
        if (showTopHint) {
            layoutParams.topMargin = DensityUtil.dpToPx(40f)
        } else {
            layoutParams.topMargin = DensityUtil.dpToPx(20f)
        }
        nsv.layoutParams = layoutParams
    }

    fun setTagVisible(visible: Boolean) {
        if (visible) {
            textTagView.visibility = View.VISIBLE
            textTagView.bindTag("已查验",6)
        } else {
            // INVISIBLE rather than GONE keeps the tag's space in the layout.
            textTagView.visibility = View.INVISIBLE
        }
    }

    fun bindInvoice(detailBean: InvoiceDetailBean.DataBean?) {
        detailBean?.let {
            InvoiceDetailHolder.invoiceDetail = it
            invoiceType = it.fpzl
            tvInvoiceTitle.text = it.title
            tvMoney.text = it.je.formatMoney()
            tvTaxMoney.text = it.se.formatMoney()
            tvPriceTax.text = it.jshj.formatMoney()
            tvInvoiceCode.text = it.fpdm
            tvInvoiceNum.text = it.fphm
            tvWriteInvoiceDate.text = it.kprq
            tvCheckCode.text = it.jym
            tvSeller.text = it.xfmc
            tvSellerTaxNum.text = it.xfsbh
            tvSellerAddressPhone.text = it.xfdzdh
            tvSellerBankPhone.text = it.xfyhzh
            tvBuyer.text = it.gfmc
            // Each buyer field is marked by its diff flag right after its text is set.
            setDiffColor(it.diff_name,tvBuyer)
            tvBuyerTaxNum.text = it.gfsbh
            setDiffColor(it.diff_tax,tvBuyerTaxNum)
            tvBuyerAddressPhone.text = it.gfdzdh
            setDiffColor(it.diff_gfdzdh,tvBuyerAddressPhone)
            tvBuyerBankPhone.text = it.gfyhzh
            setDiffColor(it.diff_gfyhzh,tvBuyerBankPhone)

            tvMemo.setText(it.memo)
            memo = it.memo ?: ""
            // id wins when present, then invoice_id, then empty; for example, a null id with
            // invoice_id "A1" sets both deleteId and invoiceId to "A1".
            deleteId = if (it.id == null) it.invoice_id ?: "" else it.id ?: ""
            invoiceId = if (it.id == null) it.invoice_id ?: "" else it.id ?: ""
        }
    }

    fun loadDetail() {
        // The result is handed to a subscriber that holds this activity.
        InvoiceDetailBody(invoiceId).let {
            RetrofitClient.api
                    .getInvoiceDetail(it)
                    .subscribeMain(CheckedDataSubscriber(this))
        }
    }

    fun setDiffColor(type: Int,textView: TextView){
        // A flag of 1 shows red text with the marker icon; any other value shows gray text and
        // clears the icon through the default arguments.
        if(type == 1){
            textView.setTextColor(getColorById(R.color.colorRed))
            ViewHelper.setDrawable(R.drawable.ico_xq_yc, textView)
        }else{
            textView.setTextColor(Color.parseColor("#FF7B848D"))
            ViewHelper.setDrawable(view = textView)
        }
    }

    fun deleteInvoice() {
        // Uses whatever deleteId holds at call time, which may be empty if neither path set it.
        RetrofitClient.api
                .deleteInvoice(InvoiceDeleteBody(deleteId))
                .subscribeMain(CheckedFinishSubscriber(this))
    }

    fun saveCheck() {
        // Sends the current memo field along with the ids.
        InvoiceNavigator.saveCheck(checkId,invoiceId,memo,CheckedSaveCallback(this))
    }
}
