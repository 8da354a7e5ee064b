/*
 * Dialog showing the manual input layout, with a close icon that dismisses it.
 */
package app.dialog

import android.os.Bundle
import android.widget.ImageView
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.base.BaseActivity
import app.base.FullWidthDialog
import app.common.ViewHelper
import com.torretec.feeclouds.lite.R

class ManualInputDialog(baseActivity: BaseActivity) :
    FullWidthDialog(baseActivity, R.style.dialog_common_style) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_manual_input)
        // The width is set to the screen width and written back through window.attributes so the
        // window applies it; with no window, both steps are skipped.
        val attributes = window?.attributes
        attributes?.width = ViewHelper.getScreenWidth()
        window?.attributes = attributes
    }

    override fun onStart() {
        super.onStart()
        findViewById<ImageView>(ViewIds.ivClose).setOnClickListener(
            ManualInputCloseClickListener(this)
        )
    }
}
