/*
 * Tests the upgrade page inside MainActivity: plan prices, tabs, the pay dialog, WeChat payment
 * answers and the company application form, against a StubServer. setUp stores a token in
 * UserPrefs and loads it into UserInfoStore. Each test then calls openUpgrade, which builds
 * MainActivity, switches to the upgrade page and waits until the plan counts from the server are
 * shown. The controller is kept in main so that a test can pause and resume the activity. Payment
 * results reach the app only through WXPayEntryActivity, which weChatAnswers builds from a
 * serialised PayResp, while quota reads the server's count directly.
 */
package app.ui.edition.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import app.common.UserPrefs
import app.dialog.CompanyApplyDialog
import app.dialog.HintDialog
import app.dialog.ResultDialog
import app.dialog.UpgradePayDialog
import app.net.client.RetrofitClient
import app.user.UserInfoStore
import com.google.android.material.tabs.TabLayout
import com.tencent.mm.opensdk.modelpay.PayResp
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.main.MainActivity
import com.torretec.feeclouds.lite.net.body.EmptyBody
import com.torretec.feeclouds.lite.net.body.UserAppPayBody
import com.torretec.feeclouds.lite.wxapi.WXPayEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StubServer
import support.TestSupport
import support.TestSupport.idle
import support.TestSupport.waitUntil

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UpgradeJobsTest {
    private lateinit var server: StubServer
    /**
     * Assigned only in openUpgrade, so a must not be read before that call.
     */
    private lateinit var main: ActivityController<MainActivity>
    private val a get() = main.get()

    @Before
    fun setUp() {
        server = TestSupport.server()
        UserPrefs.token = "demo-token-1"
        // UserInfoStore is not cleared here; loadCachedData picks up the token just stored.
        UserInfoStore.loadCachedData()
    }

    /** Main's third nav button, then the personal tab's plans from user/upgrade/info. */
    private fun openUpgrade() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        a.findViewById<RadioButton>(R.id.rb2).performClick()
        // The nullable lookup lets the wait poll before the upgrade views exist; tvCount3 reading
        // 800 means the plans are bound.
        waitUntil { a.findViewById<TextView?>(R.id.tvCount3)?.text == "800" }
    }

    private fun click(id: Int) = a.findViewById<View>(id).performClick().also { idle() }
    private fun Dialog.click(id: Int) = findViewById<View>(id).performClick().also { idle() }
    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun latest() = ShadowDialog.getLatestDialog()
    /**
     * Blocks on a direct API call, bypassing the UI, to read the quota the server holds at that
     * moment.
     */
    private fun quota() = RetrofitClient.api.getQuota(EmptyBody()).toBlocking().first().data.quota

    /** WeChat answers the payment by starting WXPayEntryActivity with its response. */
    private fun weChatAnswers(errCode: Int) {
        // errCode 0 means success, and the test with -1 expects a failure result; idle(600) gives
        // the result dialog and any delayed closing time to run.
        val extras = Bundle().also { PayResp().apply { this.errCode = errCode }.toBundle(it) }
        Robolectric.buildActivity(WXPayEntryActivity::class.java, Intent().putExtras(extras)).setup()
        idle(600)
    }

    @Test
    fun upgradePageOpensOnPersonalTabAndShowsFreeFeatures() {
        openUpgrade()
        val tabs = a.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("免费版", "个人版", "企业版"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The page opens on the personal tab, index 1, not on the first tab.
        assertEquals(1, tabs.selectedTabPosition)
        TestSupport.screenshot(a, "upgrade_personal")
        tabs.getTabAt(0)!!.select()
        idle()
        val free = a.findViewById<View>(R.id.rvFreeContent)
        assertEquals(listOf("功能介绍", "电子发票查重", "杜绝重复报销", "备注明确来源", "发票有迹可循"), texts(free))
    }

    /**
     * Collects TextView texts depth-first in child order, so the expected list follows the layout
     * order.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theTappedPlanIsTheOneBoughtAlsoAfterAResume() {
        openUpgrade()
        assertEquals(listOf("100", "200", "400", "800"), listOf(R.id.tvCount0, R.id.tvCount1, R.id.tvCount2, R.id.tvCount3)
            .map { a.findViewById<TextView>(it).text.toString() })
        click(R.id.rlPrice2)
        // Tapping plan 2 shows its discount price; plan 0 is then picked, and the pay dialog shows
        // its price.
        assertEquals("480", a.findViewById<TextView>(R.id.tvDiscountPrice).text.toString())
        click(R.id.rlPrice0)
        click(R.id.tvUpgrade)
        val pay = latest() as UpgradePayDialog
        assertEquals("120", pay.text(R.id.tvTitlePrice))
        pay.click(R.id.ivClose)

        click(R.id.rlPrice3)
        main.pause().resume()
        // After the resume the marker is back on plan 0; the asserts below read the dialog kept
        // from the first tap.
        waitUntil { a.findViewById<View>(R.id.ivAngleIcon0).visibility == View.VISIBLE }
        click(R.id.tvUpgrade)
        assertEquals("120", pay.text(R.id.tvTitlePrice))
        assertEquals("查验额度：100次", pay.text(R.id.tvCount))
    }

    @Test
    fun aPlanOverThe2400LimitLeadsToTheCompanyTab() {
        // Two paid 800-check orders: 5 + 1600 = 1605 checks this year.
        repeat(2) {
            RetrofitClient.api.payByWeixin(UserAppPayBody("4")).toBlocking().first()
            assertTrue(server.markPaid(server.lastOrderId()!!))
        }
        openUpgrade()
        click(R.id.rlPrice3)
        click(R.id.tvUpgrade)
        val hint = latest() as HintDialog
        // Plan 3 would pass the yearly limit, so a hint naming the limit appears instead of the
        // pay dialog.
        assertTrue(hint.text(R.id.tvContent).contains("2400"))
        hint.click(R.id.tvButton)
        assertFalse(hint.isShowing)
        // The hint's button closes it and moves the pager to the company tab, index 2.
        assertEquals(2, a.findViewById<ViewPager>(R.id.viewPage).currentItem)

        a.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        click(R.id.rlPrice2)
        click(R.id.tvUpgrade)
        // Plan 2 on the personal tab stays within the limit and reaches the pay dialog.
        assertTrue(latest() is UpgradePayDialog)
    }

    @Test
    fun payAsksTheServerAndWeChatAndOnlyAPaidOrderAddsChecks() {
        openUpgrade()
        // The server may already hold an order, so a new one is recognised by a change in the last
        // order id.
        val seeded = server.lastOrderId()
        click(R.id.rlPrice1)
        click(R.id.tvUpgrade)
        val pay = latest() as UpgradePayDialog
        pay.click(R.id.tvButton)
        waitUntil { server.lastOrderId() != seeded }
        weChatAnswers(-1)
        assertEquals("支付失败", (latest() as ResultDialog).text(R.id.tv0))
        // A failed answer shows the failure result and closes the pay dialog.
        assertFalse(pay.isShowing)

        click(R.id.tvUpgrade)
        val first = server.lastOrderId()
        pay.click(R.id.tvButton)
        waitUntil { server.lastOrderId() != first }
        weChatAnswers(0)
        assertEquals("支付成功", (latest() as ResultDialog).text(R.id.tv0))
        // A success answer alone leaves the quota at 5; only marking the order paid on the server
        // adds the plan's 200 checks, giving 205.
        assertEquals("5", quota())
        assertTrue(server.markPaid(server.lastOrderId()!!))
        assertEquals("205", quota())
    }

    private fun openApply(): CompanyApplyDialog {
        openUpgrade()
        a.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        idle()
        click(R.id.tvApplyUser)
        return latest() as CompanyApplyDialog
    }

    @Test
    fun companyApplicationIsSentWithThePickedDepartment() {
        val apply = openApply()
        apply.findViewById<EditText>(R.id.etCompanyName).setText("示例科技有限公司")
        apply.findViewById<EditText>(R.id.etName).setText("王五")
        apply.findViewById<EditText>(R.id.etPhoneNum).setText("13700137000")
        apply.click(R.id.etPosition)
        val picker = latest() as AlertDialog
        picker.listView.performItemClick(null, 1, 1)
        idle()
        // List row 1 shows its department name in the field, while the server receives the
        // position as "2".
        assertEquals("财务部", apply.text(R.id.etPosition))
        apply.click(R.id.tvSubmit)
        waitUntil { latest() is ResultDialog }
        assertEquals("提交成功", latest().let { it as ResultDialog }.text(R.id.tv0))
        val sent = server.applications.single()
        assertEquals(listOf("示例科技有限公司", "王五", "13700137000", "2"),
            listOf("company_name", "name", "telephone", "position").map { sent.get(it).asString })
        // The dialog closes itself some time after the result, hence idle(600) before checking it.
        idle(600)
        assertFalse(apply.isShowing)
    }

    @Test
    fun applicationFieldsAreRequiredInFormOrder() {
        val apply = openApply()
        val steps = listOf(R.id.etCompanyName to "公司名称不能为空", R.id.etName to "名字不能为空", R.id.etPhoneNum to "电话不能为空")
        // Each submit reports the first empty field in form order, and then that field is filled,
        // so the next submit moves one field on.
        for ((field, message) in steps) {
            apply.click(R.id.tvSubmit)
            assertEquals(message, ShadowToast.getTextOfLatestToast())
            apply.findViewById<EditText>(field).setText("x")
        }
        apply.click(R.id.tvSubmit)
        // The department has no text input and is checked last; nothing is sent and the dialog
        // stays open.
        assertEquals("部门不能为空", ShadowToast.getTextOfLatestToast())
        idle(500)
        assertTrue(server.applications.isEmpty())
        assertTrue(apply.isShowing)
    }
}
