/*
 * Runs a full-screen camera scanner and turns decoded codes into invoice authenticity or repeat
 * checks. initView makes the status bar transparent, drops the top-row views below it and switches
 * auto-check on. onPostInit attaches listeners, each built on this activity, to the scan view and
 * buttons. The camera is started in onStart and onRestart, stopped in onStop and released in
 * onDestroy. Album picks come back through onActivityResult, and the same scan view decodes the
 * picked image. checkInvoice and checkRepeat send a code as a request body and pass the replies to
 * their callbacks.
 */
package com.torretec.feeclouds.lite.input.activity

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.TextView
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.base.BaseTitleActivity
import app.common.StatusBarUtils
import app.common.ViewHelper
import app.common.getColorById
import app.common.logError
import app.common.subscribeMain
import app.dialog.HintDialog
import app.input.ui.listener.AlbumClickListener
import app.input.ui.listener.AutoCheckToggleClickListener
import app.input.ui.listener.ScanCloseClickListener
import app.input.ui.listener.ScanInputDetailCallback
import app.input.ui.listener.ScanInputUncheckDetailCallback
import app.input.ui.listener.ScanResultListener
import app.input.ui.listener.TorchToggleClickListener
import app.net.client.RetrofitClient
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.body.InvoiceCheckBody
import com.torretec.feeclouds.lite.net.body.InvoiceRepeatBody

/** Full-screen camera scan entry that triggers invoice lookup and repeat checks. */
class ScanInputActivity : BaseTitleActivity() {
    /** Hint dialog for this screen. */
    lateinit var hintDialog: HintDialog

    /**
     * Starts false, but initView calls enableAutoCheck, so the screen opens with auto-check on.
     */
    var autoCheckEnabled: Boolean = false // 自动查验功能是否被选中

    override fun getLayoutId() = R.layout.activity_scan_input

    override fun onPostInit() {
        findViewById<TextView>(ViewIds.tvCancel).setOnClickListener(
            ScanCloseClickListener(this)
        )
        findViewById<ZXingView>(ViewIds.zxingView).setDelegate(
            ScanResultListener(this)
        )
        findViewById<TextView>(ViewIds.tvLight).setOnClickListener(
            TorchToggleClickListener(this))
        findViewById<TextView>(ViewIds.tvCheck).setOnClickListener(
            AutoCheckToggleClickListener(this))
        findViewById<TextView>(ViewIds.tvAlbum).setOnClickListener(
            AlbumClickListener(this)
        )
    }

    /**
     * 根据状态设置文字颜色
     */
    fun setTextColorByState(view: TextView, state: Boolean) {
        // A true state paints the text light blue; a false state paints it white.
        if (state) view.setTextColor(getColorById(R.color.colorBlueLight)) else view.setTextColor(
            getColorById(R.color.colorWhite)
        )
    }

    fun setTextIconByState(view: TextView, state: Boolean, id: Int) {
        if (state) ViewHelper.setDrawable(id, view, 1) else ViewHelper.setDrawable(id, view, 1)
    }

    /**
     * Sets the checked look, the hint text and the flag together, so the label and
     * autoCheckEnabled stay in step.
     */
    fun enableAutoCheck() {
        findViewById<TextView>(ViewIds.tvCheck).let {
            setTextColorByState(it, true)
            setTextIconByState(it, true, R.drawable.ico_lr_zdcy_xz)
        }
        findViewById<TextView>(ViewIds.tvCheckHint).text = "您已勾选自动查验功能\n支持全票种真伪查验和查重"
        autoCheckEnabled = true
    }

    private fun applyTopMargins() {
        // Each of the three views gets a top margin equal to the status bar height, so it sits
        // below the status bar made transparent in initView.
        findViewById<TextView>(ViewIds.tvCancel).let {
            (it.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    StatusBarUtils.getStatusBarHeight(this)
        }
        findViewById<TextView>(ViewIds.tvScan).let {
            (it.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    StatusBarUtils.getStatusBarHeight(this)
        }
        findViewById<TextView>(ViewIds.tvAlbum).let {
            (it.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    StatusBarUtils.getStatusBarHeight(this)
        }
    }

    override fun initView() {
        StatusBarUtils.setTransparent(this)
        hintDialog = HintDialog(this)
        applyTopMargins()
        enableAutoCheck()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Scanning and the scan rectangle restart for every returning result, before the request
        // code is checked, so a cancelled album pick still resumes scanning.
        findViewById<ZXingView>(ViewIds.zxingView).startSpotAndShowRect()
        when (requestCode) {
            ScanInputActivity.albumRequestCode -> {
                // Only a successful album pick that carries data is decoded, using the file path
                // that getRealPathFromUri resolves.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    findViewById<ZXingView>(ViewIds.zxingView).decodeQRCode(getRealPathFromUri(data.data))
                }
            }
        }
    }

    /**
     * Resolve a content URI (gallery) to a filesystem path.
     */
    private fun getRealPathFromUri(contentUri: Uri?): String? {
        // contentUri!! throws when the returned Intent carried no URI; onActivityResult only
        // checks that the Intent itself is non-null.
        val result: String?
        val cursor: Cursor? = contentResolver.query(contentUri!!, null, null, null, null)
        // With no cursor, the URI's own path is used. Otherwise the DATA column of the first row
        // is returned, or null when the cursor has no row or no such column.
        if (cursor == null) {
            result = contentUri.path
        } else {
            val idx: Int = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            result = if (cursor.moveToFirst() && idx >= 0) cursor.getString(idx) else null
            cursor.close()
        }
        logError("getRealPathFromURI  result = " + result)
        return result
    }

    override fun onDestroy() {
        // The scanner is released before the activity's own teardown runs.
        findViewById<ZXingView>(ViewIds.zxingView).onDestroy()
        super.onDestroy()
    }

    override fun onStart() {
        logError("onStart")
        super.onStart()
        // The camera and spotting start on every onStart, so returning from the album or another
        // screen resumes scanning.
        findViewById<ZXingView>(ViewIds.zxingView).startCamera()
        findViewById<ZXingView>(ViewIds.zxingView).startSpot()
    }

    override fun onStop() {
        logError("onStop")
        // The camera is stopped before super.onStop, so it is released whenever the screen leaves
        // view.
        findViewById<ZXingView>(ViewIds.zxingView).stopCamera()
        super.onStop()
    }

    override fun onRestart() {
        logError("onRestart")
        super.onRestart()
        // onRestart runs just before onStart when the activity returns from the stopped state, so
        // this start is followed by the one in onStart.
        findViewById<ZXingView>(ViewIds.zxingView).startCamera()
        findViewById<ZXingView>(ViewIds.zxingView).startSpot()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Turns the flashlight on or off depending on [enabled].
     */
    fun switchFlashlight(enabled: Boolean) {
        if (enabled) {
            findViewById<ZXingView>(ViewIds.zxingView).openFlashlight()
        } else findViewById<ZXingView>(ViewIds.zxingView).closeFlashlight()
    }

    /**
     * Call authenticity lookup API with a decoded QR string.
     */
    fun checkInvoice(code: String) {
        // Only content is set, and it carries the raw decoded string.
        RetrofitClient.api.checkInvoice(InvoiceCheckBody(content = code))
            .subscribeMain(ScanInputDetailCallback(this))
    }

    /**
     * Call repeat detection API with a decoded QR string.
     */
    fun checkRepeat(code: String) {
        // The decoded string is passed as the first constructor argument of InvoiceRepeatBody.
        RetrofitClient.api.repeatInvoice(InvoiceRepeatBody(code))
            .subscribeMain(ScanInputUncheckDetailCallback(this))
    }

    companion object {
        /**
         * onActivityResult matches returning results against this code before it decodes an album
         * image.
         */
        var albumRequestCode: Int = 1
    }
}
