/*
 * Builds a shorter share text with only the company name and tax number, then opens the same share
 * dialog used by the full share.
 */
package app.me.callback

import android.view.View
import com.torretec.feeclouds.lite.me.activity.CompanyInfoActivity

class CompanyInfoShareNameTaxClickListener(private val activity: CompanyInfoActivity) : View.OnClickListener {
    /**
     * Empty values still produce their lines; an empty taxNumber gives "-" + labelTaxNumber + "：
     * \n".
     */
    override fun onClick(v: View) {
        // Title, blank line, name line, tax line, then shareText. It must be set before the dialog
        // is shown.
        activity.weChatTitle = "${activity.invoiceInfoTitle}：\n\n" +
                "-${activity.labelCompanyName}：${activity.companyName} \n" +
                "-${activity.labelTaxNumber}：${activity.taxNumber} \n" +
                activity.shareText
        activity.shareDialog.show()
    }
}
