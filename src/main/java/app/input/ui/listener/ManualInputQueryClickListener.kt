/*
 * Runs the duplicate check for manual entry only after validateInput returns true; invalid input
 * stops the click here.
 */
package app.input.ui.listener

import android.view.View
import com.torretec.feeclouds.lite.input.activity.ManualInputActivity

// 手动录入重复校验按钮的点击事件
class ManualInputQueryClickListener(private val activity: ManualInputActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        if (activity.validateInput()) {
            activity.checkRepeat()
        }
    }
}
