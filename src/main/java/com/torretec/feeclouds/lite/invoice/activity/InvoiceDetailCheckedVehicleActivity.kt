/*
 * Shows the detail of one vehicle invoice and lets the user save a memo or delete the record. The
 * companion start method packs an invoice id, a from-scan flag and an optional detail bean into
 * the intent; initView reads them back, and initData relies on those fields. A scanned invoice is
 * shown straight from the bean, and the response code picks either the delete layout or the save
 * layout. Otherwise the detail is fetched from the server with a VehicleDetailCallback. fillDetail
 * writes the data into the views, the shared InvoiceDetailHolder and the id fields that saveCheck
 * and deleteInvoice later send.
 */
package com.torretec.feeclouds.lite.invoice.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.base.BaseTitleActivity
import app.common.DensityUtil
import app.common.ViewHelper
import app.common.getColorById
import app.common.subscribeMain
import app.invoice.detail.InvoiceNavigator
import app.invoice.detail.listener.OpenFeeDetailClickListener
import app.invoice.detail.listener.ShowDeleteConfirmClickListener
import app.invoice.detail.listener.VehicleDeleteCallback
import app.invoice.detail.listener.VehicleDetailCallback
import app.invoice.detail.listener.VehicleSaveCallback
import app.invoice.detail.listener.VehicleSaveClickListener
import app.invoice.detail.listener.VehicleTextWatcher
import app.invoice.state.InvoiceDetailHolder
import app.net.client.RetrofitClient
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.bean.InvoiceDetailBean
import com.torretec.feeclouds.lite.net.body.InvoiceDeleteBody
import com.torretec.feeclouds.lite.net.body.InvoiceDetailBody
import com.torretec.feeclouds.lite.view.TextTagView

class InvoiceDetailCheckedVehicleActivity : BaseTitleActivity() {
    /**
     * Public so that code outside the activity can read or set it; saveCheck sends it, and
     * fillDetail replaces it with the bean's memo, or with an empty string if that memo is null.
     */
    var memo = ""

    /** 是否是从扫描发票过来 */
    private var fromScan = false

    /**
     * Stays null when the extra is missing or is not an InvoiceDetailBean.
     */
    private var detailBean: InvoiceDetailBean? = null

    /**
     * Set from the intent at first; fillDetail later replaces it with the same value it writes to
     * invoiceRecordId.
     */
    private var invoiceId = ""

    /** 发票记录id, 从发票详情返回中获取的id */
    private var invoiceRecordId = ""

    /** 校验发票用这个id */
    private var checkId = ""

    override fun getLayoutId() = R.layout.activity_invoice_detail_checked_vehicle

    override fun initView() {
        setCommonTitle(true, "发票详情", "删除", false, false, false, 0)
        invoiceId = intent.getStringExtra("invoice_id_vehicle")
        fromScan = intent.getBooleanExtra("from_scan_vehicle", false)
        // Any other serializable type is ignored, so detailBean stays null.
        val bean = intent.getSerializableExtra("invoice_detail_bean_vehicle")
        if (bean is InvoiceDetailBean) {
            detailBean = bean
        }
    }

    override fun initData() {
        if (fromScan) {
            // Response code "20202" gets the top hint, the title-bar delete action, the 40dp top
            // margin and the verified tag, with the save button hidden; every other code gets the
            // opposite layout.
            if (detailBean?.code == "20202") {
                findViewById<TextView>(ViewIds.tvTopHint).visibility = View.VISIBLE
                findViewById<TextView>(ViewIds.tvTitleRight).visibility = View.VISIBLE
                findViewById<TextView>(ViewIds.tvSave).visibility = View.GONE
                invoiceRecordId = detailBean?.data?.id.orEmpty()
                setContentTopMargin(true)
                setVerifiedTagVisible(true)
            } else {
                findViewById<TextView>(ViewIds.tvTopHint).visibility = View.GONE
                findViewById<TextView>(ViewIds.tvTitleRight).visibility = View.GONE
                findViewById<TextView>(ViewIds.tvSave).visibility = View.VISIBLE
                checkId = detailBean?.data?.check_id.orEmpty()
                // The memo can be edited only when the bean has no memo; a null bean or null memo
                // counts as empty, so the field stays editable.
                findViewById<EditText>(ViewIds.tvMemo).isEnabled = detailBean?.data?.memo?.isEmpty() ?: true
                setContentTopMargin(false)
                setVerifiedTagVisible(false)
            }
            fillDetail(detailBean?.data)
            // fillDetail already stores non-null data in the holder; this line also stores null
            // when the bean has no data.
            InvoiceDetailHolder.invoiceDetail = detailBean?.data
        } else {
            // When the page is not opened from a scan, it has no save button, always shows the
            // verified tag, and gets its content from the network.
            findViewById<TextView>(ViewIds.tvSave).visibility = View.GONE
            setContentTopMargin(false)
            setVerifiedTagVisible(true)
            loadInvoiceDetail()
        }
    }

    override fun onPostInit() {
        // Scrolls back to the top after the content has been set.
        findViewById<NestedScrollView>(ViewIds.nsv).fullScroll(View.FOCUS_UP)
        findViewById<TextView>(ViewIds.tvFeeDetail).setOnClickListener(OpenFeeDetailClickListener(this))
        findViewById<TextView>(ViewIds.tvSave).setOnClickListener(VehicleSaveClickListener(this))
        findViewById<TextView>(ViewIds.tvTitleRight).setOnClickListener(ShowDeleteConfirmClickListener(this))
        findViewById<EditText>(ViewIds.tvMemo).addTextChangedListener(VehicleTextWatcher(this))
    }

    /** 加载发票详情 */
    private fun loadInvoiceDetail() {
        // Sends the invoiceId taken from the intent; the callback receives the activity to work
        // on.
        RetrofitClient.api
            .getInvoiceDetail(InvoiceDetailBody(invoice_id = invoiceId))
            .subscribeMain(VehicleDetailCallback(this))
    }

    /** 是否显示已查验的标记 */
    private fun setVerifiedTagVisible(visible: Boolean) {
        if (visible) {
            findViewById<TextTagView>(ViewIds.textTagView).run {
                visibility = View.VISIBLE
                bindTag("已查验", 6)
            }
        } else {
            findViewById<TextTagView>(ViewIds.textTagView).visibility = View.INVISIBLE
        }
    }

    /** 重复发票是否显示顶部提示 */
    private fun setContentTopMargin(isShow: Boolean) {
        // Reassigning layoutParams makes the view lay itself out again; changing the margin field
        // alone would not be applied.
        findViewById<NestedScrollView>(ViewIds.nsv).run {
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = if (isShow) DensityUtil.dp2px(40f) else DensityUtil.dp2px(20f)
            }.let {
                layoutParams = it
            }
        }
    }

    /**
     * Does nothing when bean is null, so no views, holder or ids change.
     */
    fun fillDetail(bean: InvoiceDetailBean.DataBean?) {
        bean?.run {
            InvoiceDetailHolder.invoiceDetail = this

            findViewById<TextView>(ViewIds.tvInvoiceTitle).text = title
            findViewById<TextView>(ViewIds.tvBhjs).text = je
            findViewById<TextView>(ViewIds.tvZzsse).text = zzsse
            findViewById<TextView>(ViewIds.tvPriceTax).text = jshj
            findViewById<TextView>(ViewIds.tvInvoiceCode).text = fpdm
            findViewById<TextView>(ViewIds.tvInvoiceNum).text = fphm
            findViewById<TextView>(ViewIds.tvWriteInvoiceDate).text = kprq
            findViewById<TextView>(ViewIds.tvSeller).text = xhdwmc
            findViewById<TextView>(ViewIds.tvSellerTaxNum).text = nsrsbh
            // Address and phone are joined with no separator, and so are the account number and
            // the bank name on the next line.
            findViewById<TextView>(ViewIds.tvSellerAddressPhone).text = "$dz$dh"
            findViewById<TextView>(ViewIds.tvSellerBankPhone).text = "$zh$khyh"
            findViewById<TextView>(ViewIds.tvBuyer).text = ghdw
            setDiffStyle(diff_name, findViewById(ViewIds.tvBuyer))
            // sfzhm fills both the buyer tax number field and the ID number field.
            findViewById<TextView>(ViewIds.tvBuyerTaxNum).text = sfzhm
            setDiffStyle(diff_tax, findViewById(ViewIds.tvBuyerTaxNum))
            findViewById<TextView>(ViewIds.tvSfz).text = sfzhm
            findViewById<EditText>(ViewIds.tvMemo).setText(memo)
            // Inside run, a bare memo is the bean's property, so the activity field needs the
            // qualified receiver. orEmpty keeps the field non-null for saveCheck.
            this@InvoiceDetailCheckedVehicleActivity.memo = memo.orEmpty()
            // Prefers id and falls back to invoice_id, then to an empty string; both ids get the
            // same value, so save and delete target the record shown.
            invoiceRecordId =  id ?: invoice_id.orEmpty()
            invoiceId =  id ?: invoice_id.orEmpty()
        }
    }

    /** 设置信息是否一致, 不相同用红色展示 */
    private fun setDiffStyle(diffType: Int, view: TextView) {
        // Only 1 marks a mismatch, shown in red with a warning icon; any other value resets the
        // text to grey and calls setDrawable without a drawable.
        if (diffType == 1) {
            view.setTextColor(getColorById(R.color.colorRed))
            ViewHelper.setDrawable(R.drawable.ico_xq_yc, view)
        } else {
            view.setTextColor(Color.parseColor("#FF7B848D"))
            ViewHelper.setDrawable(view = view)
        }
    }

    fun saveCheck() {
        // checkId is set only in the non-"20202" scan branch; on the other paths it is still the
        // empty string it started with.
        InvoiceNavigator.saveCheck(checkId, invoiceId, memo, VehicleSaveCallback(this))
    }

    fun deleteInvoice() {
        // Uses the record id from the "20202" branch or from the latest fillDetail call.
        RetrofitClient.api.deleteInvoice(InvoiceDeleteBody(invoice_ids = invoiceRecordId))
        .subscribeMain(VehicleDeleteCallback(this))
    }

    companion object {
        /**
         * These extra keys must match the ones initView reads; bean may be null, and then the scan
         * branch shows no data.
         */
        fun start(context: Context, invoiceId: String, fromScan: Boolean, bean: InvoiceDetailBean?) {
            Intent(context, InvoiceDetailCheckedVehicleActivity::class.java).apply {
                putExtra("invoice_id_vehicle", invoiceId)
                putExtra("from_scan_vehicle", fromScan)
                putExtra("invoice_detail_bean_vehicle", bean)
                context.startActivity(this)
            }
        }
    }
}
