/*
 * Shows the details of an invoice that has not yet been checked, and lets the user check, save a
 * memo for, or delete it. The invoice comes from one of two places: a bean passed in through the
 * intent after a scan, or a server fetch by id. initView reads the extras into fields, and
 * initData relies on those fields to pick a layout and a data source. bindData fills the views and
 * sets the shared checkId, deleteId and memo fields. The check, save and delete requests later
 * read those fields, and the listener objects attached in onPostInit each receive this activity.
 */
package com.torretec.feeclouds.lite.invoice.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.base.BaseTitleActivity
import app.common.DensityUtil
import app.common.InvoiceCodeValidator
import app.common.formatMoney
import app.common.subscribeMain
import app.dialog.HintDialog
import app.invoice.detail.listener.UncheckDataSubscriber
import app.invoice.detail.listener.UncheckDeleteClick
import app.invoice.detail.listener.UncheckDetailSubscriber
import app.invoice.detail.listener.UncheckCheckClick
import app.invoice.detail.listener.UncheckFinishSubscriber
import app.invoice.detail.listener.UncheckRemarkWatcher
import app.invoice.detail.listener.UncheckSaveSubscriber
import app.invoice.detail.listener.UncheckSubmitClick
import app.net.client.RetrofitClient
import app.user.InvoiceType
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.bean.InvoiceDetailBean
import com.torretec.feeclouds.lite.net.body.InvoiceCheckBody
import com.torretec.feeclouds.lite.net.body.InvoiceDeleteBody
import com.torretec.feeclouds.lite.net.body.InvoiceDetailBody
import com.torretec.feeclouds.lite.net.body.InvoiceSaveBody

class InvoiceDetailUncheckActivity : BaseTitleActivity() {
    var hintDialog: HintDialog? = null
    /**
     * Chooses the data source: when true, the bean passed in is shown as is; when false, the
     * detail is fetched by invoiceId.
     */
    var fromScan = false
    var invoiceDetail: InvoiceDetailBean? = null
    /**
     * Sent by loadDetail and saveInvoice. It comes from the intent extra, and on the scan path
     * whose code is not "20202" it is replaced by the bean's data id.
     */
    var invoiceId = ""
    var checkId = ""
    /**
     * Stays empty until bindData or the "20202" scan branch assigns it, so deleteInvoice sends an
     * empty id before either runs.
     */
    var deleteId = ""
    /**
     * Seeded from the bean in bindData and sent as is by saveInvoice.
     */
    var memo = ""

    companion object {
        /**
         * The extra keys must match the ones initView reads. The bean travels as a Serializable
         * extra, and a null bean simply leaves invoiceDetail null on the other side.
         */
        fun start(
            context: Context,
            invoiceId: String = "",
            fromScan: Boolean = false,
            bean: InvoiceDetailBean? = null
        ) {
            val intent = Intent(context, InvoiceDetailUncheckActivity::class.java)
            intent.putExtra("invoice_id_uncheck", invoiceId)
            intent.putExtra("from_scan_uncheck", fromScan)
            intent.putExtra("invoice_detail_bean_uncheck", bean)
            context.startActivity(intent)
        }
    }

    fun checkInvoice() {
        // Only invoice_id carries a value, the id taken from bindData; the other fields stay empty.
        RetrofitClient.api.checkInvoice(
            InvoiceCheckBody(
                invoice_id = checkId
            )
        ).subscribeMain(UncheckDetailSubscriber(this))
    }

    /**
     * 删除数据
     */
    fun deleteInvoice() {
        RetrofitClient.api.deleteInvoice(InvoiceDeleteBody(deleteId))
            .subscribeMain(UncheckFinishSubscriber(this))
    }

    fun loadDetail() {
        // Fetches the detail for the id read from the intent. The response is handled by
        // UncheckDataSubscriber, which receives this activity.
        RetrofitClient.api.getInvoiceDetail(
            InvoiceDetailBody(invoiceId)
        ).subscribeMain(
            UncheckDataSubscriber(
                this
            )
        )
    }

    /**
     * 保存
     */
    fun saveInvoice() {
        // Sends whatever memo currently holds, together with invoiceId.
        RetrofitClient.api.saveInvoice(
            InvoiceSaveBody(
                invoice_id = invoiceId, memo = memo
            )
        ).subscribeMain(UncheckSaveSubscriber(this))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_invoice_detail_uncheck
    }

    override fun initData() {
        // On the scan path no request is made; the bean already passed in is displayed directly.
        if (fromScan) {
            // For code "20202", the top hint and the title delete button are shown and the save
            // and bottom controls are hidden. The larger top margin leaves room for the hint.
            if (invoiceDetail?.code == "20202") {
                findViewById<TextView>(ViewIds.tvTopHint).visibility = View.VISIBLE;
                findViewById<TextView>(ViewIds.tvTitleRight).visibility = View.VISIBLE;
                // Set here so delete has an id even if data is null; bindData overwrites it with
                // the same bean id when data is present.
                deleteId = invoiceDetail?.data?.id ?: "";
                adjustTopMargin(true);
                findViewById<TextView>(ViewIds.tvSave).visibility = View.GONE;
                findViewById<LinearLayout>(ViewIds.llBottom).visibility = View.GONE;
            } else {
                findViewById<TextView>(ViewIds.tvTopHint).visibility = View.GONE;
                findViewById<TextView>(ViewIds.tvTitleRight).visibility = View.GONE;
                findViewById<TextView>(ViewIds.tvSave).visibility = View.VISIBLE;
                // Save targets the scanned bean's id; if data is null the id becomes empty.
                invoiceId = invoiceDetail?.data?.id ?: ""
                // Of the shown paths, only this one enables the memo field.
                findViewById<EditText>(ViewIds.tvMemo).isEnabled = true;
                adjustTopMargin(false);
            }
            // bindData ignores a null bean, so the views keep their layout defaults.
            bindData(invoiceDetail?.data);
        } else {
            // Opened by id, so there is no save button, and the detail is fetched from the server.
            findViewById<TextView>(ViewIds.tvSave).visibility = View.GONE;
            adjustTopMargin(false);
            loadDetail();
        }
    }

    override fun initView() {
        setCommonTitle(true, "发票详情", "删除", false, false, false, 0);
        hintDialog = HintDialog(this);
        invoiceId = intent.getStringExtra("invoice_id_uncheck");
        fromScan = intent.getBooleanExtra("from_scan_uncheck", false);
        var serializable = intent.getSerializableExtra("invoice_detail_bean_uncheck");
        // A missing extra or one of another type leaves invoiceDetail null.
        if (serializable is InvoiceDetailBean) {
            invoiceDetail = serializable
        }
    }

    /**
     * Converts dp to pixels, 40 dp with the hint and 20 dp without. The params are reassigned so
     * the new margin takes effect on the next layout.
     */
    fun adjustTopMargin(large: Boolean) {
        var nsv = findViewById<NestedScrollView>(ViewIds.nsv);
        val layoutParams = nsv.layoutParams as ViewGroup.MarginLayoutParams
        if (large) {
            layoutParams.topMargin = DensityUtil.dpToPx(40f)
        } else {
            layoutParams.topMargin = DensityUtil.dpToPx(20f)
        }
        nsv.layoutParams = layoutParams;
    }

    override fun onPostInit() {
        findViewById<EditText>(ViewIds.tvMemo).addTextChangedListener(
            UncheckRemarkWatcher(this)
        )
        findViewById<TextView>(ViewIds.tvSave).setOnClickListener(UncheckSubmitClick(this))
        findViewById<TextView>(ViewIds.tvCheck).setOnClickListener(UncheckCheckClick(this))
        findViewById<TextView>(ViewIds.tvTitleRight).setOnClickListener(
            UncheckDeleteClick(this)
        )
    }

    /**
     * Fills the labelled fields from the bean. The type derived from fpzl decides which caption
     * and value go in the check-code row, for example a verification code or a pre-tax amount.
     */
    fun bindData(bean: InvoiceDetailBean.DataBean?) {
        if (bean != null) {
            findViewById<TextView>(ViewIds.tvInvoiceTitle).text = bean.title
            // A null jshj shows "无" instead of a formatted amount.
            findViewById<TextView>(ViewIds.tvPriceFeeTotal).text =
                bean.jshj?.formatMoney() ?: "无"
            findViewById<TextView>(ViewIds.tvInvoiceCode).text = bean.fpdm
            findViewById<TextView>(ViewIds.tvInvoiceNum).text = bean.fphm
            findViewById<TextView>(ViewIds.tvWriteInvoiceDate).text = bean.kprq
            val invoiceType: InvoiceType = InvoiceCodeValidator.classifyByType(bean.fpzl)
            when (invoiceType) {
                InvoiceType.normal -> {
                    findViewById<TextView>(ViewIds.tvCheckCodeName).text = "校验码"
                    findViewById<TextView>(ViewIds.tvCheckCode).text = bean.jym.toString()
                }

                InvoiceType.vehicle -> {
                    findViewById<TextView>(ViewIds.tvCheckCodeName).text = "不含税价"
                    var je = bean.je;
                    // A null or empty amount shows "无"; otherwise the amount is formatted as
                    // money. The secondCar and passFee branches repeat this check.
                    if (je.isNullOrEmpty()) {
                        findViewById<TextView>(ViewIds.tvCheckCode).text = "无"
                    } else {
                        findViewById<TextView>(ViewIds.tvCheckCode).text =
                            je?.formatMoney()
                    }
                }

                InvoiceType.special -> {
                    findViewById<TextView>(ViewIds.tvCheckCodeName).text = "税前金额"
                    // Unlike the neighbouring branches, this one does not check je, so a null je
                    // results in null text.
                    findViewById<TextView>(ViewIds.tvCheckCode).text = bean.je?.formatMoney()
                }

                InvoiceType.secondCar -> {
                    findViewById<TextView>(ViewIds.tvCheckCodeName).text = "车价合计"
                    var je = bean.je;
                    if (je.isNullOrEmpty()) {
                        findViewById<TextView>(ViewIds.tvCheckCode).text = "无"
                    } else {
                        findViewById<TextView>(ViewIds.tvCheckCode).text =
                            je?.formatMoney()
                    }
                }

                InvoiceType.passFee -> {
                    findViewById<TextView>(ViewIds.tvCheckCodeName).text = "税前金额"
                    var je = bean.je;
                    if (je.isNullOrEmpty()) {
                        findViewById<TextView>(ViewIds.tvCheckCode).text = "无"
                    } else {
                        findViewById<TextView>(ViewIds.tvCheckCode).text =
                            je?.formatMoney()
                    }
                }

                else -> {
                    findViewById<TextView>(ViewIds.tvCheckCodeName).text = "校验码"
                    findViewById<TextView>(ViewIds.tvCheckCode).text = bean.jym.toString()
                }
            }
            findViewById<EditText>(ViewIds.tvMemo).setText(bean.memo);
            // A null memo becomes "", so a later save sends an empty string rather than null.
            memo = bean.memo ?: "";
            // Delete and check both use the id of the displayed bean.
            deleteId = bean.id;
            checkId = bean.id;
        }
    }
}
