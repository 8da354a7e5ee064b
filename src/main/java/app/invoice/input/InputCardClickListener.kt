package app.invoice.input

import android.content.Intent
import android.view.View
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.input.activity.ManualInputActivity
import com.torretec.feeclouds.lite.view.LoopStackView

/**
 * The manual card opens the manual input screen; the other cards go to the fragment, which then
 * starts the permission request for the scanner.
 */
internal class InputCardClickListener(val fragment: InputFragment) : LoopStackView.OnCardClickListener {
	//	@formatter:off
	override fun onClick(view: View) = if (view.id == R.id.tvManualInput) fragment.startActivity(Intent(fragment.context, ManualInputActivity::class.java)) else fragment.requestScan()
	//	@formatter:on
}
