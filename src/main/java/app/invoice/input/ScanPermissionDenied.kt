package app.invoice.input

import app.common.showToast

/**
 * Holds no state, so one object serves every request; a denial only shows a toast.
 */
internal object ScanPermissionDenied : d.g.a.a_2<MutableList<String>> {
	//	@formatter:off
	override fun a(data: MutableList<String>?) = "请授予权限否则无法扫描二维码".showToast()
	//	@formatter:on
}
