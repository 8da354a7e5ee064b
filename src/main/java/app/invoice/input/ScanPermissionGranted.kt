package app.invoice.input

import android.content.Intent
import com.torretec.feeclouds.lite.input.activity.ScanInputActivity

internal class ScanPermissionGranted(
	val fragment: InputFragment
) : d.g.a.a_2<MutableList<String>> {
	//	@formatter:off
	override fun a(data: MutableList<String>?) {
		// The granted list is ignored, so any grant opens the scan screen.
		fragment.startActivity(Intent(fragment.context, ScanInputActivity::class.java))
	}
	//	@formatter:on
}
