package app.invoice.input

import com.torretec.feeclouds.lite.view.LoopStackView

/**
 * Forwards every card click to the fragment, which then starts the permission request.
 */
internal class ScanClickListener(val fragment: InputFragment) : LoopStackView.OnCardClickListener {
	//	@formatter:off
	override fun onClick() = fragment.requestScan()
	//	@formatter:on
}
