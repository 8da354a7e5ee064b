package app.invoice.input

import android.view.View
import app.base.BaseTitleFragment
import app.base.ViewIds
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.view.LoopStackView
import d.g.a.f.h_2

class InputFragment : BaseTitleFragment() {

	override fun getLayoutId(): Int {
		return R.layout.fragment_input
	}

	override fun bindViews(view: View) {

	}

	override fun onDestroyView() {
		super.onDestroyView()

	}

	//	@formatter:off
	override fun initView() {
		// requireView throws if no view is attached, so this must run after the layout is
		// inflated.
		requireView().findViewById<LoopStackView>(ViewIds.loopStackView).setListener(ScanClickListener(this))
	}
	//	@formatter:on

	fun requestScan() {
		// A granted request opens the scan screen; a denied one only shows a toast.
		d.g.a.b_2.a(this).a().a(h_2.b, h_2.i).a(ScanPermissionGranted(this)).b(ScanPermissionDenied).start()
	}

	companion object
}
