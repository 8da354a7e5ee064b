/*
 * Runs once the scan permissions are granted and starts ScanInputActivity from the fragment's
 * context. The granted list is ignored.
 */
package app.invoice.input

import android.content.Intent
import com.torretec.feeclouds.lite.input.activity.ScanInputActivity
import com.yanzhenjie.permission.Action

internal class ScanPermissionGranted(
	val fragment: InputFragment
) : Action<MutableList<String>> {
	//	@formatter:off
	override fun onAction(data: MutableList<String>?) {
		fragment.startActivity(Intent(fragment.context, ScanInputActivity::class.java))
	}
	//	@formatter:on
}
