/*
 * Keeps CompanyInfoActivity.registerPhone equal to the phone field's whole current text; the
 * full-share listener reads this value.
 */
package app.me.callback

import app.base.EmptyTextWatcher
import com.torretec.feeclouds.lite.me.activity.CompanyInfoActivity

/**
 * Mirrors the register-phone field into the activity; null becomes empty.
 */
class CompanyInfoPhoneWatcher(private val activity: CompanyInfoActivity) : EmptyTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.registerPhone = s?.toString() ?: ""
    }
}
