/*
 * Copies plain text to the system clipboard under the label "text", using the application context
 * so no Activity is needed.
 */
package app.common

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.torretec.feeclouds.lite.main.FcApplication

/**
 * 剪贴板工具
 */
object ClipboardHelper {
    fun copyText(text: String) {
        val manager = FcApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
