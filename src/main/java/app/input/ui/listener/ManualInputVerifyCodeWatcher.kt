/*
 * Mirrors the check-code field into ManualInputActivity.verifyCode as the user types; the other
 * watcher callbacks keep the base class's behaviour.
 */
package app.input.ui.listener

import app.base.EmptyTextWatcher
import com.torretec.feeclouds.lite.input.activity.ManualInputActivity

// 手动录入发票检验码输入监听
class ManualInputVerifyCodeWatcher(private val activity: ManualInputActivity) : EmptyTextWatcher() {
    override fun onTextChanged(inputText: CharSequence?, start: Int, before: Int, count: Int) {
        // It stores the text on every change, and null text becomes an empty string.
        activity.verifyCode = inputText?.toString() ?: ""
    }
}
