/*
 * Denied-permission action that toasts a message saying the QR code cannot be scanned without the
 * permissions.
 */
package app.invoice.input

import app.common.showToast
import com.yanzhenjie.permission.Action

internal object ScanPermissionDenied : Action<MutableList<String>> {
	//	@formatter:off
	override fun onAction(data: MutableList<String>?) = "请授予权限否则无法扫描二维码".showToast()
	//	@formatter:on
}
