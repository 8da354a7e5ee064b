/*
 * Hosts the input cards. initView attaches InputCardClickListener to the card stack, and its
 * non-manual cards call requestScan, which asks for the camera and storage permission groups
 * before scanning.
 */
package app.invoice.input

import android.view.View
import app.base.BaseTitleFragment
import com.torretec.feeclouds.lite.R.id as ViewIds
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.view.LoopStackView
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission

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
		requireView().findViewById<LoopStackView>(ViewIds.loopStackView).setOnCardClickListener(InputCardClickListener(this))
	}
	//	@formatter:on

	fun requestScan() {
		// The scan screen opens only through ScanPermissionGranted. A denial toasts through
		// ScanPermissionDenied instead.
		AndPermission.with(this).runtime().permission(Permission.Group.CAMERA, Permission.Group.STORAGE).onGranted(ScanPermissionGranted(this)).onDenied(ScanPermissionDenied).start()
	}

	companion object
}
