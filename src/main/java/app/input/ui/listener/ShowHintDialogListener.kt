/*
 * Shows a HintDialog owned by the manual-input activity each time the attached view is clicked.
 */
package app.input.ui.listener

import android.view.View
import app.dialog.HintDialog
import com.torretec.feeclouds.lite.input.activity.ManualInputActivity

// 手动录入次级说明弹窗的点击事件实现类
class ShowHintDialogListener(private val activity: ManualInputActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // A new dialog is built on every click and none is reused.
        HintDialog(activity).show()
    }
}
