/*
 * Confirmation page shown with the invoice title. onPostInit gives its back and invoice-history
 * text views click listeners built on this activity, and the page has no other logic.
 */
package com.torretec.feeclouds.lite.me.activity

import app.base.BaseTitleActivity
import app.me.callback.InvoiceSuccessBackListener
import app.me.callback.InvoiceSuccessHistoryListener
import com.torretec.feeclouds.lite.R
import kotlinx.android.synthetic.main.activity_write_invoice_success.*

/**
 * 开具发票成功后显示的页面
 */
class WriteInvoiceSuccessActivity : BaseTitleActivity() {
    override fun getLayoutId(): Int = R.layout.activity_write_invoice_success

    override fun initView() {
        setCommonTitle(true, "开具发票")
    }

    override fun onPostInit() {
        tvBack.setOnClickListener(InvoiceSuccessBackListener(this))
        tvInvoiceHistory.setOnClickListener(InvoiceSuccessHistoryListener(this))
    }

}
