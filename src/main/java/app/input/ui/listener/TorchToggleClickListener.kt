/*
 * Toggles the scan screen's flashlight, reading the torch label's text colour as its on/off state.
 */
package app.input.ui.listener

import android.view.View
import android.widget.TextView
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.common.getColorById
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.input.activity.ScanInputActivity

// 开启闪光灯点击事件实现类
class TorchToggleClickListener(private val activity: ScanInputActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val tvLight = activity.findViewById<TextView>( ViewIds.tvLight)
        // 白色文字表示闪光灯当前关闭
        if (tvLight.currentTextColor != getColorById( R.color.colorWhite)) {
            // Any non-white colour counts as on, so this branch turns the light off; the next
            // click only turns it back on if setTextColorByState with false leaves the label
            // white.
            activity.switchFlashlight(false)
            activity.setTextColorByState(tvLight, false)
            activity.setTextIconByState(tvLight, true, R.drawable.ico_lr_sdt)
        } else {
            activity.switchFlashlight(true)
            activity.setTextColorByState(tvLight, true)
            activity.setTextIconByState(tvLight, true, R.drawable.ico_lr_sdt_xz)
        }
    }
}
