/*
 * Toggles automatic invoice checking on the scan screen, using the auto-check label's text colour
 * as the current state. A white label makes a click call enableAutoCheck. Any other colour resets
 * the label's colour and icon, shows a hint that only electronic invoices get duplicate checks,
 * and clears autoCheckEnabled.
 */
package app.input.ui.listener

import android.view.View
import android.widget.TextView
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.common.getColorById
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.input.activity.ScanInputActivity

// 自动查验点击事件实现类
class AutoCheckToggleClickListener(private val activity: ScanInputActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val autoCheckText = activity.findViewById<TextView>( ViewIds.tvCheck)
        if (autoCheckText.currentTextColor == getColorById( R.color.colorWhite)) {
            // 激活自动查验
            activity.enableAutoCheck()
        } else {
            // 取消自动查验
            activity.setTextColorByState(autoCheckText, false)
            activity.setTextIconByState(autoCheckText, true, R.drawable.ico_lr_zdcy)
            activity.findViewById<TextView>( ViewIds.tvCheckHint)
                .setText("未勾选自动查验功能\n仅支持电子发票的查重")
            activity.autoCheckEnabled = false
        }
    }
}
