/*
 * Lets a close event from CloseListenerHolder finish the manual input screen it was created with.
 */
package app.input.ui.listener

import app.listener.CloseListenerHolder
import com.torretec.feeclouds.lite.input.activity.ManualInputActivity

// 发票录入界面关闭事件实现类
class FinishOnCloseListener(private val activity: ManualInputActivity) : CloseListenerHolder.OnCloseListener {
    override fun onClose() {
        activity.finish()
    }
}
