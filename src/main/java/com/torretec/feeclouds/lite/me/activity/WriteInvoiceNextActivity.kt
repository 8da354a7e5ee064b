/*
 * Collects the buyer details for an invoice and submits them. start passes the order ID string and
 * price, and initView reads both and pre-fills the price field. onPostInit attaches one text
 * watcher per input and click listeners for the head-type row, the head-type field and the submit
 * button, all built on this activity. submitInvoice packs the activity's fields into one request,
 * and showHeadTypeDialog offers the two entries of headTypes as a single-choice list.
 */
package com.torretec.feeclouds.lite.me.activity

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.base.BaseTitleActivity
import app.common.subscribeIoObserveMain
import app.me.callback.InvoiceAddressWatcher
import app.me.callback.InvoiceBankWatcher
import app.me.callback.InvoiceContentWatcher
import app.me.callback.InvoiceEmailWatcher
import app.me.callback.InvoiceHeadTypeDialogListener
import app.me.callback.InvoiceIssueCallback
import app.me.callback.InvoiceNameWatcher
import app.me.callback.InvoicePhoneWatcher
import app.me.callback.InvoiceTaxNoWatcher
import app.me.callback.InvoiceHeadTypeRowClickListener
import app.me.callback.InvoiceHeadTypeFieldClickListener
import app.me.callback.InvoiceSubmitClickListener
import app.me.callback.InvoicePriceWatcher
import app.me.callback.InvoiceAccountWatcher
import app.me.callback.InvoiceMemoWatcher
import app.net.client.RetrofitClient
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.body.InvoiceIssueBody
import kotlinx.android.synthetic.main.activity_write_invoice_next.*

/**
 * 填写发票信息
 */
class WriteInvoiceNextActivity : BaseTitleActivity() {
    // These are display labels in dialog order, and the dialog passes an index into this array to
    // its listener.
    val headTypes = arrayOf("公司", "个人")    //抬头类型
    var headName = ""    //抬头名称
    var taxNumber = ""   //税号
    var address = ""
    var phoneNumber = ""
    var bankName = ""
    var bankAccount = ""
    var email = ""
    var invoiceContent = ""
    var orderPrice = ""
    // Sent as order_ids, and empty when the launch Intent had no "order_id" extra.
    var orderId = ""
    var memo = ""
    // Starts empty, so a submit before any choice sends an empty buyertype.
    var headType = ""    //抬头类型 company/person

    companion object {
        fun start(context: Context, orderId: String, price: String) {
            val intent = Intent(context, WriteInvoiceNextActivity::class.java)
            intent.putExtra("order_id", orderId)
            intent.putExtra("order_price", price)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_write_invoice_next

    override fun initView() {
        setCommonTitle(true, "开具发票")

        // getStringExtra returns null for a missing key, and the elvis fallback keeps both fields
        // non-null strings.
        orderId = intent.getStringExtra("order_id") ?: ""
        orderPrice = intent.getStringExtra("order_price") ?: ""

        // The price field starts with the order price; its watcher keeps orderPrice in step with it.
        etInvoicePrice.setText(orderPrice)
    }

    override fun onPostInit() {
        llHeadType.setOnClickListener(InvoiceHeadTypeRowClickListener(this))

        etHeadType.setOnClickListener(InvoiceHeadTypeFieldClickListener(this))

        // Submitting goes through this listener, and submitInvoice sends no field checks of its
        // own.
        tvSubmit.setOnClickListener(InvoiceSubmitClickListener(this))

        etHead.addTextChangedListener(InvoiceNameWatcher(this))
        etTaxNum.addTextChangedListener(InvoiceTaxNoWatcher(this))
        etAddress.addTextChangedListener(InvoiceAddressWatcher(this))
        etPhoneNum.addTextChangedListener(InvoicePhoneWatcher(this))
        etBankName.addTextChangedListener(InvoiceBankWatcher(this))
        etAccount.addTextChangedListener(InvoiceAccountWatcher(this))
        etInvoiceContent.addTextChangedListener(InvoiceContentWatcher(this))
        etInvoicePrice.addTextChangedListener(InvoicePriceWatcher(this))
        etEmail.addTextChangedListener(InvoiceEmailWatcher(this))
        etMemo.addTextChangedListener(InvoiceMemoWatcher(this))
    }

    /**
     * 提交发票信息
     */
    fun submitInvoice() {
        // Sends the values the fields hold at click time, each under its own field.
        subscribeIoObserveMain(RetrofitClient.api.issueInvoice(
                InvoiceIssueBody(
                    buyertype = headType, memo = memo, gfyh = bankName, gfmc = headName, order_ids = orderId, gfdh = phoneNumber,
                    jshj = orderPrice, spryx = email, gfsbh = taxNumber, gfzh = bankAccount, gfdz = address
                )
            ), InvoiceIssueCallback(this))
    }

    /**
     * 显示抬头类型的Dialog
     */
    fun showHeadTypeDialog() {
        // A fresh dialog is built on each call.
        val builder = AlertDialog.Builder(this)
        builder.setTitle("请选择抬头类型")
        // The checked item is always 0 (公司), even after an earlier dialog chose 个人. The listener
        // receives the tapped position as its index into headTypes.
        builder.setSingleChoiceItems(headTypes, 0, InvoiceHeadTypeDialogListener(this))
        builder.create().show()
    }

}
