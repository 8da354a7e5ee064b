/*
 * Robolectric tests drive the invoice detail and fee screens through the two entry paths. One is
 * the list path, which opens by id and kind so the screen loads the invoice itself. The other is
 * the check path, which is handed a bean fetched through the API with check(). Screens are started
 * from host and picked up with opened(), so each launch must be followed by exactly one opened()
 * call. setUp logs in with a token before host exists. Text and list assertions poll with
 * waitUntil, because screens opened by id fill in only after their own loading finishes.
 */
package app.invoice.detail

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.common.UserPrefs
import app.common.getColorById
import app.dialog.HintDialog
import app.net.client.RetrofitClient
import app.user.UserInfoStore
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.input.activity.ManualInputActivity
import com.torretec.feeclouds.lite.invoice.activity.FeeDetailActivity
import com.torretec.feeclouds.lite.invoice.activity.FeeDetailPassFeeActivity
import com.torretec.feeclouds.lite.invoice.activity.FeeDetailSecondCarActivity
import com.torretec.feeclouds.lite.invoice.activity.FeeDetailVehicleActivity
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailCheckedActivity
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailCheckedSecondCarActivity
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailCheckedVehicleActivity
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailUncheckActivity
import com.torretec.feeclouds.lite.net.bean.InvoiceDetailBean
import com.torretec.feeclouds.lite.net.body.InvoiceCheckBody
import com.torretec.feeclouds.lite.net.body.InvoiceDetailBody
import com.torretec.feeclouds.lite.net.body.InvoiceListBody
import com.torretec.feeclouds.lite.net.body.InvoiceRepeatBody
import com.torretec.feeclouds.lite.net.body.UserLoginBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import support.TestSupport
import support.TestSupport.waitUntil

/** The detail and fee screens, opened as the list (by id) and the scan/manual input (with the checked bean) open them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InvoiceDetailJobsTest {
    /**
     * A getter, so calls go to whatever client RetrofitClient holds at call time.
     */
    private val api get() = RetrofitClient.api
    /**
     * The activity every screen is started from. The save test swaps in ManualInputActivity so it
     * can assert that saving also finishes the input screen.
     */
    private lateinit var host: Activity

    @Before
    fun setUp() {
        TestSupport.server()
        // The token is set before host is built, so any request a screen makes is made as this
        // user.
        login("demo-token-1")
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @Test
    fun checkedDetailInItsThreeForms() {
        // Through the list path the save button stays hidden, since the invoice is already stored.
        val general = fromList("1", "01")
        assertEquals("上海示例贸易有限公司", general.text(R.id.tvSeller))
        assertEquals("¥1130.00", general.text(R.id.tvPriceTax))
        assertEquals("办公设备", general.text(R.id.tvMemo))
        assertEquals(View.GONE, general.view(R.id.tvSave).visibility)
        TestSupport.screenshot(general, "invoice-detail-checked")

        val eInvoice = fromCheck(check("031001900111", "20000002", "20230516", jym = "543210"))
        assertEquals(InvoiceDetailCheckedActivity::class.java, eInvoice.javaClass)
        assertEquals("示例科技公司", eInvoice.text(R.id.tvBuyer))
        // The buyer line of a freshly checked e-invoice is drawn in the red colour resource.
        assertEquals(getColorById(R.color.colorRed), (eInvoice.view(R.id.tvBuyer) as TextView).currentTextColor)
        // Through the check path a not-yet-stored invoice offers save.
        assertEquals(View.VISIBLE, eInvoice.view(R.id.tvSave).visibility)

        val vehicle = fromCheck(check("144031920001", "40000004", "20230710", je = "100000.00"))
        assertEquals(InvoiceDetailCheckedVehicleActivity::class.java, vehicle.javaClass)
        assertEquals("深圳示例汽车销售有限公司", vehicle.text(R.id.tvSeller))
        assertEquals("40000004", vehicle.text(R.id.tvInvoiceNum))

        val usedCar = fromCheck(check("044031900117", "50000005", "20230808", je = "50000.00"))
        assertEquals(InvoiceDetailCheckedSecondCarActivity::class.java, usedCar.javaClass)
        assertEquals("王五", usedCar.text(R.id.tvSeller))
        assertEquals("¥50000.00", usedCar.text(R.id.tvCjhj))
    }

    @Test
    fun saveFreshlyCheckedInvoiceWithItsMemo() {
        val input = Robolectric.buildActivity(ManualInputActivity::class.java).setup().get()
        host = input
        val detail = fromCheck(check("031001900111", "20000002", "20230516", jym = "543210"))
        (detail.view(R.id.tvMemo) as TextView).text = "差旅报销"
        detail.view(R.id.tvSave).performClick()
        // Saving finishes the detail screen and, as the next assertion shows, the input screen
        // that started it.
        waitUntil { detail.isFinishing }
        assertTrue(input.isFinishing)
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // single() fails if the list returns no row or more than one for this number, so the
        // lookup also proves there is no duplicate.
        val id = api.getInvoiceList(InvoiceListBody(fphm = "20000002")).toBlocking().first().data.rows.single().id
        assertEquals("差旅报销", detail(id).data.memo)
    }

    @Test
    fun invoiceAlreadyInTheAccountShowsHintAndDelete() {
        // This check returns an invoice that is already in the account, so the hint and delete are
        // shown and save is hidden.
        val checked = fromCheck(check("3100191130", "00112233", "20230315", je = "1000.00"))
        assertEquals(View.VISIBLE, checked.view(R.id.tvTopHint).visibility)
        assertEquals(View.VISIBLE, checked.view(R.id.tvTitleRight).visibility)
        assertEquals(View.GONE, checked.view(R.id.tvSave).visibility)

        val repeat = api.repeatInvoice(InvoiceRepeatBody(fpdm = "044031900104", fphm = "10000001", kprq = "20230420")).toBlocking().first()
        // The repeat result is passed as the bean; for an already stored invoice the unchecked
        // screen hides its whole bottom bar.
        InvoiceDetailUncheckActivity.start(host, fromScan = true, bean = repeat)
        val unchecked = opened()
        assertEquals(View.VISIBLE, unchecked.view(R.id.tvTopHint).visibility)
        assertEquals(View.VISIBLE, unchecked.view(R.id.tvTitleRight).visibility)
        assertEquals(View.GONE, unchecked.view(R.id.llBottom).visibility)
    }

    @Test
    fun deleteFromTheDetailAfterConfirming() {
        val detail = fromList("1", "01")
        assertEquals(View.VISIBLE, detail.view(R.id.tvTitleRight).visibility)
        detail.view(R.id.tvTitleRight).performClick()
        // The delete icon asks first; only the positive button deletes.
        confirm()
        waitUntil { detail.isFinishing }
        // After deletion, fetching the same id returns code 20404.
        assertEquals("20404", detail("1").code)
    }

    @Test
    fun feeDetailsShowTheirLines() {
        val goods = fee(fromList("1", "01"))
        assertEquals(FeeDetailActivity::class.java, goods.javaClass)
        assertEquals("¥1130.00", goods.text(R.id.tvJshj))
        // row() waits for the list to lay out; index 0 is the first fee line.
        assertEquals("*计算机*笔记本电脑", row(goods, R.id.rvFeeDetail, 0, R.id.tvFeeName))
        assertEquals("¥130.00", row(goods, R.id.rvFeeDetail, 0, R.id.tvFeeTaxQuota))

        val toll = fee(fromCheck(check("032001900312", "30000003", "20230601", jym = "445555")))
        assertEquals(FeeDetailPassFeeActivity::class.java, toll.javaClass)
        assertEquals("20230530", row(toll, R.id.rvPassFee, 0, R.id.tvStartTime))
        assertEquals("20230531", row(toll, R.id.rvPassFee, 0, R.id.tvEndTime))
        // Index 1 is the second toll segment, whose plate differs from the first.
        assertEquals("沪A12345", row(toll, R.id.rvPassFee, 1, R.id.tvCardNum))

        val vehicle = fee(fromCheck(check("144031920001", "40000004", "20230710", je = "100000.00")))
        assertEquals(FeeDetailVehicleActivity::class.java, vehicle.javaClass)
        assertEquals("轿车", vehicle.text(R.id.tvCardType))
        assertEquals("E000001", vehicle.text(R.id.tvFdjhm))

        val usedCar = fee(fromCheck(check("044031900117", "50000005", "20230808", je = "50000.00")))
        assertEquals(FeeDetailSecondCarActivity::class.java, usedCar.javaClass)
        assertEquals("北京示例二手车交易市场", usedCar.text(R.id.escsh))
        assertEquals("京A00001", usedCar.text(R.id.tvCardNum))
    }

    @Test
    fun uncheckedDetailIsCheckedWithTheTypedMemo() {
        // Opened by id 2, the screen loads its own data, so the test waits until the code shows.
        InvoiceDetailUncheckActivity.start(host, "2", false)
        val unchecked = opened()
        waitUntil { unchecked.text(R.id.tvInvoiceCode) == "044031900104" }
        assertEquals("校验码", unchecked.text(R.id.tvCheckCodeName))
        assertEquals("567890", unchecked.text(R.id.tvCheckCode))
        (unchecked.view(R.id.tvMemo) as TextView).text = "团建餐费"
        // Checking finishes the unchecked screen and opens the checked one, carrying the typed
        // memo and offering save.
        unchecked.view(R.id.tvCheck).performClick()
        waitUntil { unchecked.isFinishing }
        val checked = opened()
        assertEquals(InvoiceDetailCheckedActivity::class.java, checked.javaClass)
        assertEquals("团建餐费", checked.text(R.id.tvMemo))
        assertEquals(View.VISIBLE, checked.view(R.id.tvSave).visibility)
    }

    @Test
    fun uncheckedDetailWhoseDataDoNotMatchShowsTheMismatchAndStaysOpen() {
        // 000000 differs from the verify code 543210 used by the other e-invoice checks, so the
        // stored entry cannot match when it is checked.
        val id = api.repeatInvoice(InvoiceRepeatBody(fpdm = "031001900111", fphm = "20000002", kprq = "20230516", jym = "000000"))
            .toBlocking().first().data.id
        InvoiceDetailUncheckActivity.start(host, id, false)
        val unchecked = opened()
        waitUntil { unchecked.text(R.id.tvInvoiceNum) == "20000002" }
        unchecked.view(R.id.tvCheck).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "查验不一致：未查到与所填信息相符的发票" }
        assertFalse(unchecked.isFinishing)
        // No Intent was started, so the mismatch stays on the unchecked screen.
        assertNull(TestSupport.nextStarted())
    }

    @Test
    fun uncheckedInvoiceSavedWithMemoThenDeleted() {
        val repeat = api.repeatInvoice(InvoiceRepeatBody(fpdm = "031001900111", fphm = "20000002", kprq = "20230516")).toBlocking().first()
        InvoiceDetailUncheckActivity.start(host, fromScan = true, bean = repeat)
        val entered = opened()
        (entered.view(R.id.tvMemo) as TextView).text = "文具"
        entered.view(R.id.tvSave).performClick()
        waitUntil { entered.isFinishing }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // The memo reached the server: fetching the stored id returns it.
        assertEquals("文具", detail(repeat.data.id).data.memo)

        InvoiceDetailUncheckActivity.start(host, repeat.data.id, false)
        val saved = opened()
        // Reopened by id, the screen reloads the saved memo before delete is used.
        waitUntil { saved.text(R.id.tvMemo) == "文具" }
        saved.view(R.id.tvTitleRight).performClick()
        confirm()
        waitUntil { saved.isFinishing }
        assertEquals("20404", detail(repeat.data.id).code)
    }

    @Test
    fun checkWithNoChecksLeftOffersTheUpgrade() {
        // This account has no checks left, so checking brings the upgrade hint instead of a
        // result.
        login(api.loginUser(UserLoginBody(telephone = "13900139000", password = "pass5678")).toBlocking().first().data.token)
        val id = api.repeatInvoice(InvoiceRepeatBody(fpdm = "031001900111", fphm = "20000002", kprq = "20230516")).toBlocking().first().data.id
        InvoiceDetailUncheckActivity.start(host, id, false)
        val unchecked = opened()
        waitUntil { unchecked.text(R.id.tvInvoiceNum) == "20000002" }
        unchecked.view(R.id.tvCheck).performClick()
        waitUntil { ShadowDialog.getLatestDialog() is HintDialog }
        val button = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvButton)
        assertEquals("立即升级", button.text.toString())
        button.performClick()
        // Pressing the upgrade button finishes the unchecked screen.
        assertTrue(unchecked.isFinishing)
    }

    private fun login(token: String) {
        UserInfoStore.token = token
        // Both stores are set, since screens and requests may read the token from either.
        UserPrefs.token = token
    }

    /**
     * Unused fields are sent empty: e-invoice and toll checks pass jym, while the other kinds pass
     * je.
     */
    private fun check(fpdm: String, fphm: String, kprq: String, je: String = "", jym: String = "") =
        api.checkInvoice(InvoiceCheckBody(fpdm = fpdm, fphm = fphm, kprq = kprq, je = je, jym = jym)).toBlocking().first()

    private fun detail(id: String) = api.getInvoiceDetail(InvoiceDetailBody(id)).toBlocking().first()

    private fun fromCheck(bean: InvoiceDetailBean): Activity {
        // true selects the check path, where the bean decides the screen.
        InvoiceNavigator.openDetail(host, true, bean = bean)
        return opened()
    }

    private fun fromList(id: String, fpzl: String): Activity {
        InvoiceNavigator.openDetail(host, false, id, fpzl = fpzl)
        // The list path loads by id, so the wait ends once the invoice number has appeared.
        return opened().also { a -> waitUntil { a.text(R.id.tvInvoiceNum).isNotEmpty() } }
    }

    private fun fee(detail: Activity): Activity {
        // The fee button opens the fee screen that matches the detail's kind.
        detail.view(R.id.tvFeeDetail).performClick()
        return opened()
    }

    private fun row(activity: Activity, list: Int, index: Int, id: Int): String {
        val rv = activity.view(list) as RecyclerView
        // RecyclerView children exist only once the adapter has data and a layout pass, so wait
        // until the index is laid out.
        waitUntil { rv.childCount > index }
        return rv.getChildAt(index).findViewById<TextView>(id).text.toString()
    }

    /**
     * The latest dialog must be the AlertDialog from the delete icon; the positive button
     * confirms.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    /**
     * Takes the next started Intent and opens it; this fails if nothing was started.
     */
    private fun opened() = TestSupport.open(TestSupport.nextStarted()!!)

    private fun Activity.view(id: Int): View = findViewById(id)

    private fun Activity.text(id: Int) = (view(id) as TextView).text.toString()
}
