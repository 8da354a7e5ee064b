/*
 * Robolectric tests that drive the app's "me" screens against StubServer, whose data setUp resets
 * before each test. Each test signs in through the API calls the app makes, opens activities from
 * intents, types into and clicks their views, and checks views, toasts, dialogs, the clipboard,
 * UserPrefs or a fresh API call. Navigation is followed through the application's queue of started
 * intents, one started() call per screen the app opens, in order. Meanwhile TestSupport.waitUntil
 * runs the main looper until replies and posted work have landed.
 */
package com.torretec.feeclouds.lite.me.activity

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.UserPrefs
import app.invoice.unwritten.MeFragment
import app.net.client.RetrofitClient
import app.user.UserInfoStore
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.tabs.TabLayout
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.common.FcWebActivity
import com.torretec.feeclouds.lite.login.activity.LoginActivity
import com.torretec.feeclouds.lite.main.MainActivity
import com.torretec.feeclouds.lite.net.bean.InvoiceOrderListBean
import com.torretec.feeclouds.lite.net.body.EmptyBody
import com.torretec.feeclouds.lite.net.body.InvoiceCheckBody
import com.torretec.feeclouds.lite.net.body.UserAppPayBody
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StubServer
import support.TestSupport
import support.TestSupport.waitUntil
import java.util.Calendar

/** The jobs of the "me" area, each from its own start, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MeJobsTest {
    /**
     * Assigned in setUp; tests read verification codes from it, mark orders paid and switch it
     * offline.
     */
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = TestSupport.server()
        // Takes intents off the started queue until it is empty, so started() and the assertNull
        // checks see only what this test causes.
        while (TestSupport.nextStarted() != null) Unit
    }

    /** Signs in the way LoginCallback stores it, and loads the profile the way MainActivity does. */
    private fun signIn(tel: String = "13800138000", pwd: String = "pass1234") {
        // toBlocking().first() waits on the test thread for the reply, so the token is stored
        // before any screen is opened.
        val token = RetrofitClient.api.loginUser(UserLoginBody(telephone = tel, password = pwd)).toBlocking().first().data.token
        UserInfoStore.token = token
        UserPrefs.token = token
        UserInfoStore.updateUserInfo(RetrofitClient.api.getUserInfo(EmptyBody()).toBlocking().first())
    }

    /**
     * True when the server accepts the pair (code "0"); the tests use it to prove a password or
     * phone change reached the server.
     */
    private fun canLogin(tel: String, pwd: String) =
        RetrofitClient.api.loginUser(UserLoginBody(telephone = tel, password = pwd)).toBlocking().first().code == "0"

    private fun started(): Intent {
        var i: Intent? = null
        // Pops one intent per looper round and keeps the first that is not null; if none comes in
        // 10 s, waitUntil fails the test, so a click that starts nothing shows up here.
        waitUntil { TestSupport.nextStarted()?.also { i = it } != null }
        return i!!
    }

    private fun <T : View> Activity.v(id: Int): T = findViewById(id)
    private fun Activity.type(id: Int, s: String) = v<EditText>(id).setText(s)
    private fun Activity.click(id: Int) = v<View>(id).performClick()
    /**
     * Only the latest toast is read, so each check must follow the click that shows its toast,
     * before another one is shown.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun mePageShowsProfileAndQuotaAndOpensItsScreens() {
        signIn()
        val main = TestSupport.open(Intent(app, MainActivity::class.java)) as FragmentActivity
        main.click(R.id.rb3)
        waitUntil { main.supportFragmentManager.fragments.any { it is MeFragment } }
        val me = main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().first().requireView()
        // Waits for the server's reply to reach the view before the other fields are read.
        waitUntil { me.findViewById<TextView>(R.id.tvCount).text == "5" }
        assertEquals("有效期：2024-01-01至2099-12-31", me.findViewById<TextView>(R.id.tvDate).text)
        assertEquals("张三", me.findViewById<TextView>(R.id.tvName).text)
        TestSupport.screenshot(main, "me-page")
        // Order matters: intents[4] and intents[5] below are read by index, so FcWebActivity and
        // AboutUsActivity must stay fifth and sixth.
        val targets = listOf(R.id.rlAmount to AmountDetailActivity::class, R.id.tvCompanyInfo to CompanyInfoActivity::class,
            R.id.tvOrderDetail to OrderDetailActivity::class, R.id.tvPersonalSet to PersonalSetActivity::class,
            R.id.tvUserHelper to FcWebActivity::class, R.id.tvAboutUs to AboutUsActivity::class)
        // Each click must start an activity before the next click, because started() takes intents
        // one at a time in click order.
        val intents = targets.map { (id, cls) -> me.findViewById<View>(id).performClick(); started().also { assertEquals(cls.java.name, it.component!!.className) } }
        assertEquals("https://user-help.example/", intents[4].getStringExtra("web_url"))
        val about = TestSupport.open(intents[5])
        assertTrue(about.v<TextView>(R.id.tvVersionCode).text.startsWith("V"))
        // The notice must hold "-" followed by the current year and a space, so this check follows
        // the device clock rather than a fixed year.
        assertTrue(about.v<TextView>(R.id.tvBq).text.contains("-${Calendar.getInstance().get(Calendar.YEAR)} "))
    }

    @Test
    fun quotaLogListsRowsRefreshesAndLoadsMore() {
        signIn()
        // 21 paid orders and one invoice check make more rows than one page holds (20, as the
        // refresh check at the end shows), so the list needs a second page.
        repeat(21) {
            RetrofitClient.api.payByWeixin(UserAppPayBody("1")).toBlocking().first()
            server.markPaid(server.lastOrderId()!!)
        }
        // Made after the payments; the rows checked below show it first and a purchase second.
        RetrofitClient.api.checkInvoice(InvoiceCheckBody(kprq = "20230710", fpdm = "144031920001", fphm = "40000004", je = "100000.00"))
            .toBlocking().first()
        val a = TestSupport.open(Intent(app, AmountDetailActivity::class.java)) as AmountDetailActivity
        val rv = a.v<RecyclerView>(R.id.rvAmountDetail)
        waitUntil { rv.findViewHolderForAdapterPosition(0) != null }
        val usage = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("发票代码：144031920001", usage.findViewById<TextView>(R.id.tvInvoiceCode).text)
        assertEquals("查验成功", usage.findViewById<TextView>(R.id.tvState).text)
        assertEquals("+100", rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tvCount).text)
        var pages = 0
        // onChanged fires only for notifyDataSetChanged, not for item-range notifications, so
        // pages counts full-list refreshes from here on.
        rv.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { pages++ }
        })
        // a load-more that fails is asked again for the same page, when the last row is bound again
        rv.setItemViewCacheSize(0)
        // Requests now go unanswered and server.dropped counts them, so the load-more posted by
        // binding row 19 fails.
        server.offline = true
        rv.scrollToPosition(19)
        // Waits until the request was dropped and the activity has cleared its loading flag, so
        // the failure was handled and a new request is allowed.
        waitUntil { server.dropped > 0 && !a.loading }
        server.offline = false
        // Scrolling away and back makes row 19 bind again, now with the server online.
        rv.scrollToPosition(0)
        TestSupport.idle(50)
        rv.scrollToPosition(19)
        waitUntil { a.items.size == 24 }
        assertEquals(2, a.items.last().itemType)
        // Binding the new last row asks for a third page; pages reaching 2 covers the second
        // page's refresh and the answer to that request, and the unchanged size shows it added
        // nothing.
        rv.scrollToPosition(23)
        waitUntil { pages == 2 }
        assertEquals(24, a.items.size)
        // a pull to refresh starts at the top of the list
        rv.scrollToPosition(0)
        waitUntil { rv.findViewHolderForAdapterPosition(0) != null }
        val srl = a.v<SwipeRefreshLayout>(R.id.srl)
        // onRefresh is called directly, which does not set the spinner, so the test sets it; the
        // wait below then proves the activity turns it off.
        srl.isRefreshing = true
        refreshListener(srl).onRefresh()
        waitUntil { !srl.isRefreshing }
        // A refresh reloads only the first page, so the 24 rows become 20, and the adapter's count
        // must agree with a.items.
        assertEquals(20, a.items.size)
        assertEquals(20, rv.adapter!!.itemCount)
    }

    @Test
    fun companyInfoEditsCopiesAndShares() {
        signIn()
        val a = TestSupport.open(Intent(app, CompanyInfoActivity::class.java)) as CompanyInfoActivity
        // The form is filled from the server's profile reply, so the test waits for the seeded
        // company name.
        waitUntil { a.v<EditText>(R.id.etCompanyName).text.toString() == "示例科技有限公司" }
        TestSupport.screenshot(a, "company-info")
        // The copy button puts the value checked below on the system clipboard, read back through
        // ClipboardManager.
        a.click(R.id.ivCopy1)
        val clip = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("91310000MA1FL00001", clip.primaryClip!!.getItemAt(0).text)
        val right = a.v<TextView>(R.id.tvTitleRight)
        assertEquals(View.VISIBLE, right.visibility)
        // Fields stay disabled until the title action is clicked; the same action then becomes the
        // save button.
        assertFalse(a.v<EditText>(R.id.etFeeNum).isEnabled)
        right.performClick()
        assertTrue(a.v<EditText>(R.id.etFeeNum).isEnabled)
        assertEquals("保存", right.text)
        // An empty name is refused with a toast while the screen stays in edit mode, so the next
        // click can save again.
        a.type(R.id.etCompanyName, "")
        right.performClick()
        assertEquals("请输入企业名称", toast())
        a.type(R.id.etCompanyName, "新名称有限公司")
        right.performClick()
        // The label returns to edit only after the server's reply, so this wait covers the round
        // trip.
        waitUntil { right.text == "编辑" }
        assertEquals("修改成功", toast())
        // Read back from the server, so the change is proved stored and not only shown.
        assertEquals("新名称有限公司", RetrofitClient.api.getUserInfo(EmptyBody()).toBlocking().first().data.company_name)
        a.click(R.id.tvShare0)
        assertTrue(a.shareDialog.isShowing)
        // Sharing to a friend builds weChatTitle from the saved values, so it must carry the new
        // name and the copied value.
        a.shareDialog.findViewById<View>(R.id.tvFriend)!!.performClick()
        assertTrue(a.weChatTitle.contains("新名称有限公司") && a.weChatTitle.contains("91310000MA1FL00001"))
    }

    @Test
    fun personalSettingsSavesEmailAndLogsOut() {
        signIn()
        // A var, because this screen finishes after saving and a second one is opened for the
        // logout.
        var a = TestSupport.open(Intent(app, PersonalSetActivity::class.java))
        assertEquals("张三", a.v<TextView>(R.id.tvName).text)
        assertEquals("zhangsan@example.com", a.v<EditText>(R.id.etEmail).text.toString())
        a.type(R.id.etEmail, "new@example.com")
        assertEquals(View.VISIBLE, a.v<View>(R.id.tvTitleRight).visibility)
        a.click(R.id.tvTitleRight)
        // Saving finishes the screen after the reply, which is what the test waits for.
        waitUntil { a.isFinishing }
        assertEquals("new@example.com", UserPrefs.email)
        assertEquals("new@example.com", RetrofitClient.api.getUserInfo(EmptyBody()).toBlocking().first().data.email)
        a = TestSupport.open(Intent(app, PersonalSetActivity::class.java))
        a.click(R.id.tvLogout)
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs what the confirm click posted, so the token is cleared and LoginActivity started
        // before the checks.
        TestSupport.idle()
        assertEquals("", UserPrefs.token)
        assertEquals(LoginActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun changePasswordFromPersonalSettings() {
        signIn()
        val set = TestSupport.open(Intent(app, PersonalSetActivity::class.java))
        set.click(R.id.tvResetPwd)
        val a = TestSupport.open(started())
        assertTrue(a is ResetPasswordActivity)
        a.type(R.id.etOldPassword, "pass1234")
        a.type(R.id.etNewPassword, "newpass1")
        a.type(R.id.etNewPassword2, "newpass2")
        a.click(R.id.tvConfirm)
        // A mismatch shows a toast and leaves the screen open, so the fields can be corrected and
        // confirmed again.
        assertEquals("两次密码不一致,请重新输入", toast())
        a.type(R.id.etNewPassword2, "newpass1")
        a.click(R.id.tvConfirm)
        waitUntil { a.isFinishing }
        assertTrue(canLogin("13800138000", "newpass1"))
    }

    @Test
    fun changePhoneTwice() {
        signIn()
        val set = TestSupport.open(Intent(app, PersonalSetActivity::class.java))
        // The second round starts from the number set by the first, so it only works if the first
        // change reached the server.
        for ((old, new) in listOf("13800138000" to "13700137000", "13700137000" to "13600136000")) {
            set.click(R.id.tvResetPhone)
            // Built with a controller kept in c instead of open, so the test can stop and restart
            // this screen while the second one runs.
            val c = Robolectric.buildActivity(ModifyPhone1Activity::class.java, started()).setup()
            val m1 = c.get()
            assertFalse(m1.isFinishing)
            m1.type(R.id.etPhoneNum, old)
            m1.click(R.id.tvSendVerifyCode)
            waitUntil { server.lastCode(old) != null }
            assertFalse(m1.v<TextView>(R.id.tvSendVerifyCode).isEnabled)
            m1.type(R.id.etVerifyCode, server.lastCode(old)!!)
            m1.click(R.id.tvConfirm)
            val next = started()
            // Stopping the first screen must give back its send button with its original label, as
            // the next two checks show.
            c.pause().stop()
            assertTrue(m1.v<TextView>(R.id.tvSendVerifyCode).isEnabled)
            assertEquals("发送验证码", m1.v<TextView>(R.id.tvSendVerifyCode).text)
            val m2 = TestSupport.open(next)
            m2.type(R.id.etPhoneNum, new)
            m2.click(R.id.tvSendVerifyCode)
            waitUntil { server.lastCode(new) != null }
            m2.type(R.id.etVerifyCode, server.lastCode(new)!!)
            m2.click(R.id.tvConfirm)
            waitUntil { m2.isFinishing }
            // Coming back to the first screen after the second one finished makes it finish too.
            c.restart().resume()
            waitUntil { m1.isFinishing }
        }
        assertTrue(canLogin("13600136000", "pass1234"))
    }

    @Test
    fun forgotPasswordFromLogin() {
        val login = TestSupport.open(Intent(app, LoginActivity::class.java))
        login.click(R.id.tvForgetPassword)
        val f1 = TestSupport.open(started())
        assertTrue(f1 is FindPassword1Activity)
        f1.type(R.id.etPhoneNum, "13800138000")
        f1.click(R.id.tvSendVerifyCode)
        waitUntil { server.lastCode("13800138000") != null }
        f1.type(R.id.etVerifyCode, server.lastCode("13800138000")!!)
        f1.click(R.id.tvConfirm)
        val f2 = TestSupport.open(started())
        assertTrue(f2 is FindPassword2Activity)
        f2.type(R.id.etPassword, "reset123")
        f2.type(R.id.etPassword2, "reset123")
        f2.click(R.id.tvConfirm)
        assertEquals(LoginActivity::class.java.name, started().component!!.className)
        assertTrue(canLogin("13800138000", "reset123"))
    }

    @Test
    fun ordersThenIssueAnInvoiceThenItsDetailPdfAndHistory() {
        signIn()
        val orders = TestSupport.open(Intent(app, OrderDetailActivity::class.java)) as OrderDetailActivity
        val orv = orders.v<RecyclerView>(R.id.rvOrderDetail)
        // Waits for a second bound row, so at least two orders are listed before the first is
        // checked.
        waitUntil { orv.findViewHolderForAdapterPosition(1) != null }
        assertEquals("支付成功", orv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvState).text)
        orders.click(R.id.tvWriteInvoice)
        val write = TestSupport.open(started()) as WriteInvoiceActivity
        val rv = write.mFragments[0].requireView().findViewById<RecyclerView>(R.id.rvUnWriteInvoice)
        // Exactly one order can still be invoiced; clicking its row selects it.
        waitUntil { rv.adapter!!.itemCount == 1 && rv.findViewHolderForAdapterPosition(0) != null }
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        write.click(R.id.tvNext)
        val nextIntent = started()
        assertNull(TestSupport.nextStarted())
        assertEquals("1", nextIntent.getStringExtra("order_id"))
        // The price is sent as text in Double's form, so 120 arrives as "120.0" and fills the
        // amount field unchanged.
        assertEquals("120.0", nextIntent.getStringExtra("order_price"))
        val next = TestSupport.open(nextIntent)
        assertEquals("120.0", next.v<EditText>(R.id.etInvoicePrice).text.toString())
        next.click(R.id.llHeadType)
        latestDialog().listView.performItemClick(null, 1, 1)
        assertEquals("个人", next.v<EditText>(R.id.etHeadType).text.toString())
        mapOf(R.id.etHead to "抬头公司", R.id.etTaxNum to "TAX001", R.id.etAddress to "地址1号", R.id.etPhoneNum to "010-1234",
            R.id.etBankName to "某银行", R.id.etAccount to "62220001", R.id.etEmail to "buyer@example.com", R.id.etMemo to "备注")
            .forEach { (id, s) -> next.type(id, s) }
        next.click(R.id.tvSubmit)
        val success = TestSupport.open(started())
        assertTrue(success is WriteInvoiceSuccessActivity)
        success.click(R.id.tvInvoiceHistory)
        val history = TestSupport.open(started()) as InvoiceHistoryActivity
        // The history lists two issues; rows[0] is taken as the one just made, as the head and
        // fields checked below confirm.
        waitUntil { history.rows.size == 2 }
        val detail = TestSupport.open(Intent(app, WriteInvoiceDetailActivity::class.java).putExtra("issue_id", history.rows[0].id))
        waitUntil { detail.v<TextView>(R.id.tvHead).text == "抬头公司" }
        assertEquals("TAX001", detail.v<TextView>(R.id.tvTaxNum).text)
        assertEquals("地址1号\n010-1234", detail.v<TextView>(R.id.tvAddressPhone).text)
        assertEquals("某银行\n62220001", detail.v<TextView>(R.id.tvBankAndNum).text)
        assertEquals("buyer@example.com", detail.v<TextView>(R.id.tvEmail).text)
        assertEquals("备注", detail.v<TextView>(R.id.tvMemo).text)
        assertEquals("1张发票，含1个订单", detail.v<TextView>(R.id.tvBottomHint).text)
        detail.click(R.id.rlInvoiceHead)
        val pdf = TestSupport.open(started())
        assertEquals("issue_${history.rows[0].id}.pdf", pdf.v<PDFView>(R.id.pdfView).text)
        detail.click(R.id.llBottomHint)
        val own = TestSupport.open(started()) as OrderDetailActivity
        // Opened from the detail, the order list holds only this issue's one order and hides the
        // write-invoice button.
        assertEquals(1, own.orders.size)
        assertEquals(View.GONE, own.v<View>(R.id.tvWriteInvoice).visibility)
    }

    @Test
    fun historyTabOpensAnIssueWithoutPdf() {
        signIn()
        val write = TestSupport.open(Intent(app, WriteInvoiceActivity::class.java)) as WriteInvoiceActivity
        write.v<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val rv = write.mFragments[1].requireView().findViewById<RecyclerView>(R.id.rvUnWriteInvoice)
        waitUntil { rv.findViewHolderForAdapterPosition(0) != null }
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = TestSupport.open(started())
        waitUntil { detail.v<TextView>(R.id.tvHead).text == "示例科技有限公司" }
        assertEquals(View.GONE, detail.v<View>(R.id.rlInvoiceHead).visibility)
        // performClick runs the listener even on a GONE view, so the missing file is still
        // reported by toast.
        detail.click(R.id.rlInvoiceHead)
        assertEquals("暂无此文件", toast())
    }

    // Rules the jobs rest on.

    @Test
    fun passwordChecks() {
        val a = TestSupport.open(Intent(app, FindPassword2Activity::class.java))
        a.click(R.id.tvConfirm)
        assertEquals("请输入密码", toast())
        a.type(R.id.etPassword, "abc123")
        a.click(R.id.tvConfirm)
        assertEquals("请再次输入密码", toast())
        a.type(R.id.etPassword2, "abc124")
        a.click(R.id.tvConfirm)
        assertEquals("两次密码不一致", toast())
    }

    @Test
    fun phoneAndCodeChecks() {
        val m2 = TestSupport.open(Intent(app, ModifyPhone2Activity::class.java))
        m2.click(R.id.tvSendVerifyCode)
        assertEquals("请输入手机号", toast())
        // A number starting with 12 is refused, and the send button stays enabled.
        m2.type(R.id.etPhoneNum, "12345678901")
        m2.click(R.id.tvSendVerifyCode)
        assertEquals("手机号不合法", toast())
        assertTrue(m2.v<TextView>(R.id.tvSendVerifyCode).isEnabled)
        val f1 = TestSupport.open(Intent(app, FindPassword1Activity::class.java))
        f1.type(R.id.etPhoneNum, "1380013800")
        f1.click(R.id.tvSendVerifyCode)
        assertEquals("手机号格式错误", toast())
        f1.type(R.id.etPhoneNum, "13800138000")
        f1.click(R.id.tvConfirm)
        assertEquals("请输入验证码", toast())
        // A wrong code is rejected by the server, so the toast comes after a reply and no next
        // screen is started.
        f1.type(R.id.etVerifyCode, "000000")
        f1.click(R.id.tvConfirm)
        waitUntil { toast() == "验证码错误" }
        assertNull(TestSupport.nextStarted())
    }

    @Test
    fun orderSelectionAndTotal() {
        signIn()
        val write = TestSupport.open(Intent(app, WriteInvoiceActivity::class.java)) as WriteInvoiceActivity
        // Cast to reach the fragment's rows and adapter, which the test replaces with its own
        // three orders.
        val f = write.mFragments[0] as app.invoice.unwritten.UnwrittenInvoiceFragment
        val rv = f.requireView().findViewById<RecyclerView>(R.id.rvUnWriteInvoice)
        waitUntil { rv.findViewHolderForAdapterPosition(0) != null }
        f.rows.clear()
        // the first row, with a pay state other than 1 or 2, takes the view of the paid row shown before
        listOf("7" to 0.1, "8" to 0.2, "9" to 5.0).forEach { (id, p) -> f.rows.add(InvoiceOrderListBean.DataBean.RowsBean().also {
            it.id = id; it.price = p; it.order_name = "订单$id"; it.order_number = id; it.create_time = ""; it.pay_success = if (id == "7") "0" else "1"
        }) }
        f.mAdapter.notifyDataSetChanged()
        waitUntil { rv.findViewHolderForAdapterPosition(2) != null }
        assertEquals("", rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvState).text.toString())
        write.click(R.id.tvNext)
        assertEquals("请选择订单", toast())
        // Rows 0 and 1 are selected and row 2 is clicked twice, which deselects it, so only orders
        // 7 and 8 remain.
        listOf(0, 1, 2, 2).forEach { rv.findViewHolderForAdapterPosition(it)!!.itemView.performClick() }
        write.click(R.id.tvNext)
        val i = started()
        assertEquals("7,8", i.getStringExtra("order_id"))
        // 0.1 + 0.2 as doubles is 0.30000000000000004, so "0.3" shows the total is rounded or
        // summed exactly before it is sent.
        assertEquals("0.3", i.getStringExtra("order_price"))
    }

    @Test
    fun emptyQuotaLogRefreshStopsTheSpinner() {
        signIn("13900139000", "pass5678")
        val a = TestSupport.open(Intent(app, AmountDetailActivity::class.java)) as AmountDetailActivity
        val srl = a.v<SwipeRefreshLayout>(R.id.srl)
        srl.isRefreshing = true
        refreshListener(srl).onRefresh()
        waitUntil { !srl.isRefreshing }
        assertEquals(0, a.v<RecyclerView>(R.id.rvAmountDetail).adapter!!.itemCount)
    }

    /**
     * SwipeRefreshLayout keeps its listener in the private field mListener with no getter, so
     * reflection fetches it and the test calls onRefresh without a drag gesture.
     */
    private fun refreshListener(srl: SwipeRefreshLayout) =
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").also { it.isAccessible = true }
            .get(srl) as SwipeRefreshLayout.OnRefreshListener
}
