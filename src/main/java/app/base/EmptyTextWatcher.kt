/*
 * Leaves onTextChanged abstract, so every subclass must implement it. Calls to the other two
 * callbacks are accepted and dropped.
 */
package app.base

import android.text.Editable
import android.text.TextWatcher

/**
 *   beforeTextChanged 与 afterTextChanged 为空实现，子类只需实现 onTextChanged
 * */
abstract class EmptyTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
