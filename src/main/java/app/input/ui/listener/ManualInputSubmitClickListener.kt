/*
 * Submits the manual entry through checkInvoice only when validateInput returns true; otherwise
 * the click does nothing further.
 */
package app.input.ui.listener

import android.view.View
import com.torretec.feeclouds.lite.input.activity.ManualInputActivity

// 手动录入提交按钮点击事件实现类
class ManualInputSubmitClickListener(private val activity: ManualInputActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        if (activity.validateInput()) {
            activity.checkInvoice()
        }
    }
}
