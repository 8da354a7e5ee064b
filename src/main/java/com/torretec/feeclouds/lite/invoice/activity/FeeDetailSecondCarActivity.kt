/*
 * Copies text fields of the invoice held in InvoiceDetailHolder into the labels of
 * activity_fee_detail_second_car. initView only sets the title. initData reads the holder and,
 * when it holds a bean, passes it to fillSecondCarInfo, which writes each field into its own
 * TextView. The holder is read only at that point, so a later change to it is not shown on this
 * screen. With no bean, every label keeps its layout text.
 */
package com.torretec.feeclouds.lite.invoice.activity

import android.widget.TextView
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.base.BaseTitleActivity
import app.invoice.state.InvoiceDetailHolder
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.bean.InvoiceDetailBean

class FeeDetailSecondCarActivity :BaseTitleActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_fee_detail_second_car
    }
    override fun initView() {
        setCommonTitle(true, "费用明细")
    }

    override fun initData() {
        val bean = InvoiceDetailHolder.invoiceDetail
        bean?.apply {
           fillSecondCarInfo(this)
        }
    }

    /**
     * Only bz is mapped from null to an empty string; all other fields are assigned as they are.
     */
    private  fun  fillSecondCarInfo( bean: InvoiceDetailBean.DataBean){
        findViewById<TextView>(ViewIds.tvPmdw).text = bean.xfdw
        findViewById<TextView>(ViewIds.tvSbh).text = bean.xfhm
        findViewById<TextView>(ViewIds.tvKhh).text = bean.jyyhzh

        findViewById<TextView>(ViewIds.tvKhh).text = bean.jyyhzh
        findViewById<TextView>(ViewIds.tvXfdz).text = bean.xfdz
        findViewById<TextView>(ViewIds.tvXfdh).text = bean.xfdh
        findViewById<TextView>(ViewIds.escsh).text = bean.scmc
        // Label ids do not follow the field names (tvNsrsbh takes scsbh, tvBankAndNum takes
        // scyhzh). When the layout changes, match each line here by id.
        findViewById<TextView>(ViewIds.tvNsrsbh).text = bean.scsbh
        findViewById<TextView>(ViewIds.tvBankAndNum).text = bean.scyhzh
        findViewById<TextView>(ViewIds.tvAddress).text = bean.scdz
        findViewById<TextView>(ViewIds.tvPhoneNum).text = bean.scdh
        findViewById<TextView>(ViewIds.tvCardNum).text = bean.cpzh
        findViewById<TextView>(ViewIds.tvRegisterNum).text = bean.djzh
        findViewById<TextView>(ViewIds.tvCardType).text = bean.cllx

        findViewById<TextView>(ViewIds.tvCardUniqueNum).text = bean.cjhm
        findViewById<TextView>(ViewIds.tvProductType).text = bean.cpxh
        findViewById<TextView>(ViewIds.tvOfficeName).text = bean.cgsmc
        findViewById<TextView>(ViewIds.tvMemo).text = bean.bz ?: ""
    }
}
