/*
 * Builds the full company-info share text into weChatTitle and opens the share dialog.
 */
package app.me.callback

import android.view.View
import com.torretec.feeclouds.lite.me.activity.CompanyInfoActivity

class CompanyInfoShareAllClickListener(private val activity: CompanyInfoActivity) : View.OnClickListener {
    /**
     * Every field line has the form -label：value, then a space and a newline. With companyName
     * "Acme", the first field line is "-" + labelCompanyName + "：Acme \n". shareText follows the
     * bank-account line directly, and empty fields still get their line.
     */
    override fun onClick(v: View) {
        // Rebuilt on every click from the activity's current fields, so edits typed since the last
        // share are included.
        activity.weChatTitle = "${activity.invoiceInfoTitle}：\n\n" +
                "-${activity.labelCompanyName}：${activity.companyName} \n" +
                "-${activity.labelTaxNumber}：${activity.taxNumber} \n" +
                "-${activity.labelRegisterAddress}：${activity.registerAddress} \n" +
                "-${activity.labelRegisterPhone}：${activity.registerPhone} \n" +
                "-${activity.labelBankName}：${activity.bankName} \n" +
                "-${activity.labelBankAccount}：${activity.bankAccount} \n" +
                activity.shareText
        // The dialog is shown only after weChatTitle is assigned.
        activity.shareDialog.show()
    }
}
