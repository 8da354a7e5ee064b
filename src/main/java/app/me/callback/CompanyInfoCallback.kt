/*
 * Fills the company-info screen from a fetched user-info response by copying each company field
 * both into an activity property and into its EditText. The properties get an empty string for a
 * null field, while the EditTexts below are given the raw field values. The views are looked up by
 * id on every success, so this callback relies on the activity's layout already holding these ids.
 */
package app.me.callback

import android.widget.EditText
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.net.client.ApiObserver
import com.torretec.feeclouds.lite.me.activity.CompanyInfoActivity
import com.torretec.feeclouds.lite.net.bean.UserInfoBean

class CompanyInfoCallback(private val activity: CompanyInfoActivity) : ApiObserver<UserInfoBean>() {
    override fun onSuccess(t: UserInfoBean) {
        activity.companyName = t.data.company_name ?: ""
        activity.taxNumber = t.data.tax_no ?: ""
        activity.bankName = t.data.account_bank ?: ""
        activity.bankAccount = t.data.account_number ?: ""
        activity.registerAddress =t.data.company_address ?: ""
        activity.registerPhone = t.data.company_telephone ?: ""
        activity.findViewById<EditText>(ViewIds.etCompanyName).setText(t.data.company_name)
        activity.findViewById<EditText>(ViewIds.etFeeNum).setText(t.data.tax_no)
        activity.findViewById<EditText>(ViewIds.etBankName).setText(t.data.account_bank)
        activity.findViewById<EditText>(ViewIds.etBankNum).setText(t.data.account_number)
        activity.findViewById<EditText>(ViewIds.etAddress).setText(t.data.company_address)
        activity.findViewById<EditText>(ViewIds.etPhoneNum).setText(t.data.company_telephone)
    }
}
