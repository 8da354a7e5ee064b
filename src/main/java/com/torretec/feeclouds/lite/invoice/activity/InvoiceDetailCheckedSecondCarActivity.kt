/*
 * Shows one checked invoice's details and lets the user delete it or save it with a memo. The
 * companion start puts an id, a from-scan flag and an optional bean into the intent, and initView
 * reads them back. initData then either fills the screen straight from that bean or requests the
 * detail by id. The fields invoiceId, deleteId, checkId and memo hold what deleteInvoice,
 * loadInvoiceDetail and saveCheck send, and showDetail refreshes them from each detail it
 * displays. Clicks and memo edits go to listener objects that each receive this activity.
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
import app.common.subscribeIoObserveMain
import app.invoice.detail.InvoiceNavigator
import app.invoice.detail.listener.SecondCarDeleteCallback
import app.invoice.detail.listener.SecondCarDeleteClick
import app.invoice.detail.listener.SecondCarDetailCallback
import app.invoice.detail.listener.SecondCarSaveClick
import app.invoice.detail.listener.SecondCarFeeDetailClick
import app.invoice.detail.listener.SecondCarSaveListener
import app.invoice.detail.listener.SecondCarTextWatcher
import app.invoice.state.InvoiceDetailHolder
import app.net.client.RetrofitClient
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.bean.InvoiceDetailBean
import com.torretec.feeclouds.lite.net.body.InvoiceDeleteBody
import com.torretec.feeclouds.lite.net.body.InvoiceDetailBody
import kotlinx.android.synthetic.main.activity_base_main.*
import kotlinx.android.synthetic.main.activity_invoice_detail_checked_second_card.*

class InvoiceDetailCheckedSecondCarActivity : BaseTitleActivity() {

    // Starts as the start extra, is sent by loadInvoiceDetail and saveCheck, and is replaced by
    // showDetail with the detail's own id.
    var invoiceId = ""
    var deleteId = ""
    // Filled only in the from-scan branch without code "20202". That is the only path that leaves
    // tvSave visible, so saveCheck runs with it set.
    var checkId = ""
    var memo = ""
    // Picks the branch in initData: true uses the passed bean, false loads the detail over the
    // network.
    var fromScan = false
    var invoiceDetailBean: InvoiceDetailBean?  = null

    override fun initView() {
        setCommonTitle(titleContent = "发票详情", titleRight = "删除", hideRight = false)
        // Shown at first; the from-scan branch of initData may hide it again.
        setCheckedTagVisible(true)

        invoiceId = intent.getStringExtra("invoice_id")
        fromScan = intent.getBooleanExtra("from_scan", false)
        //如果是扫描过来的，直接获取不用调接口
        (intent.getSerializableExtra("invoice_detail_bean") as? InvoiceDetailBean)?.let {
            // Stays null when the extra is missing or of another type. The from-scan path then
            // shows nothing.
            invoiceDetailBean = it
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_invoice_detail_checked_second_card
    }

    override fun onPostInit() {
        //顶部显示
        nsv.fullScroll(View.FOCUS_UP)
        //查看费用详情
        tvFeeDetail.setOnClickListener(SecondCarFeeDetailClick(this))
        //保存
        tvSave.setOnClickListener(SecondCarSaveClick(this))
        //删除按钮
        tvTitleRight.setOnClickListener(SecondCarDeleteClick(this))
        //备注输入监听
        tvMemo.addTextChangedListener(SecondCarTextWatcher(this))
    }

    // INVISIBLE rather than GONE keeps the tag's space in the layout when hidden.
    fun setCheckedTagVisible(show: Boolean) {
        if (show) {
            textTagView.visibility = View.VISIBLE
            textTagView.bindTag("已查验", 6)
        } else {
            textTagView.visibility = View.INVISIBLE
        }

    }

    override fun initData() {
        if (fromScan) {
            //如果是扫描过来的，直接赋值不用掉接口
            if (invoiceDetailBean?.code == "20202"){
                tvTopHint.visibility = View.VISIBLE
                tvTitleRight.visibility = View.VISIBLE
                tvSave.visibility = View.GONE
                // showDetail below overwrites this with id, falling back to invoice_id, whenever
                // data is not null.
                deleteId = invoiceDetailBean?.data?.id ?: ""
                setCheckedTagVisible(true)
                setContentTopMargin(true)
            } else {
                tvTopHint.visibility = View.GONE
                tvTitleRight.visibility = View.GONE
                tvSave.visibility = View.VISIBLE
                //初始化check_id，用于保存时候用
                checkId = invoiceDetailBean?.data?.check_id ?: ""
                //初始化备注信息
                tvMemo.takeIf { invoiceDetailBean?.data?.memo != null }?.let {
                    // The memo stays editable only when the bean has none yet. If it is null,
                    // takeIf yields null and the elvis enables it. If it is "", it is enabled
                    // here. If it is "abc", it is disabled, and since setEnabled returns Unit the
                    // elvis is skipped.
                    it.setEnabled(invoiceDetailBean?.data?.memo.isNullOrEmpty())
                } ?: tvMemo.setEnabled(true)
                setContentTopMargin(false)
                setCheckedTagVisible(false)
            }

            showDetail(invoiceDetailBean?.data)
            // showDetail already stores non-null data. This line also writes null to the holder
            // when the bean or its data is missing.
            InvoiceDetailHolder.invoiceDetail = invoiceDetailBean?.data
        } else {
            //进来要显示已查验tag
            tvSave.visibility = View.GONE
            setContentTopMargin(false)
            setCheckedTagVisible(true)
            // Uses the invoiceId taken from the intent, because showDetail has not replaced it
            // yet.
            loadInvoiceDetail()
        }
    }

    /**
     * 删除发票
     */
    fun deleteInvoice() {
        // Sends deleteId, which only the 20202 branch or showDetail sets. SecondCarDeleteCallback
        // receives the result.
        subscribeIoObserveMain(RetrofitClient.api.deleteInvoice(InvoiceDeleteBody(deleteId)), SecondCarDeleteCallback(this))
    }

    /**
     * 获取发票详情
     */
    fun loadInvoiceDetail() {
        subscribeIoObserveMain(
            RetrofitClient.api.getInvoiceDetail(InvoiceDetailBody(invoiceId)), SecondCarDetailCallback(this)
        )
    }

    /**
     * 保存发票
     */
    fun saveCheck() {
        // Hands the current checkId, invoiceId and memo to InvoiceNavigator.
        InvoiceNavigator.saveCheck(checkId, invoiceId, memo, SecondCarSaveListener(this))
    }

    /**
     * 设置内容顶部间距
     * 顶部有无tab提示，边距需要不同
     */
    fun setContentTopMargin(needMargin: Boolean) {
        (nsv.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // 40dp when the top hint is visible, which only the 20202 branch asks for; 20dp
            // otherwise.
            topMargin = if (needMargin) DensityUtil.dpToPx(40F) else DensityUtil.dpToPx(20F)
            // Reassigning the params makes the view apply the changed margin.
            nsv.layoutParams = this
        }
    }

    /**
     * 发票详情展示
     */
    fun showDetail(invoiceDetail: InvoiceDetailBean.DataBean?) {
        // A null detail changes nothing, so the views and fields keep their previous values.
        invoiceDetail?.let {
            InvoiceDetailHolder.invoiceDetail = it
            tvInvoiceTitle.text = it.title
            tvCjhj.text = it.cjhj.formatMoney()
            tvInvoiceCode.text = it.fpdm
            tvInvoiceNum.text = it.fphm
            tvWriteInvoiceDate.text = it.kprq
            tvSeller.text = it.xfdw
            tvSellerTaxNum.text = it.xfhm
            tvSellerAddressPhone.text = it.xfdz
            tvSellerBankPhone.text = it.xfdh
            tvBuyer.text = it.gfdw
            // Only the four buyer fields get mismatch colouring; the seller fields keep their
            // default look.
            setDiffColor(it.diff_name, tvBuyer)
            tvBuyerTaxNum.text = it.gfhm
            setDiffColor(it.diff_tax, tvBuyerTaxNum)
            tvBuyerAddressPhone.text = it.gfdz
            setDiffColor(it.diff_gfdzdh, tvBuyerAddressPhone)
            tvBuyerBankPhone.text = it.gfdh
            setDiffColor(it.diff_gfyhzh, tvBuyerBankPhone)
            tvMemo.setText(it.memo)

            // Kept as an empty string when memo is null, because saveCheck sends it as is.
            memo = it.memo ?: ""

            //获取删除id
            deleteId = it.id ?: it.invoice_id ?: ""
            // Same fallback as deleteId. With id null and invoice_id "x", both become "x", and a
            // later save sends that instead of the intent's id.
            invoiceId = it.id ?: it.invoice_id ?: ""
        }
    }

    /**
     * 所有差异都详情名称颜色和图标,其他明细置灰（不变红变黑也是置灰）
     */
    fun setDiffColor(state: Int, textView: TextView) {
        // Only state 1 counts as a mismatch: red text plus the icon. Any other value, including 0,
        // gives grey text and passes null in place of the icon.
        if (state == 1) {
            //不一致置红，显示感叹号图标
            textView.setTextColor(getColorById(R.color.colorRed))
            ViewHelper.setDrawable(
                R.drawable.ico_xq_yc,
                textView
            )
        } else {
            //一致
            textView.setTextColor(Color.parseColor("#FF7B848D"))
            ViewHelper.setDrawable(
                null,
                textView
            )
        }
    }

    companion object{
        /**
         * Writes the three extras under the keys initView reads. bean may be null.
         */
        fun start(context: Context, invoiceId: String, fromScan: Boolean, bean: InvoiceDetailBean?) {
            val intent = Intent(context, InvoiceDetailCheckedSecondCarActivity::class.java)
            intent.putExtra("invoice_id", invoiceId)
            intent.putExtra("from_scan", fromScan)
            intent.putExtra("invoice_detail_bean", bean)
            context.startActivity(intent)
        }
    }

}
