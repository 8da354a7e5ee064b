/*
 * Closes the scan input screen when its close button is clicked.
 */
package app.input.ui.listener

import android.view.View
import com.torretec.feeclouds.lite.input.activity.ScanInputActivity

// 扫码录入关闭按钮点击事件实现类
class ScanCloseClickListener(private val activity: ScanInputActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
