/*
 * Robolectric tests pin down the rules behind the detail screens, without any requests. Each test
 * builds an InvoiceDetailBean locally with bean(), varying only the result code and fpzl. It
 * starts a screen from host, then reads the Intent or opens the screen from
 * TestSupport.nextStarted().
 */
package app.invoice.detail

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailCheckedActivity
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailCheckedSecondCarActivity
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailCheckedVehicleActivity
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailUncheckActivity
import com.torretec.feeclouds.lite.net.bean.InvoiceDetailBean
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import support.TestSupport

/** The rules the detail screens rest on: the screen per invoice kind, the unchecked screen's second row, the "20202" mode. */
@RunWith(RobolectricTestRunner::class)
class InvoiceDetailRulesTest {
    /**
     * The plain activity used to start every screen; a fresh one is built for each test.
     */
    private lateinit var host: Activity

    @Before
    fun setUp() {
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @Test
    fun navigatorPicksTheScreenByKind() {
        val general = InvoiceDetailCheckedActivity::class.java
        // Kinds 01, 04, 10 and 14 share the general screen, while 03 and 15 get their own screens.
        val screens = mapOf("01" to general, "04" to general, "10" to general, "14" to general,
            "03" to InvoiceDetailCheckedVehicleActivity::class.java, "15" to InvoiceDetailCheckedSecondCarActivity::class.java)
        screens.forEach { (fpzl, screen) ->
            InvoiceNavigator.openDetail(host, false, "1", fpzl = fpzl)
            // The fpzl is passed as the assertion message, so a failure names the kind that broke.
            assertEquals(fpzl, screen.name, TestSupport.nextStarted()!!.component!!.className)
            // From a check the kind is the checked bean's, whatever fpzl says.
            InvoiceNavigator.openDetail(host, true, bean = bean("0", fpzl), fpzl = "03")
            assertEquals(fpzl, screen.name, TestSupport.nextStarted()!!.component!!.className)
        }
    }

    @Test
    fun uncheckedSecondRowFollowsTheKind() {
        // Kinds 04 and 10 show the bean's jym verbatim. The others show an amount: je 10 becomes
        // ¥10.00 for 01, 14 and 03, and cjhj 11 for 15 would show ¥11.00, so the assertions show
        // which field each kind reads.
        val rows = mapOf("04" to ("校验码" to "123456"), "10" to ("校验码" to "123456"), "01" to ("税前金额" to "¥10.00"),
            "14" to ("税前金额" to "¥10.00"), "03" to ("不含税价" to "¥10.00"), "15" to ("车价合计" to "¥10.00"))
        rows.forEach { (fpzl, row) ->
            InvoiceDetailUncheckActivity.start(host, fromScan = true, bean = bean("0", fpzl))
            val screen = opened()
            assertEquals(fpzl, row, screen.text(R.id.tvCheckCodeName) to screen.text(R.id.tvCheckCode))
        }
    }

    @Test
    fun code20202ShowsHintAndDeleteInsteadOfSave() {
        // For each kind, a 20202 bean shows the hint and delete and hides save, while a 0 bean
        // shows the reverse.
        listOf("01", "03", "15").forEach { fpzl ->
            InvoiceNavigator.openDetail(host, true, bean = bean("20202", fpzl))
            val known = opened()
            assertEquals(fpzl, listOf(View.VISIBLE, View.VISIBLE, View.GONE), known.shown(R.id.tvTopHint, R.id.tvTitleRight, R.id.tvSave))
            InvoiceNavigator.openDetail(host, true, bean = bean("0", fpzl))
            val fresh = opened()
            assertEquals(fpzl, listOf(View.GONE, View.GONE, View.VISIBLE), fresh.shown(R.id.tvTopHint, R.id.tvTitleRight, R.id.tvSave))
        }
    }

    /**
     * Every field is fixed except code and fpzl, so any difference between screens comes from
     * those two.
     */
    private fun bean(code: String, fpzl: String) = InvoiceDetailBean().also {
        it.code = code
        it.data = InvoiceDetailBean.DataBean().apply {
            id = "9"; check_id = "7"; this.fpzl = fpzl; je = "10"; se = "1"; jshj = "11"; cjhj = "11"; jym = "123456"
        }
    }

    private fun opened() = TestSupport.open(TestSupport.nextStarted()!!)

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Returns the visibilities in the order the ids are given, matching the expected lists above.
     */
    private fun Activity.shown(vararg ids: Int) = ids.map { findViewById<View>(it).visibility }
}
