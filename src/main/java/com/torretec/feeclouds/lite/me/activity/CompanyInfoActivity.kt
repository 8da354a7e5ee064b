/*
 * Shows the user's company invoice details, lets them be edited and saved, and lets each value be
 * copied or shared. initData fetches the user info into CompanyInfoCallback. The six text fields
 * are the data that saveCompanyInfo sends. onPostInit wires one watcher per input, one copy
 * listener per icon, the title actions and the share dialog target, all built with this activity.
 * switchToViewMode, setFieldsEnabled and setCopyIconsVisible flip the screen between locked inputs
 * with copy icons and editable inputs without them. onPostInit reads shareDialog, so it depends on
 * initView having run first.
 */
package com.torretec.feeclouds.lite.me.activity

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.base.BaseTitleActivity
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.common.ClipboardHelper
import app.common.WeChatApi
import app.common.logError
import app.common.showToast
import app.common.subscribeMain
import app.dialog.ShareDialog
import app.me.callback.CopyBankNameClickListener
import app.me.callback.CopyBankAccountClickListener
import app.me.callback.CopyAddressClickListener
import app.me.callback.CompanyInfoCancelEditClickListener
import app.me.callback.CompanyInfoCallback
import app.me.callback.CompanyInfoShareTargetListener
import app.me.callback.CompanyInfoEditToggleClickListener
import app.me.callback.CopyCompanyNameClickListener
import app.me.callback.CompanyInfoSaveCallback
import app.me.callback.CompanyInfoShareAllClickListener
import app.me.callback.CompanyInfoShareNameTaxClickListener
import app.me.callback.CompanyInfoNameWatcher
import app.me.callback.CompanyInfoTaxNumberWatcher
import app.me.callback.CompanyInfoBankNameWatcher
import app.me.callback.CompanyInfoBankAccountWatcher
import app.me.callback.CompanyInfoAddressWatcher
import app.me.callback.CompanyInfoPhoneWatcher
import app.me.callback.CopyTaxNumberClickListener
import app.me.callback.CopyPhoneClickListener
import app.net.client.RetrofitClient
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.body.EmptyBody
import com.torretec.feeclouds.lite.net.body.UserEditBody

class CompanyInfoActivity : BaseTitleActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_company_info
    }

    val invoiceInfoTitle = "增值税发票信息如下"
    val labelCompanyName = "企业名称"
    val labelTaxNumber = "纳税人识别号"
    val labelRegisterAddress = "注册地址"
    val labelRegisterPhone = "注册电话"
    val labelBankName = "开户银行"
    val labelBankAccount = "开户账号"

    val shareText = "\n分享自便捷的企业发票查验工具“示例个人版”。我们邀请您一起体验https://app.example"
    /**
     * shareWeChat sends this value, and nothing in this class assigns it, so it must be set
     * elsewhere before a share.
     */
    var weChatTitle = ""

    /**
     * saveCompanyInfo builds its request from these fields, not from the EditTexts, so edits count
     * only once they are copied in here.
     */
    var companyName = ""
    var taxNumber = ""
    var bankName = ""
    var bankAccount = ""
    var registerAddress = ""
    var registerPhone = ""

    /**
     * This is created in initView. onPostInit sets its listener, so initView has to run
     * first.
     */
    lateinit var shareDialog: ShareDialog

    override fun initData() {
        loadCompanyInfo()
    }

    override fun initView() {
        // The right title action is shown with the edit label, and later the same view serves as
        // the edit/save toggle.
        setCommonTitle(true, "企业信息", "编辑", hideRight = false)

        shareDialog = ShareDialog(this)
    }

    private fun loadCompanyInfo() {
        RetrofitClient.api.getUserInfo(EmptyBody())
            .subscribeMain(CompanyInfoCallback(this))
    }

    /**
     * View mode disables the inputs and shows the copy icons.
     */
    fun switchToViewMode() {
        // Putting back the edit label lets the right title action read as an edit button again
        // after a save or cancel.
        findViewById<TextView>(ViewIds.tvTitleRight).text = "编辑"

        setFieldsEnabled(false)
        setCopyIconsVisible(true)
    }


    fun saveCompanyInfo() {
        // Only an empty company name stops the save. A name of only spaces passes, and the other
        // five fields are sent even when empty.
        if (companyName.isEmpty()) {
            showToast("请输入企业名称")
            return
        }

        // The arguments are positional, so their order must match the constructor. Swapping two of
        // these strings would still compile but send values under the wrong keys.
        RetrofitClient.api
            .editUser(
                UserEditBody(
                    bankAccount,
                    bankName,
                    companyName,
                    registerAddress,
                    taxNumber,
                    registerPhone,
                )
            )
            .subscribeMain(CompanyInfoSaveCallback(this))
    }

    override fun onPostInit() {
        // The left title view gets the cancel-edit listener, and the right one gets the edit
        // toggle.
        findViewById<TextView>(ViewIds.tvTitleLift).setOnClickListener(CompanyInfoCancelEditClickListener(this))
        findViewById<TextView>(ViewIds.tvTitleRight).setOnClickListener(CompanyInfoEditToggleClickListener(this))

        findViewById<EditText>(ViewIds.etCompanyName).addTextChangedListener(CompanyInfoNameWatcher(this))
        // etFeeNum holds the tax number and etBankNum holds the bank account.
        findViewById<EditText>(ViewIds.etFeeNum).addTextChangedListener(CompanyInfoTaxNumberWatcher(this))
        findViewById<EditText>(ViewIds.etBankName).addTextChangedListener(CompanyInfoBankNameWatcher(this))
        findViewById<EditText>(ViewIds.etBankNum).addTextChangedListener(CompanyInfoBankAccountWatcher(this))
        findViewById<EditText>(ViewIds.etAddress).addTextChangedListener(CompanyInfoAddressWatcher(this))
        findViewById<EditText>(ViewIds.etPhoneNum).addTextChangedListener(CompanyInfoPhoneWatcher(this))

        // ivCopy0 to ivCopy5 follow the same order as the inputs above: name, tax number, bank
        // name, bank account, address, phone.
        findViewById<ImageView>(ViewIds.ivCopy0).setOnClickListener(CopyCompanyNameClickListener(this))
        findViewById<ImageView>(ViewIds.ivCopy1).setOnClickListener(CopyTaxNumberClickListener(this))
        findViewById<ImageView>(ViewIds.ivCopy2).setOnClickListener(CopyBankNameClickListener(this))
        findViewById<ImageView>(ViewIds.ivCopy3).setOnClickListener(CopyBankAccountClickListener(this))
        findViewById<ImageView>(ViewIds.ivCopy4).setOnClickListener(CopyAddressClickListener(this))
        findViewById<ImageView>(ViewIds.ivCopy5).setOnClickListener(CopyPhoneClickListener(this))

        // Only tvShare0 and tvShare2 get share listeners here, and each gets a different one.
        findViewById<TextView>(ViewIds.tvShare0).setOnClickListener(CompanyInfoShareNameTaxClickListener(this))
        findViewById<TextView>(ViewIds.tvShare2).setOnClickListener(CompanyInfoShareAllClickListener(this))

        shareDialog.listener = CompanyInfoShareTargetListener(this)
    }

    /**
     * The default is true. Hidden icons use GONE, not INVISIBLE, so they take no layout space
     * while editing.
     */
    fun setCopyIconsVisible(visible: Boolean = true) {
        if (visible) {
            findViewById<ImageView>(ViewIds.ivCopy0).visibility = View.VISIBLE
            findViewById<ImageView>(ViewIds.ivCopy1).visibility = View.VISIBLE
            findViewById<ImageView>(ViewIds.ivCopy2).visibility = View.VISIBLE
            findViewById<ImageView>(ViewIds.ivCopy3).visibility = View.VISIBLE
            findViewById<ImageView>(ViewIds.ivCopy4).visibility = View.VISIBLE
            findViewById<ImageView>(ViewIds.ivCopy5).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(ViewIds.ivCopy0).visibility = View.GONE
            findViewById<ImageView>(ViewIds.ivCopy1).visibility = View.GONE
            findViewById<ImageView>(ViewIds.ivCopy2).visibility = View.GONE
            findViewById<ImageView>(ViewIds.ivCopy3).visibility = View.GONE
            findViewById<ImageView>(ViewIds.ivCopy4).visibility = View.GONE
            findViewById<ImageView>(ViewIds.ivCopy5).visibility = View.GONE
        }
    }

    /**
     * Copies the text shown in the given EditText, not the cached field. The success toast is
     * shown without checking any result from ClipboardHelper.
     */
    fun copyToClipboard(text: EditText) {
        ClipboardHelper.copyText(text.text.toString())
        showToast("复制成功")
    }

    /**
     * The default is false, so a call with no argument locks all six inputs.
     */
    fun setFieldsEnabled(enabled: Boolean = false) {
        findViewById<EditText>(ViewIds.etCompanyName).isEnabled = enabled
        findViewById<EditText>(ViewIds.etFeeNum).isEnabled = enabled
        findViewById<EditText>(ViewIds.etBankName).isEnabled = enabled
        findViewById<EditText>(ViewIds.etBankNum).isEnabled = enabled
        findViewById<EditText>(ViewIds.etAddress).isEnabled = enabled
        findViewById<EditText>(ViewIds.etPhoneNum).isEnabled = enabled
    }

    /**
     * The timeline flag passes straight to WeChatApi.shareText. The title is logged at error level
     * before the share.
     */
    fun shareWeChat(timeline: Boolean) {
        logError("weChatTitle = $weChatTitle")
        WeChatApi.shareText(timeline, weChatTitle)
    }
}
