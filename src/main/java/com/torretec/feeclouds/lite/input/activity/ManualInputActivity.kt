/*
 * Collects an invoice's code, number, date, verify value and amount by hand, and sends them to
 * either the authenticity check or the repeat check. onPostInit wires text watchers and click
 * listeners, each given this activity, to the input fields and buttons. updateVerifyLabel
 * classifies the invoice code and sets the verify-field label. That label text later picks which
 * body field, jym or je, carries verifyCode in checkInvoice and checkRepeat. validateInput guards
 * the fields in a fixed order, and replies go to the detail callbacks through subscribeMain.
 */
package com.torretec.feeclouds.lite.input.activity

import android.text.Editable
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.base.BaseTitleActivity
import app.common.InvoiceCodeValidator
import app.common.showToast
import app.common.subscribeMain
import app.dialog.HintDialog
import app.input.ui.FinishCallbackHolder
import app.input.ui.listener.FinishActivityCallback
import app.input.ui.listener.FinishOnCloseListener
import app.input.ui.listener.ManualInputAmountWatcher
import app.input.ui.listener.ManualInputInvoiceNumWatcher
import app.input.ui.listener.ManualInputDetailCallback
import app.input.ui.listener.ManualInputVerifyCodeWatcher
import app.input.ui.listener.ManualInputQueryClickListener
import app.input.ui.listener.ManualInputSubmitClickListener
import app.input.ui.listener.ManualInputInvoiceCodeWatcher
import app.input.ui.listener.ManualInputUncheckDetailCallback
import app.input.ui.listener.OpenDatePickerListener
import app.input.ui.listener.ShowManualInputDialogListener
import app.input.ui.listener.ShowHintDialogListener
import app.listener.CloseListenerHolder
import app.net.client.RetrofitClient
import app.user.InvoiceType
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.body.InvoiceCheckBody
import com.torretec.feeclouds.lite.net.body.InvoiceRepeatBody

/** Manual invoice input screen with validation and repeat/authenticity checks. */
class ManualInputActivity : BaseTitleActivity() {
    /** Hint dialog for this screen. */
    lateinit var hintDialog: HintDialog

    /**
     * These five strings start empty and are read by validateInput and by both request builders;
     * validateInput rejects the empty ones.
     */
    var invoiceCode = ""

    var invoiceNumber = ""

    var invoiceDate = ""

    var verifyCode = ""

    var price = ""

    /**
     * Starts as none; updateVerifyLabel and validateInput each overwrite it with the
     * classification of invoiceCode.
     */
    var invoiceType = InvoiceType.none
    override fun initData() {
        FinishCallbackHolder.register(FinishActivityCallback(this))
    }

    override fun initView() {
        setCommonTitle(true, "手动录入", hideRightIcon = false)
        // Created here in initView, so hintDialog is only usable after initView has run.
        hintDialog = HintDialog(this)
    }

    override fun onPostInit() {
        // closeListener is a single shared slot, so this assignment replaces whatever listener was
        // stored before.
        CloseListenerHolder.closeListener = FinishOnCloseListener(this)
        findViewById<ImageView>(ViewIds.ivTitleRight).setOnClickListener(
            ShowManualInputDialogListener(
                this
            )
        )
        findViewById<TextView>(ViewIds.tvCheckVerify).setOnClickListener(
            ShowHintDialogListener(
                this
            )
        )
        findViewById<ImageView>(ViewIds.ivDate).setOnClickListener(OpenDatePickerListener(this))
        findViewById<EditText>(ViewIds.etInvoiceCode).addTextChangedListener(
            ManualInputInvoiceCodeWatcher(
                this
            )
        )
        findViewById<EditText>(ViewIds.etInvoiceNum).addTextChangedListener(
            ManualInputInvoiceNumWatcher(
                this
            )
        )
        findViewById<EditText>(ViewIds.etVerifyCode).addTextChangedListener(
            ManualInputVerifyCodeWatcher(
                this
            )
        )
        findViewById<EditText>(ViewIds.etPriceFeeTotal).addTextChangedListener(
            ManualInputAmountWatcher(
                this
            )
        )
        findViewById<TextView>(ViewIds.tvCheckDouble).setOnClickListener(
            ManualInputQueryClickListener(
                this
            )
        )
        // This replaces the ShowHintDialogListener set on the same view above, because a view
        // keeps only one click listener.
        findViewById<TextView>(ViewIds.tvCheckVerify).setOnClickListener(
            ManualInputSubmitClickListener(
                this
            )
        )
    }

    /**
     * Update verify-code label based on invoice length and resolved type.
     */
    fun updateVerifyLabel(e: Editable?) {
        // Only a 10 or 12 character entry triggers classification. A null Editable or, say, an
        // 11-character entry leaves both invoiceType and the label as they were. The stored
        // invoiceCode is classified, not the Editable itself.
        if (e?.length == 10 || (e?.length == 12)) {
            invoiceType = InvoiceCodeValidator.classifyCode(invoiceCode)
            // The label set here also decides the request body shape in checkInvoice and
            // checkRepeat, so these strings must match the ones compared there. InvoiceType.none
            // leaves the label unchanged.
            when (invoiceType) {
                // These three invoice types share one label, and because it is not one of the
                // three amount labels, checkInvoice and checkRepeat send their verifyCode as jym.
                InvoiceType.normal, InvoiceType.Einvoice, InvoiceType.passFee -> findViewById<TextView>(
                        ViewIds.tvVerifyCodeName
                ).text =
                        "校验码后6位"

                InvoiceType.vehicle -> {
                    findViewById<TextView>(
                            ViewIds.tvVerifyCodeName
                    ).text = "不含税价"
                }

                InvoiceType.special -> {
                    findViewById<TextView>(
                            ViewIds.tvVerifyCodeName
                    ).text = "税前金额"
                }

                InvoiceType.secondCar -> {
                    findViewById<TextView>(
                            ViewIds.tvVerifyCodeName
                    ).text = "车价合计"
                }

                else -> {
                }
            }
        }
    }

    /**
     * Validate manual entry inputs; returns true when fields are acceptable.
     */
    fun validateInput(): Boolean {
        // Checks run in a fixed order and stop at the first failure, so the user sees one toast at
        // a time.
        if (invoiceCode.isEmpty()) {
            showToast("发票代码不能为空")
            return false
        }
        if (invoiceNumber.isEmpty()) {
            showToast("发票号码不能为空")
            return false
        }
        // A 7-character number such as 1234567 passes the emptiness check and fails here; 8 or
        // more characters pass.
        if (invoiceNumber.length < 8) {
            showToast("发票号码不能少于8位")
            return false
        }
        if (invoiceDate.isEmpty()) {
            showToast("开票日期不能为空")
            return false
        }
        if (verifyCode.isEmpty()) {
            // The toast repeats the verify-field label, so its wording follows whatever
            // updateVerifyLabel last set.
            showToast(findViewById<TextView>(ViewIds.tvVerifyCodeName).text.toString())
            return false
        }
        // invoiceType is reclassified here, so the result does not depend on whether
        // updateVerifyLabel ran; only InvoiceType.none blocks submission.
        invoiceType = InvoiceCodeValidator.classifyCode(invoiceCode)
        return when (invoiceType) {
            InvoiceType.none -> {
                showToast("发票代码错误")
                false
            }

            else -> {
                true
            }
        }
    }

    /**
     * Call authenticity check API and handle the result in [ManualInputDetailCallback].
     */
    fun checkInvoice() {
        // With the three amount labels, verifyCode is sent as je; otherwise it is sent as jym. In
        // both cases price goes as jshj.
        val body = when (findViewById<TextView>(ViewIds.tvVerifyCodeName).text) {
            "税前金额", "车价合计", "不含税价" -> InvoiceCheckBody(
                    kprq = invoiceDate,
                    fpdm = invoiceCode,
                    fphm = invoiceNumber,
                    je = verifyCode,
                    jshj = price
            )

            else -> InvoiceCheckBody(
                    kprq = invoiceDate,
                    fpdm = invoiceCode,
                    fphm = invoiceNumber,
                    jym = verifyCode,
                    jshj = price
            )
        }
        // checkInvoice does not call validateInput itself, so any validation has to happen before
        // this call.
        RetrofitClient.api.checkInvoice(body).subscribeMain(
                ManualInputDetailCallback(
                        this
                )
        )
    }

    fun checkRepeat() {
        // Builds InvoiceRepeatBody with the same label-based split as checkInvoice, and sends the
        // reply to ManualInputUncheckDetailCallback rather than the detail callback.
        val body = when (findViewById<TextView>(ViewIds.tvVerifyCodeName).text) {
            "税前金额", "车价合计", "不含税价" -> InvoiceRepeatBody(
                    kprq = invoiceDate,
                    fpdm = invoiceCode,
                    fphm = invoiceNumber,
                    je = verifyCode,
                    jshj = price
            )

            else -> InvoiceRepeatBody(
                    kprq = invoiceDate,
                    fpdm = invoiceCode,
                    fphm = invoiceNumber,
                    jym = verifyCode,
                    jshj = price
            )
        }
        RetrofitClient.api.repeatInvoice(body).subscribeMain(
                ManualInputUncheckDetailCallback(
                        this
                )
        )
    }

    override fun getLayoutId() = R.layout.activity_manual_input
}
