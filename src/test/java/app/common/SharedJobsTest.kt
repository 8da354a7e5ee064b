/*
 * Exercises shared app pieces under Robolectric: the in-app web page, the app's dialogs, the
 * DialogHelper dialogs and the request signature that SignInterceptor adds. The web tests open
 * FcWebActivity through openWeb, and the dialog tests use that web activity only as a host. Each
 * test reads its results back from views, Robolectric shadows or values captured in callbacks.
 */
package app.common

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.dialog.HintDialog
import app.dialog.ManualInputDialog
import app.dialog.ResultDialog
import app.dialog.ShareDialog
import app.net.client.SignInterceptor
import app.user.UserInfoStore
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.common.FcWebActivity
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import support.TestSupport
import support.TestSupport.idle
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class SharedJobsTest {

    /**
     * Launches FcWebActivity the way the app does, from a plain activity, then builds it from the
     * intent that launch recorded, so the page reads the same extras launch set.
     */
    private fun openWeb(): ActivityController<FcWebActivity> {
        FcWebActivity.launch(Robolectric.setupActivity(Activity::class.java), "https://app.example/privacy.html", "用户协议及隐私政策")
        return Robolectric.buildActivity(FcWebActivity::class.java, TestSupport.nextStarted()).setup()
    }

    @Test
    fun webPageLoadsWithItsTitleAndBackWalksTheHistoryBeforeClosing() {
        val web = openWeb().get()
        // The title argument given to launch ends up in the title bar.
        assertEquals("用户协议及隐私政策", web.findViewById<TextView>(R.id.tvTitleContent).text)
        // Under Robolectric's default network state the no-network layer stays hidden; the next
        // test removes the network to make it appear.
        assertEquals(View.GONE, web.findViewById<View>(R.id.actLayerView).visibility)
        val view = web.findViewById<WebView>(R.id.webView)
        assertEquals("https://app.example/privacy.html", shadowOf(view).lastLoadedUrl)
        // The WebView must refuse http content loaded into an https page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.settings.mixedContentMode)
        // With history, a back press calls goBack once and the activity stays open; with no
        // history, the same press closes it.
        shadowOf(view).setCanGoBack(true)
        web.onBackPressed()
        idle(200)
        assertEquals(1, shadowOf(view).goBackInvocations)
        assertFalse(web.isFinishing)
        shadowOf(view).setCanGoBack(false)
        web.onBackPressed()
        idle(200)
        assertTrue(web.isFinishing)
    }

    @Test
    fun webPageShowsTheNoNetworkLayerAndClosesCleanly() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the page show its no-network layer when it is created.
        shadowOf(cm).setActiveNetworkInfo(null)
        val web = openWeb()
        assertEquals(View.VISIBLE, web.get().findViewById<View>(R.id.actLayerView).visibility)
        val view = web.get().findViewById<WebView>(R.id.webView)
        // Driving the controller through pause, stop and destroy must also destroy the WebView.
        web.pause().stop().destroy()
        assertTrue(shadowOf(view).wasDestroyCalled())
    }

    @Test
    fun appDialogsShowTheirContentAndReportTheirButtons() {
        val host = openWeb().get()
        val hint = HintDialog(host)
        var pressed = 0
        // tvButton counts presses but leaves the dialog open; only ivClose dismisses it.
        hint.listener = HintDialog.OnButtonClickListener { pressed++ }
        hint.show()
        hint.showHint()
        assertEquals("立即升级", hint.findViewById<TextView>(R.id.tvButton).text)
        hint.findViewById<View>(R.id.tvButton).performClick()
        assertEquals(1, pressed)
        assertTrue(hint.isShowing)
        hint.findViewById<View>(R.id.ivClose).performClick()
        assertFalse(hint.isShowing)

        val result = ResultDialog(host)
        // Result 0 shows the success text and makes the phone number row visible.
        result.showResult(0)
        assertEquals("提交成功", result.findViewById<TextView>(R.id.tv0).text)
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.tvPhoneNum).visibility)
        result.findViewById<View>(R.id.tvConfirm).performClick()
        assertFalse(result.isShowing)

        val share = ShareDialog(host)
        val shared = ArrayList<Int>()
        share.listener = object : ShareDialog.OnShareListener {
            override fun onShare(type: Int) { shared.add(type) }
        }
        share.show()
        // The two targets report 0 and 1, the positions that CompanyInfoShareTargetListener maps
        // to shareWeChat(false) and shareWeChat(true).
        share.findViewById<View>(R.id.tvFriend).performClick()
        share.findViewById<View>(R.id.tvFriend2).performClick()
        assertEquals(listOf(0, 1), shared)
        share.findViewById<View>(R.id.tvCancel).performClick()
        assertFalse(share.isShowing)

        val manual = ManualInputDialog(host)
        manual.show()
        manual.findViewById<View>(R.id.ivClose).performClick()
        assertFalse(manual.isShowing)
    }

    @Test
    fun dialogHelperConfirmsPicksDepartmentsAndShowsProgress() {
        val host = openWeb().get()
        var confirmed = 0
        // The negative button must not run onClick. The positive button runs it exactly once,
        // taking confirmed from 0 to 1.
        DialogHelper.showConfirmDialog(host, onClick = DialogInterface.OnClickListener { _, _ -> confirmed++ })
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(0, confirmed)
        DialogHelper.showConfirmDialog(host, onClick = DialogInterface.OnClickListener { _, _ -> confirmed++ })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(1, confirmed)

        var picked = 0
        DialogHelper.showDepartmentPicker(host, object : DialogHelper.ItemChooseListener {
            override fun onItemChosen(index: Int) { picked = index }
        })
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // Clicking list row 5 must deliver index 6, one more than the row, and must close the
        // picker.
        picker.listView.performItemClick(null, 5, 5)
        idle()
        assertEquals(6, picked)
        assertFalse(picker.isShowing)

        // showProgress and dismissProgress take no dialog argument, so the test finds the shown
        // dialog through ShadowDialog.
        DialogHelper.showProgress(host)
        val progress = ShadowDialog.getLatestDialog() as ProgressDialog
        assertTrue(progress.isShowing)
        DialogHelper.dismissProgress()
        assertFalse(progress.isShowing)
    }

    /**
     * The expected hash is fixed for these fields, so changing key order, separators, letter case
     * or the secret breaks this check.
     */
    @Test
    fun signatureIsTheUppercaseMd5OfTheSortedFieldsAndTheSecret() {
        // Example: sendCode("13800000000", "0") while logged out, so the empty token is not signed.
        // MD5 of "api_version=1&device_model=Pixel 5&nonce=123456&os_type=2&os_version=30&telephone=13800000000
        // &timestamp=1700000000&type=0&lite_secret=YOUR_LITE_SECRET" (one line).
        val fields = mapOf("type" to "0", "telephone" to "13800000000", "token" to "", "api_version" to "1",
            "device_model" to "Pixel 5", "os_type" to "2", "os_version" to "30", "nonce" to "123456", "timestamp" to "1700000000")
        // buildSignature takes the fields in key order, joins them as key=value&, appends the
        // secret and hashes the result. The same rule is checked again below against a real
        // request.
        assertEquals("DD8C8F75D7F86233FD5E2E5705D2A065", buildSignature(fields))

        // Emptying the token keeps it out of the signed body, which matches the logged-out case
        // above.
        UserInfoStore.token = ""
        var sent = JSONObject()
        // SignInterceptor runs first, so the second interceptor sees the rewritten body. It
        // records that body and answers with an empty 200, so no network is used.
        val client = OkHttpClient.Builder().addInterceptor(SignInterceptor()).addInterceptor { chain ->
            sent = JSONObject(Buffer().also { chain.request().body()!!.writeTo(it) }.readUtf8())
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(null, "")).build()
        }.build()
        val body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), """{"telephone":"13800000000","type":0}""")
        // execute runs the call synchronously, so sent is filled when it returns.
        client.newCall(Request.Builder().url("http://localhost/user/send/code").post(body).build()).execute()

        val keys = sent.keys().asSequence().toSortedSet()
        // There are nine keys: telephone and type from the body, six added fields, and sign. token
        // is absent.
        assertEquals(sortedSetOf("api_version", "device_model", "nonce", "os_type", "os_version", "sign", "telephone", "timestamp", "type"), keys)
        // Every value is sent as a string, so the numeric type 0 from the body arrives as "0".
        assertTrue(keys.all { sent.get(it) is String })
        assertEquals("0", sent.getString("type"))
        // The sorted keys other than sign, from "api_version=1&" through "type=0&", followed by
        // the secret: the same rule buildSignature uses.
        val stated = (keys - "sign").joinToString("") { "$it=${sent.getString(it)}&" } + "lite_secret=YOUR_LITE_SECRET"
        // %02X turns each of the 16 digest bytes into two uppercase hex digits, giving a
        // 32-character string.
        val md5 = MessageDigest.getInstance("MD5").digest(stated.toByteArray()).joinToString("") { "%02X".format(it) }
        assertEquals(md5, sent.getString("sign"))
    }
}
