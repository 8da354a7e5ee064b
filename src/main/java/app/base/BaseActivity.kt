/*
 * Base activity that calls addActivity on FcApplication.instance in onCreate and removeActivity in
 * onDestroy, for every subclass that calls through to super. It also offers keyboard hiding.
 */
package app.base

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.torretec.feeclouds.lite.main.FcApplication

open class BaseActivity : AppCompatActivity() {


    /**
     * Returns false when no view has focus, because the window token comes from the focused view.
     * Otherwise it returns the input method manager's answer. Flag 0 asks for no special hide
     * behaviour.
     */
    fun hideKeyboard(): Boolean {
        return this.currentFocus?.let {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                it.windowToken, 0
            )
        } ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FcApplication.instance.addActivity(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        FcApplication.instance.removeActivity(this)
    }
}
