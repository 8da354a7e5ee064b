/*
 * Adapts the manual input screen to FinishCallbackHolder, so a registered finish callback closes
 * that activity.
 */
package app.input.ui.listener

import app.input.ui.FinishCallbackHolder
import com.torretec.feeclouds.lite.input.activity.ManualInputActivity

// 发票录入界面关闭回调的回调实现类
class FinishActivityCallback(private val activity: ManualInputActivity) : FinishCallbackHolder.FinishCallback {
    override fun run() {
        activity.finish()
    }
}
