/*
 * Keeps CompanyInfoActivity.bankAccount equal to the bank-account field's whole current text; the
 * full-share listener builds its message from that value.
 */
package app.me.callback

import app.base.EmptyTextWatcher
import com.torretec.feeclouds.lite.me.activity.CompanyInfoActivity

/**
 * Mirrors the bank-account field into the activity; null becomes empty.
 */
class CompanyInfoBankAccountWatcher(private val activity: CompanyInfoActivity) : EmptyTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.bankAccount = s?.toString() ?: ""
    }
}
