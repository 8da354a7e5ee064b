/*
 * Copies vehicle fields of the invoice held in InvoiceDetailHolder into the labels of
 * activity_fee_detail_vehicle. initView sets only the title. initData reads the holder and, when
 * it holds a bean, hands it to fillVehicleInfo, which fills each TextView once. The holder is not
 * read again afterwards. With no bean, every label keeps its layout text.
 */
package com.torretec.feeclouds.lite.invoice.activity

import android.widget.TextView
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.base.BaseTitleActivity
import app.invoice.state.InvoiceDetailHolder
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.bean.InvoiceDetailBean

class FeeDetailVehicleActivity : BaseTitleActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_fee_detail_vehicle
    }

    override fun initView() {
        setCommonTitle(true, "费用明细")
    }

    override fun initData() {
        val bean = InvoiceDetailHolder.invoiceDetail
        bean?.apply {
            fillVehicleInfo(this)

        }
    }

    /**
     * Writes one field per label, and several ids differ from the field they show: tvCardUniqueNum
     * takes cpxh and tvCardSbhm takes cjhm. Match by id when editing.
     */
    private  fun fillVehicleInfo( bean: InvoiceDetailBean.DataBean){

        findViewById<TextView>(ViewIds.tvCardType).text = bean.cllx
        findViewById<TextView>(ViewIds.tvCardUniqueNum).text =  bean.cpxh
        findViewById<TextView>(ViewIds.tvProductAddress).text = bean.cd
        findViewById<TextView>(ViewIds.tvHgzNum).text = bean.hgzs
        findViewById<TextView>(ViewIds.tvImportNum).text = bean.jkzmsh
        findViewById<TextView>(ViewIds.tvSjdh).text = bean.sjdh
        findViewById<TextView>(ViewIds.tvFdjhm).text = bean.fdjhm
        findViewById<TextView>(ViewIds.tvCardSbhm).text = bean.cjhm
        // This label shows the two fields joined with no separator; a null field adds nothing.
        findViewById<TextView>(ViewIds.tvZgswjg).text = (bean.swjg_mc ?: "") + (bean.swjg_dm ?: "")
        findViewById<TextView>(ViewIds.tvWspz).text = bean.wspzhm
        findViewById<TextView>(ViewIds.tvTon).text = bean.dw
        findViewById<TextView>(ViewIds.tvXcrs).text = bean.xcrs
    }
}
