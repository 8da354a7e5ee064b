/*
 * Robolectric tests drive the invoice input flows. They go from the main screen's input cards into
 * the scan and manual-input activities, then check which detail activity each resulting Intent
 * targets and which extras it carries. They also cover the invoice-code classifier and the stacked
 * cards' touch handling. setUp gives each test an empty UserInfoStore holding only a token, and
 * main() waits until the input page and the profile have loaded. Navigation is observed by calling
 * started() after each click: it blocks until the next started Intent appears, so clicks and
 * started() calls must alternate in order.
 */
package app.input

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.common.InvoiceCodeValidator
import app.dialog.HintDialog
import app.dialog.ManualInputDialog
import app.input.ui.listener.ScanResultListener
import app.net.client.RetrofitClient
import app.user.UserInfoStore
import app.user.InvoiceType
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.input.activity.ManualInputActivity
import com.torretec.feeclouds.lite.input.activity.ScanInputActivity
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailCheckedActivity
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailCheckedVehicleActivity
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailUncheckActivity
import com.torretec.feeclouds.lite.main.MainActivity
import com.torretec.feeclouds.lite.net.body.UserLoginBody
import com.torretec.feeclouds.lite.view.LoopStackView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import support.TestSupport
import support.TestSupport.waitUntil
import java.io.File
import java.util.Calendar

/** Scan, album and manual input, the input cards and invoice-code classification. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InputJobsTest {

    /**
     * A getter rather than a stored value, so each use reads the application of the test that is
     * running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** QR texts as printed on the seed register's invoices (e-invoice, toll, vehicle). */
    private val eInvoice = "01,10,031001900111,20000002,88.50,20230516,98765432109876543210,A1B2"
    private val toll = "01,14,032001900312,30000003,97.09,20230601,11112222333344445555,C3D4"
    /**
     * This text leaves its seventh field empty; scanning it from an image must still reach the
     * vehicle detail screen.
     */
    private val vehicle = "01,03,144031920001,40000004,100000.00,20230710,,E5F6"

    @Before
    fun setUp() {
        // The order matters: clear() runs before the token is set, otherwise the token would be
        // wiped again.
        TestSupport.server()
        UserInfoStore.clear()
        UserInfoStore.token = "demo-token-1"
    }

    /** Main on its input page, with the profile fetched. */
    private fun main(): MainActivity {
        // setup() takes the activity through create, start and resume before the polling below
        // begins.
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waiting for both the input card and isVip leaving -1 means tests that depend on the
        // account's VIP state see the fetched value.
        waitUntil { a.findViewById<View>(R.id.tvScanInput) != null && UserInfoStore.isVip != -1 }
        return a
    }

    private fun started(): Intent {
        var i: Intent? = null
        // The lambda both polls and captures the Intent into i, so each Intent is taken exactly
        // once; successive started() calls therefore return successive launches in order.
        waitUntil { TestSupport.nextStarted()?.also { i = it } != null }
        // The non-null assertion relies on waitUntil having returned only after a non-null Intent
        // was captured.
        return i!!
    }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * setText fires the field's TextWatchers just as typing would, which is what makes the screen
     * react, for example by relabelling the verify field.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun pickDate(c: Calendar) {
        // The latest dialog must be the date picker opened just before; any other dialog fails the
        // cast.
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Calendar months are zero-based, as DatePickerDialog expects, so the value passes through
        // unchanged.
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        // Idling lets the picker's listener apply the date or show its toast before the caller
        // asserts.
        TestSupport.idle()
    }

    @Test
    fun scanCardsOpenTheScannerThatChecksOrStores() {
        val a = main()
        // Permissions are granted up front so the cards start the scanner instead of stopping at a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The photo card and the scan card both start ScanInputActivity; only the scan card's
        // Intent is opened.
        a.click(R.id.tvPhotoInput)
        assertEquals(ScanInputActivity::class.java.name, started().component!!.className)
        a.click(R.id.tvScanInput)
        var scan = TestSupport.open(started()) as ScanInputActivity
        // auto-check is on: the scanned text is checked and the checked detail opens
        assertTrue(scan.autoCheckEnabled)
        // The listener is built on the activity and fed text directly, which stands in for a
        // camera decode.
        ScanResultListener(scan).onScanQRCodeSuccess(eInvoice)
        var next = started()
        assertEquals(InvoiceDetailCheckedActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("from_scan", false))
        assertNotNull(next.getSerializableExtra("invoice_detail_bean"))
        // After handing off to the detail screen, the scanner finishes itself.
        assertTrue(scan.isFinishing)
        // auto-check off: the text is stored unchecked and the unchecked detail opens
        scan = TestSupport.open(Intent(app, ScanInputActivity::class.java)) as ScanInputActivity
        // One click on a fresh scanner turns auto-check off, because a fresh instance starts with
        // it on (as asserted above).
        scan.click(R.id.tvCheck)
        assertFalse(scan.autoCheckEnabled)
        assertEquals("未勾选自动查验功能\n仅支持电子发票的查重", scan.text(R.id.tvCheckHint))
        // With auto-check off the toll text is not checked; the unchecked detail opens with its
        // own from-scan extra.
        ScanResultListener(scan).onScanQRCodeSuccess(toll)
        next = started()
        assertEquals(InvoiceDetailUncheckActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("from_scan_uncheck", false))
        // torch, auto-check back on, cancel
        scan = TestSupport.open(Intent(app, ScanInputActivity::class.java)) as ScanInputActivity
        val zxing = scan.findViewById<ZXingView>(R.id.zxingView)
        scan.click(R.id.tvLight)
        assertTrue(zxing.isFlashlightOn)
        scan.click(R.id.tvLight)
        assertFalse(zxing.isFlashlightOn)
        // Two clicks toggle auto-check off and back on, showing the control is a plain toggle.
        scan.click(R.id.tvCheck)
        scan.click(R.id.tvCheck)
        assertTrue(scan.autoCheckEnabled)
        scan.click(R.id.tvCancel)
        assertTrue(scan.isFinishing)
    }

    @Test
    fun albumImageIsDecodedAndChecked() {
        val size = 300
        val matrix = QRCodeWriter().encode(vehicle, BarcodeFormat.QR_CODE, size, size)
        // Pixel index it maps to column it % size and row it / size, which is the row-major order
        // createBitmap expects. For example, with size 300, index 301 is column 1, row 1.
        val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) Color.BLACK else Color.WHITE }
        val file = File.createTempFile("qrcode", ".png")
        file.outputStream().use {
            // For PNG the quality argument is ignored, since the format is lossless.
            Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val scan = TestSupport.open(Intent(app, ScanInputActivity::class.java)) as ScanInputActivity
        scan.click(R.id.tvAlbum)
        val pick = TestSupport.nextStarted()!!
        assertEquals(Intent.ACTION_PICK, pick.action)
        // an image the media provider has no row for is not recognised
        val missing = Uri.parse("content://media/external/images/media/7")
        // This URI has no media row behind it, so decoding fails and only the toast appears;
        // nothing is started.
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, Intent().setData(missing))
        assertEquals("未识别", ShadowToast.getTextOfLatestToast())
        // A file URI reaches the decoder directly. The vehicle text inside yields the vehicle
        // checked screen and the scanner finishes.
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val next = started()
        assertEquals(InvoiceDetailCheckedVehicleActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("from_scan_vehicle", false))
        assertTrue(scan.isFinishing)
    }

    @Test
    fun manualCardChecksAndStores() {
        val a = main()
        a.click(R.id.tvManualInput)
        val m = TestSupport.open(started()) as ManualInputActivity
        // The title's right icon opens the manual-input dialog; it is dismissed so it does not
        // stay open behind the date picker.
        m.click(R.id.ivTitleRight)
        assertTrue(ShadowDialog.getLatestDialog() is ManualInputDialog)
        ShadowDialog.getLatestDialog().dismiss()
        // the verify field's label follows the invoice kind; 查重 is for e-invoices only (non-VIP)
        for ((code, label) in listOf("3100191130" to "税前金额", "144031920001" to "不含税价",
                "044031900117" to "车价合计", "044031900104" to "校验码后6位")) {
            m.type(R.id.etInvoiceCode, code)
            assertEquals(label, m.text(R.id.tvVerifyCodeName))
        }
        // None of the codes above is an e-invoice code, so the duplicate check stays disabled
        // until 031001900111 (an Einvoice code) is typed.
        assertFalse(m.findViewById<View>(R.id.tvCheckDouble).isEnabled)
        m.type(R.id.etInvoiceCode, "031001900111")
        assertTrue(m.findViewById<View>(R.id.tvCheckDouble).isEnabled)
        m.click(R.id.ivDate)
        // Tomorrow is refused: a toast appears and the date field stays empty.
        pickDate(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) })
        assertEquals("选择日期不能超过当前日期", ShadowToast.getTextOfLatestToast())
        assertEquals("", m.text(R.id.etKprq))
        m.click(R.id.ivDate)
        // Month 4 is May because Calendar months are zero-based. The field shows 2023-05-16, while
        // invoiceDate holds the compact 20230516.
        pickDate(Calendar.getInstance().apply { set(2023, 4, 16) })
        assertEquals("2023-05-16", m.text(R.id.etKprq))
        assertEquals("20230516", m.invoiceDate)
        m.type(R.id.etInvoiceNum, "20000002")
        m.type(R.id.etVerifyCode, "543210")
        m.type(R.id.etPriceFeeTotal, "100.00")
        // The check uses the code, number, date and the verify code typed above, and opens the
        // checked detail with the checked bean.
        m.click(R.id.tvCheckVerify)
        var next = started()
        assertEquals(InvoiceDetailCheckedActivity::class.java.name, next.component!!.className)
        assertNotNull(next.getSerializableExtra("invoice_detail_bean"))
        // The duplicate check stores the invoice unchecked and passes its bean under a different
        // extra key.
        m.click(R.id.tvCheckDouble)
        next = started()
        assertEquals(InvoiceDetailUncheckActivity::class.java.name, next.component!!.className)
        assertNotNull(next.getSerializableExtra("invoice_detail_bean_uncheck"))
        // a toll invoice is checked by its check code
        m.type(R.id.etInvoiceCode, "032001900312")
        m.type(R.id.etInvoiceNum, "30000003")
        // invoiceDate is set directly, skipping the picker, because only its value is sent.
        m.invoiceDate = "20230601"
        // 445555 is the last six characters of the toll text's long field; toll codes take this
        // verify code rather than an amount.
        m.type(R.id.etVerifyCode, "445555")
        m.click(R.id.tvCheckVerify)
        assertEquals(InvoiceDetailCheckedActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun noChecksLeftShowsTheUpgradeHint() {
        // Logging in through the API before main() means the profile and the check both run for
        // this account, which has no checks left.
        UserInfoStore.token = RetrofitClient.api.loginUser(UserLoginBody(telephone = "13900139000", password = "pass5678"))
            .toBlocking().first().data.token
        val a = main()
        a.click(R.id.tvManualInput)
        val m = TestSupport.open(started()) as ManualInputActivity
        m.type(R.id.etInvoiceCode, "031001900111")
        m.type(R.id.etInvoiceNum, "20000002")
        m.invoiceDate = "20230516"
        m.type(R.id.etVerifyCode, "543210")
        m.click(R.id.tvCheckVerify)
        waitUntil { ShadowDialog.getLatestDialog() is HintDialog }
        val dialog = ShadowDialog.getLatestDialog() as HintDialog
        assertEquals("您的查验次数已用完，请升级后继续查验", dialog.findViewById<TextView>(R.id.tvContent).text.toString())
        // The hint's button closes manual input and switches the main pager to page 2.
        dialog.findViewById<View>(R.id.tvButton).performClick()
        assertTrue(m.isFinishing)
        assertEquals(2, a.findViewById<ViewPager2>(R.id.viewPage2).currentItem)
    }

    @Test
    fun invoiceCodeClassification() {
        // yy is the two-digit current year, used to build codes dated this year and next year.
        val yy = Calendar.getInstance().get(Calendar.YEAR) % 100
        val cases = mapOf(
            "3100191130" to InvoiceType.special, "3100190330" to InvoiceType.normal, "3100190430" to InvoiceType.none,
            "031001900111" to InvoiceType.Einvoice, "032001900312" to InvoiceType.passFee,
            "044031900117" to InvoiceType.secondCar, "044031900104" to InvoiceType.normal, "044031900199" to InvoiceType.none,
            "144031920001" to InvoiceType.vehicle, "144031910001" to InvoiceType.none, "12345" to InvoiceType.none,
            // a code from this year passes, one from next year is refused
            "3100%02d0130".format(yy) to InvoiceType.special, "3100%02d0130".format(yy + 1) to InvoiceType.none,
            "03100%02d00111".format(yy + 1) to InvoiceType.none, "14403%02d20001".format(yy + 1) to InvoiceType.none
        )
        // The code is passed as the assertion message, so a failure names the case that broke.
        cases.forEach { (code, type) -> assertEquals(code, type, InvoiceCodeValidator.classifyCode(code)) }
    }

    @Test
    fun tapAfterDragDoesNotRotateTheCards() {
        // The view is built directly, without an activity; index 2 is treated as the top card.
        val v = LoopStackView(app)
        // The arguments are downTime, eventTime, action, x, y and metaState; only the action and y
        // vary.
        fun touch(action: Int, y: Float) = v.onTouchEvent(MotionEvent.obtain(0, 0, action, 0f, y, 0))
        val top = v.getChildAt(2)
        touch(MotionEvent.ACTION_DOWN, 0f)
        // A 300-pixel drag counts as a swipe and must bring a different child to the top.
        touch(MotionEvent.ACTION_MOVE, 300f)
        touch(MotionEvent.ACTION_UP, 300f)
        assertNotEquals(top, v.getChildAt(2))
        val afterDrag = v.getChildAt(2)
        touch(MotionEvent.ACTION_DOWN, 0f)
        // A down and up at the same point is a tap, which must leave the order the drag produced.
        touch(MotionEvent.ACTION_UP, 0f)
        assertEquals(afterDrag, v.getChildAt(2))
    }
}
