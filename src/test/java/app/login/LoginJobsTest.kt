/*
 * Drives the login screens through Robolectric against the StubServer from TestSupport, checking
 * where each screen routes and what login state it stores. Each test builds an activity with
 * start, or opens one from a captured Intent with open. It acts on views through type and click,
 * then reads the next started Intent through started or assertStarted. click idles the main looper
 * after a tap so that toasts and started intents can be read. started polls with waitUntil, so a
 * start that follows a later server reply is still caught. setUp gives each test its own server
 * and an empty UserInfoStore, but it leaves UserPrefs as it is.
 */
package app.login

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import app.common.UserPrefs
import app.net.client.RetrofitClient
import app.user.UserInfoStore
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.common.FcWebActivity
import com.torretec.feeclouds.lite.login.activity.BindInfo1Activity
import com.torretec.feeclouds.lite.login.activity.BindInfo2Activity
import com.torretec.feeclouds.lite.login.activity.GuideActivity
import com.torretec.feeclouds.lite.login.activity.LoginActivity
import com.torretec.feeclouds.lite.login.activity.SplashActivity
import com.torretec.feeclouds.lite.main.MainActivity
import com.torretec.feeclouds.lite.net.body.UserLoginBody
import com.torretec.feeclouds.lite.wxapi.WXEntryActivity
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
import support.TestSupport.idle
import support.TestSupport.nextStarted
import support.TestSupport.open
import support.TestSupport.waitUntil

/** Splash, guide, phone and WeChat login and the bind flow, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    /**
     * Assigned anew in setUp; the bind test reads the verification code the server issued through
     * it.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestSupport.server()
        // Clearing the in-memory store keeps a token or phone loaded by an earlier test from
        // changing Splash's route.
        UserInfoStore.clear()
    }

    /**
     * setup() runs the activity through create, start and resume, so its views are inflated and
     * its listeners attached when it is returned.
     */
    private fun <T : Activity> start(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    private fun type(a: Activity, id: Int, s: String) = a.findViewById<EditText>(id).setText(s)

    /**
     * Returns the latest toast text, which can be left over from an earlier click when this click
     * shows none, so callers compare it only where a new toast is expected.
     */
    private fun click(a: Activity, id: Int): String? {
        a.findViewById<View>(id).performClick()
        idle()
        return ShadowToast.getTextOfLatestToast()
    }

    private fun started(): Intent {
        var intent: Intent? = null
        // The lambda keeps the first non-null Intent it sees, so intent!! below relies on
        // waitUntil returning only after that happened.
        waitUntil { nextStarted()?.also { intent = it } != null }
        return intent!!
    }

    /**
     * Compares class names rather than Intents, so extras and flags do not matter; a null
     * component throws instead of failing the assert.
     */
    private fun assertStarted(type: Class<*>): Intent = started().also { assertEquals(type.name, it.component!!.className) }

    /** What Splash opens after its delay. */
    private fun splashRoute(): String? {
        start(SplashActivity::class.java)
        // idle(500) lets Splash's delayed route fire; nextStarted is read once without waiting, so
        // a route taking longer shows up as null.
        idle(500)
        return nextStarted()?.component?.className
    }

    /** WeChat's answer to the auth request, delivered the way WeChat starts the entry activity. */
    private fun weChatAnswers(code: String): Activity {
        // The response is packed into extras the way the SDK packs it, with errCode 0 for success;
        // the code alone then decides which account the server reports.
        val extras = Bundle().also { SendAuth.Resp().apply { this.code = code; errCode = 0 }.toBundle(it) }
        return open(Intent(RuntimeEnvironment.getApplication(), WXEntryActivity::class.java).putExtras(extras))
    }

    private fun chooseDepartment(row: Int) {
        // The list dialog is the last one shown; idling before the click lets the list lay out its
        // rows, because getChildAt returns null for a row that is not laid out yet.
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        idle()
        list.performItemClick(list.getChildAt(row), row, row.toLong())
        idle()
    }

    @Test
    fun splashNeedsTokenAndPhoneForMain() {
        // With the guide done and a token stored but no phone, Splash must still route to login.
        UserPrefs.setGuided()
        UserPrefs.token = "demo-token-1"
        UserInfoStore.loadCachedData()
        assertEquals(LoginActivity::class.java.name, splashRoute())

        UserPrefs.phone = "13800138000"
        UserInfoStore.loadCachedData()
        // The cache may fill telephone only after loadCachedData returns, so the second route is
        // checked once the phone is visible.
        waitUntil { UserInfoStore.telephone.isNotEmpty() }
        assertEquals(MainActivity::class.java.name, splashRoute())
    }

    @Test
    fun guideLastPageRecordsGuideAndOpensLogin() {
        // The pager holds neighbouring pages as children too, so the click picks the one page
        // whose tvUser is visible; single() fails if none or several are.
        val pager = start(GuideActivity::class.java).findViewById<ViewPager>(R.id.viewPager)
        assertEquals(3, pager.adapter!!.count)
        pager.currentItem = 2
        idle()
        (0 until pager.childCount).map { pager.getChildAt(it).findViewById<TextView>(R.id.tvUser) }
            .single { it.visibility == View.VISIBLE }.performClick()
        idle()
        assertTrue(UserPrefs.isGuide)
        assertStarted(LoginActivity::class.java)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun phoneLoginStoresTokenAndOpensMain() {
        val login = start(LoginActivity::class.java)
        type(login, R.id.etPhoneNum, "13800138000")
        type(login, R.id.etPassword, "pass1234")
        // The NATIVE graphics mode on this test lets the screenshot render real pixels.
        TestSupport.screenshot(login, "login")
        click(login, R.id.tvPhoneLogin)
        assertStarted(MainActivity::class.java)
        // The stored token must be non-empty and equal to the in-memory one, so both stores are
        // written by the login.
        assertTrue(UserPrefs.token.isNotEmpty())
        assertEquals(UserPrefs.token, UserInfoStore.token)
    }

    @Test
    fun loginRefusals() {
        val login = start(LoginActivity::class.java)
        // The first tap on the icon unticks the agreement, which is then refused before the fields
        // are checked; the second tap ticks it again.
        click(login, R.id.ivPrivateIcon)
        assertEquals("请同意用户协议及隐私政策", click(login, R.id.tvPhoneLogin))
        click(login, R.id.ivPrivateIcon)
        type(login, R.id.etPhoneNum, "13800138000")
        assertEquals("账号或密码不能为空", click(login, R.id.tvPhoneLogin))
        type(login, R.id.etPassword, "wrong")
        click(login, R.id.tvPhoneLogin)
        // The wrong-password toast comes only after the server reply, hence the wait rather than
        // click's return value; no activity may start.
        waitUntil { ShadowToast.getTextOfLatestToast() == "手机号或密码错误" }
        assertNull(nextStarted())
    }

    @Test
    fun eyeShowsAndHidesPasswordAndClearEmptiesPhone() {
        val login = start(LoginActivity::class.java)
        val password = login.findViewById<EditText>(R.id.etPassword)
        type(login, R.id.etPhoneNum, "13800138000")
        type(login, R.id.etPassword, "abc")
        click(login, R.id.ivEye)
        assertFalse(password.transformationMethod is PasswordTransformationMethod)
        assertEquals(InputType.TYPE_CLASS_TEXT, password.inputType and InputType.TYPE_MASK_CLASS)
        // Showing the password switches the input class to plain text and keeps the cursor at the
        // end, 3 for the three typed characters.
        assertEquals(3, password.selectionEnd)
        click(login, R.id.ivEye)
        assertTrue(password.transformationMethod is PasswordTransformationMethod)
        click(login, R.id.ivClear)
        assertEquals("", login.findViewById<EditText>(R.id.etPhoneNum).text.toString())
        // Clearing empties both the field and the activity's account value.
        assertEquals("", login.account)
    }

    @Test
    fun privacyOpensWebPageWithUrlAndTitle() {
        click(start(LoginActivity::class.java), R.id.tvPrivate)
        val intent = assertStarted(FcWebActivity::class.java)
        // The privacy link passes the page address in the web_url extra; opening that Intent must
        // show the agreement title in the web page's header.
        assertEquals("https://app.example/privacy.html", intent.getStringExtra("web_url"))
        val web = open(intent)
        assertEquals("用户协议及隐私政策", web.findViewById<TextView>(R.id.tvTitleContent).text.toString())
    }

    @Test
    fun weChatLoginOfBoundAccountOpensMain() {
        click(start(LoginActivity::class.java), R.id.tvWeChatLogin)
        // The WeChat button shows a progress dialog that must stay up until the auth answer
        // arrives; the entry activity then hides it, starts main and finishes itself.
        val progress = ShadowDialog.getLatestDialog() as ProgressDialog
        assertTrue(progress.isShowing)
        val entry = weChatAnswers("wx-code-bound")
        assertFalse(progress.isShowing)
        assertStarted(MainActivity::class.java)
        assertTrue(entry.isFinishing)
        assertEquals(UserPrefs.token, UserInfoStore.token)
    }

    @Test
    fun newWeChatAccountBindsPhoneThenOpensMain() {
        val phone = "13700137000"
        // No login screen is opened: the entry activity alone must route an unknown WeChat code to
        // the first bind step.
        val entry = weChatAnswers("wx-code-new")
        val bind1 = open(assertStarted(BindInfo1Activity::class.java))
        assertTrue(entry.isFinishing)
        type(bind1, R.id.etPhoneNum, phone)
        click(bind1, R.id.tvSendVerifyCode)
        val send = bind1.findViewById<TextView>(R.id.tvSendVerifyCode)
        // After a send the button is disabled and shows a countdown that ends in the seconds
        // character.
        assertFalse(send.isEnabled)
        assertTrue(send.text.endsWith("秒"))
        // The code typed is the one the server issued for this phone, so the test never has to
        // know it in advance.
        waitUntil { server.lastCode(phone) != null }
        type(bind1, R.id.etVerifyCode, server.lastCode(phone)!!)
        click(bind1, R.id.tvConfirm)

        val bind2 = open(assertStarted(BindInfo2Activity::class.java))
        type(bind2, R.id.etPassword, "newpass1")
        type(bind2, R.id.etPassword2, "newpass1")
        type(bind2, R.id.etEmail, "new@example.com")
        click(bind2, R.id.llChoiceDepartment)
        chooseDepartment(1)
        // Row 1 of the department list is the name that the title must show afterwards.
        assertEquals("财务部", bind2.findViewById<TextView>(R.id.tvTitle).text.toString())
        click(bind2, R.id.tvConfirm)
        assertStarted(MainActivity::class.java)
        assertTrue(bind2.isFinishing)
        // A direct login call with the new password, blocking on its first emission, shows that
        // the bind reached the server; code "0" is treated as success.
        val relogin = RetrofitClient.api.loginUser(UserLoginBody(telephone = phone, password = "newpass1"))
        assertEquals("0", relogin.toBlocking().first().code)
    }

    @Test
    fun bindChecksInOrder() {
        val bind1 = start(BindInfo1Activity::class.java)
        // Each toast appears only when every earlier check passes, so the order of the type calls
        // decides which message comes next.
        assertEquals("请输入手机号", click(bind1, R.id.tvSendVerifyCode))
        type(bind1, R.id.etPhoneNum, "12345")
        assertEquals("手机号格式错误", click(bind1, R.id.tvSendVerifyCode))
        // A badly formatted phone must leave the send button enabled, so no countdown has started.
        assertTrue(bind1.findViewById<TextView>(R.id.tvSendVerifyCode).isEnabled)
        assertEquals("请输入验证码", click(bind1, R.id.tvConfirm))

        val bind2 = start(BindInfo2Activity::class.java)
        assertEquals("请输入密码", click(bind2, R.id.tvConfirm))
        type(bind2, R.id.etPassword, "a1")
        assertEquals("请再次输入密码", click(bind2, R.id.tvConfirm))
        type(bind2, R.id.etPassword2, "b2")
        assertEquals("请输入邮箱", click(bind2, R.id.tvConfirm))
        type(bind2, R.id.etEmail, "x@example.com")
        assertEquals("请选择部门", click(bind2, R.id.tvConfirm))
        click(bind2, R.id.llChoiceDepartment)
        chooseDepartment(0)
        // Mismatched passwords are reported last, only after a department is chosen, and no screen
        // may start.
        assertEquals("两次输入密码不一致", click(bind2, R.id.tvConfirm))
        assertNull(nextStarted())
    }
}
