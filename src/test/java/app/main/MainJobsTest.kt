/*
 * Exercises MainActivity and its invoice list fragment through Robolectric against a StubServer,
 * with a fixed token and a cleared InvoiceQueryState, so each test starts logged in and
 * unfiltered. Most tests begin with openList, which switches to the list page and waits for the
 * first load. reload wraps any action that causes a list request: it clears the marquee and waits
 * for it to be filled again, which is how these tests tell that a response was shown. row scrolls
 * a position into view before reading it, because RecyclerView only binds visible positions, and
 * frames keeps drawing the window so drawer slides finish. Filter fields live on the activity,
 * while results are read from the fragment and from InvoiceQueryState.
 */
package app.main

import android.app.DatePickerDialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.dialog.HintDialog
import app.invoice.input.InputFragment
import app.invoice.list.InvoiceListFragment
import app.invoice.list.RefreshListener
import app.net.client.RetrofitClient
import app.user.UserInfoStore
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailCheckedActivity
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailUncheckActivity
import com.torretec.feeclouds.lite.main.MainActivity
import com.torretec.feeclouds.lite.net.body.InvoiceRepeatBody
import com.zhy.view.flowlayout.TagFlowLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StubServer
import support.TestSupport
import support.TestSupport.waitUntil
import java.util.Calendar

/** Main screen, invoice list, filter drawer, export and delete. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainJobsTest {

    /**
     * Assigned in setUp; tests use its offline switch, its dropped count and the export requests
     * it records.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestSupport.server()
        UserInfoStore.clear()
        // The token is set directly on UserInfoStore instead of by logging in.
        UserInfoStore.token = "demo-token-1"
        // InvoiceQueryState is a shared object, so it is cleared to keep one test's filters out of
        // the next.
        InvoiceQueryState.clear()
    }

    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun MainActivity.page(): Int = findViewById<ViewPager2>(R.id.viewPage2).currentItem

    /**
     * Counts as locked for any mode other than unlocked on the right-side drawer; the tests expect
     * it unlocked only on page 1.
     */
    private fun MainActivity.drawerLocked() =
        findViewById<DrawerLayout>(R.id.drawerLayout).getDrawerLockMode(Gravity.RIGHT) != DrawerLayout.LOCK_MODE_UNLOCKED

    /** Main switched to the list page by the bottom bar, with page 1 loaded. */
    private fun openList(): Pair<MainActivity, InvoiceListFragment> {
        val a = main()
        a.findViewById<View>(R.id.rb1).performClick()
        // The fragment can be attached before its view exists, so the wait also needs view !=
        // null.
        waitUntil { a.supportFragmentManager.fragments.any { it is InvoiceListFragment && it.view != null } }
        val f = a.supportFragmentManager.fragments.filterIsInstance<InvoiceListFragment>().first()
        // Waits for both the first page's marquee and the profile email, because the export prompt
        // later shows that email.
        waitUntil { f.text(R.id.tvMarquee).isNotEmpty() && UserInfoStore.email.isNotEmpty() }
        return a to f
    }

    /** Draws frames, which is what moves the drawer's slide on. */
    private fun MainActivity.frames() {
        val v = window.decorView
        // The bitmap takes the decor view's size, so the window must already be laid out; 40 draws
        // with 20 ms idles give the drawer about 800 ms of frames.
        val canvas = Canvas(Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888))
        repeat(40) { v.draw(canvas); TestSupport.idle(20) }
    }

    private fun InvoiceListFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    /** Runs the action and waits for the list response it causes. */
    private fun InvoiceListFragment.reload(action: () -> Unit) {
        requireView().findViewById<RecyclerView>(R.id.rvInvoiceList).scrollToPosition(0)
        TestSupport.idle(50)
        // Clearing the marquee makes the wait below meaningful: it only becomes non-empty again
        // once the list shows a new response.
        requireView().findViewById<TextView>(R.id.tvMarquee).text = ""
        action()
        waitUntil { text(R.id.tvMarquee).isNotEmpty() }
    }

    private fun InvoiceListFragment.click(id: Int) = requireView().findViewById<View>(id).performClick()

    private fun InvoiceListFragment.row(i: Int): View {
        val rv = requireView().findViewById<RecyclerView>(R.id.rvInvoiceList)
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the scroll and a short idle come first.
        rv.scrollToPosition(i)
        TestSupport.idle(50)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun pickDate(y: Int, m: Int, d: Int) {
        // Months are zero-based here, so pickDate(2023, 3, 1) sets the first of April, which
        // filterSearchesAndResets reads back in kprqRange.
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(y, m, d)
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        TestSupport.idle()
    }

    @Test
    fun mainPagesProfileDrawerAndBack() {
        val a = main()
        waitUntil { UserInfoStore.email == "zhangsan@example.com" }
        assertEquals(0, a.page())
        assertTrue(a.supportFragmentManager.fragments.any { it is InputFragment })
        assertTrue(a.drawerLocked())
        // rb1 to rb3 map to pages 1 to 3; going back to rb1 checks that page 1 unlocks the drawer
        // again.
        for ((rb, page) in listOf(R.id.rb1 to 1, R.id.rb2 to 2, R.id.rb3 to 3, R.id.rb1 to 1)) {
            a.findViewById<View>(rb).performClick()
            TestSupport.idle(50)
            assertEquals(page, a.page())
            assertEquals(page != 1, a.drawerLocked())
        }
        a.openDrawer()
        a.frames()
        assertTrue(a.isDrawerOpen)
        // The first back closes the open drawer without leaving; the second only shows the
        // press-again toast; the third finishes the activity.
        a.onBackPressed()
        a.frames()
        assertFalse(a.findViewById<DrawerLayout>(R.id.drawerLayout).isDrawerOpen(Gravity.RIGHT))
        assertFalse(a.isFinishing)
        a.onBackPressed()
        assertEquals("再次点击退出应用", ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun listPagesSortsAndOpensRows() {
        // 20 more invoices, so the list has two pages of 20
        for (n in 1..20) RetrofitClient.api.repeatInvoice(
            InvoiceRepeatBody(fpdm = "044031900104", fphm = "%08d".format(20000000 + n), kprq = "2023-01-%02d".format(n))
        ).toBlocking().first()
        // Two seeded invoices plus the 20 repeats make 22, and the first load shows a page of 20.
        val (a, f) = openList()
        TestSupport.screenshot(a, "invoice-list")
        assertEquals(20, f.invoices.size)
        // a load-more that fails is asked again for the same page, when the last row is bound again
        f.requireView().findViewById<RecyclerView>(R.id.rvInvoiceList).setItemViewCacheSize(0)
        server.offline = true
        f.row(19)
        // The wait ends once a request was dropped and the fragment has left its loading-more
        // state, so the retry is not held back by a pending load.
        waitUntil { server.dropped > 0 && !f.loadingMore }
        server.offline = false
        f.reload { f.row(19) }
        // The retry brings page 2: 20 + 2 rows gives 22 and pageNo 2.
        assertEquals(22, f.invoices.size)
        assertEquals(2, f.pageNo)
        f.row(21)
        TestSupport.idle(500)
        // Binding the last row of the two-row second page must not request another page within 500
        // ms.
        assertEquals(2, f.pageNo)
        // A refresh goes back to page 1 and replaces the rows with the first 20.
        f.reload { RefreshListener(f).onRefresh() }
        assertEquals(20, f.invoices.size)
        // invoice date ascending, then descending; each sort shows page 1
        f.reload { f.row(19) }
        f.reload { f.click(R.id.tvKprq) }
        assertEquals(1, f.pageNo)
        assertFalse(f.editMode)
        // Ascending invoice date starts at the earliest repeated invoice; the second tap on the
        // same header reverses the order.
        assertEquals("2023-01-01", f.invoices.first().kprq)
        f.reload { f.click(R.id.tvKprq) }
        assertEquals("2023-04-20", f.invoices.first().kprq)
        f.reload { f.click(R.id.tvCreateTime) }
        // On the first tap on the entry-time header the newly repeated invoices come first; the
        // second tap puts the two seeded ones, ids 1 and 2, first.
        assertTrue(f.invoices.first().create_time > "2024-01-06")
        f.reload { f.click(R.id.tvCreateTime) }
        assertEquals(listOf("1", "2"), f.invoices.take(2).map { it.id })
        f.row(0).performClick()
        var started = TestSupport.nextStarted()!!
        // Row 0, invoice 1, opens the checked detail screen with invoice_id, while row 1, invoice
        // 2, opens the unchecked one with a different extra key.
        assertEquals(InvoiceDetailCheckedActivity::class.java.name, started.component!!.className)
        assertEquals("1", started.getStringExtra("invoice_id"))
        f.row(1).performClick()
        started = TestSupport.nextStarted()!!
        assertEquals(InvoiceDetailUncheckActivity::class.java.name, started.component!!.className)
        assertEquals("2", started.getStringExtra("invoice_id_uncheck"))
    }

    @Test
    fun filterSearchesAndResets() {
        val (a, f) = openList()
        // Unfiltered, the list holds the two seeded invoices.
        assertEquals(2, f.invoices.size)
        f.click(R.id.tvFilter)
        a.frames()
        assertTrue(a.findViewById<DrawerLayout>(R.id.drawerLayout).isDrawerOpen(Gravity.RIGHT))
        // Month 3 is April and month 0 is January; index 1 in each tag layout is the second tag.
        a.findViewById<EditText>(R.id.tvInvoiceNum).setText("1000")
        a.findViewById<EditText>(R.id.tvInvoiceCode).setText("0440")
        a.findViewById<View>(R.id.tvKprqStart).performClick()
        pickDate(2023, 3, 1)
        a.findViewById<View>(R.id.tvKprqEnd).performClick()
        pickDate(2023, 3, 30)
        a.findViewById<View>(R.id.tvCreateTimeStart).performClick()
        pickDate(2024, 0, 1)
        a.findViewById<View>(R.id.tvCreateTimeEnd).performClick()
        pickDate(2024, 0, 31)
        a.findViewById<TagFlowLayout>(R.id.flowLayoutInvoice).getChildAt(1).performClick()
        a.findViewById<TagFlowLayout>(R.id.flowLayoutCheck).getChildAt(1).performClick()
        f.reload { a.findViewById<View>(R.id.tvSelect).performClick() }
        with(InvoiceQueryState) {
            // Ranges are stored as start and end joined by a comma; type tag 1 alone gives two
            // codes, and status tag 1 gives "0".
            assertEquals(listOf("1000", "0440", "2023-04-01,2023-04-30", "2024-01-01,2024-01-31", "04,11", "0"),
                listOf(invoiceNum, invoiceCode, kprqRange, createTimeRange, invoiceTags, checkTags))
        }
        // Only invoice 2 passes every filter.
        assertEquals(listOf("2"), f.invoices.map { it.id })
        // The search also closes the drawer, which shows once frames have run.
        a.frames()
        assertFalse(a.findViewById<DrawerLayout>(R.id.drawerLayout).isDrawerOpen(Gravity.RIGHT))
        a.findViewById<View>(R.id.tvReset).performClick()
        assertEquals("", a.findViewById<TextView>(R.id.tvKprqStart).text.toString())
        assertEquals("", a.findViewById<EditText>(R.id.tvInvoiceNum).text.toString())
        // Reset clears the stored start millis as well as the texts; summing the two starts checks
        // both are zero.
        assertEquals(0L, a.kprqStartMillis + a.createTimeStartMillis)
        assertTrue(a.findViewById<TagFlowLayout>(R.id.flowLayoutInvoice).selectedList.isEmpty())
        assertTrue(a.findViewById<TagFlowLayout>(R.id.flowLayoutCheck).selectedList.isEmpty())
        // Concatenating three query fields checks that all of them are empty at once.
        assertEquals("", InvoiceQueryState.invoiceNum + InvoiceQueryState.kprqStart + InvoiceQueryState.invoiceTags)
        f.reload { a.findViewById<View>(R.id.tvSelect).performClick() }
        // Searching after the reset shows both invoices again.
        assertEquals(2, f.invoices.size)
    }

    @Test
    fun filterRules() {
        val a = main()
        // tags: several types join their codes; one status tag filters, both do not
        val types = a.findViewById<TagFlowLayout>(R.id.flowLayoutInvoice)
        val checks = a.findViewById<TagFlowLayout>(R.id.flowLayoutCheck)
        // Type tags 1, 2 and 5 give four codes, because tag 1 stands for two; status tag 0 gives
        // "1".
        listOf(1, 2, 5).forEach { types.getChildAt(it).performClick() }
        checks.getChildAt(0).performClick()
        assertTrue(types.getChildAt(1).isSelected)
        // collectQueryParams copies the selection into InvoiceQueryState without sending a search.
        a.collectQueryParams()
        assertEquals("04,11,01,15" to "1", InvoiceQueryState.invoiceTags to InvoiceQueryState.checkTags)
        checks.getChildAt(1).performClick()
        a.collectQueryParams()
        assertEquals("", InvoiceQueryState.checkTags)
        // a future day is refused; an end before its own start takes the start
        val next = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        a.findViewById<View>(R.id.tvKprqStart).performClick()
        pickDate(next.get(Calendar.YEAR), next.get(Calendar.MONTH), next.get(Calendar.DAY_OF_MONTH))
        assertEquals("选择日期不能超过当前日期", ShadowToast.getTextOfLatestToast())
        // A refused date leaves the start field empty.
        assertEquals("", a.findViewById<TextView>(R.id.tvKprqStart).text.toString())
        a.findViewById<View>(R.id.tvKprqStart).performClick()
        pickDate(2023, 5, 10)
        a.findViewById<View>(R.id.tvKprqEnd).performClick()
        pickDate(2023, 5, 1)
        assertEquals("结束日期不能小于开始日期", ShadowToast.getTextOfLatestToast())
        // Month 5 is June: an end on the 1st before a start on the 10th is replaced by the start.
        assertEquals("2023-06-10", InvoiceQueryState.kprqEnd)
        // the entry-date end is checked against the entry-date start, not the invoice-date start
        a.findViewById<View>(R.id.tvCreateTimeEnd).performClick()
        pickDate(2023, 5, 1)
        // With no entry-date start yet, an end on the 1st is accepted even though the invoice-date
        // start is the 10th.
        assertEquals("2023-06-01", InvoiceQueryState.createTimeEnd)
        a.findViewById<View>(R.id.tvCreateTimeStart).performClick()
        pickDate(2023, 5, 5)
        a.findViewById<View>(R.id.tvCreateTimeEnd).performClick()
        pickDate(2023, 5, 2)
        // Once the entry-date start is the 5th, an end on the 2nd becomes the 5th.
        assertEquals("2023-06-05", InvoiceQueryState.createTimeEnd)
        // after a reset the old starts no longer refuse an end date
        a.findViewById<View>(R.id.tvReset).performClick()
        a.findViewById<View>(R.id.tvKprqEnd).performClick()
        pickDate(2023, 0, 1)
        // January 1st lies before both old starts, so its being kept shows the reset cleared them.
        assertEquals("2023-01-01", InvoiceQueryState.kprqEnd)
    }

    @Test
    fun exportSelectedRows() {
        val (a, f) = openList()
        // tvEdit shows the edit buttons; choosing export shows the activity's bottom bar labelled
        // for export and a check icon on each row.
        f.click(R.id.tvEdit)
        assertEquals(View.VISIBLE, f.requireView().findViewById<View>(R.id.llEditView).visibility)
        f.click(R.id.tvExport)
        TestSupport.idle(50)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.includeInvoiceEdit).visibility)
        assertEquals("导出", a.findViewById<TextView>(R.id.tvStatus).text.toString())
        assertEquals(View.VISIBLE, f.row(0).findViewById<View>(R.id.ivCheckStatus).visibility)
        // nothing checked: no prompt
        a.findViewById<View>(R.id.tvStatus).performClick()
        assertEquals("请选择票据", ShadowToast.getTextOfLatestToast())
        // In select mode a row tap toggles isCheck instead of opening the detail screen.
        f.row(1).performClick()
        assertEquals(listOf(false, true), f.invoices.map { it.isCheck })
        a.findViewById<View>(R.id.tvStatus).performClick()
        val dialog = ShadowDialog.getLatestDialog() as HintDialog
        // The prompt counts the checked rows and names the profile email loaded by openList.
        assertEquals("已经选择1条,导出至邮箱zhangsan@example.com", dialog.findViewById<TextView>(R.id.tvContent).text.toString())
        f.reload { dialog.findViewById<View>(R.id.tvButton).performClick() }
        // Only the checked invoice's id is sent.
        assertEquals("1", server.exports.single().get("invoice_ids").asString)
        assertEquals("导出成功", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, a.findViewById<View>(R.id.includeInvoiceEdit).visibility)
        assertEquals("编辑", f.text(R.id.tvEdit))
        // After the export, edit mode ends: the bar is hidden, the button label is back and no row
        // shows its check icon.
        assertFalse(f.invoices.any { it.isShow })
    }

    @Test
    fun deleteAllRowsAndCancelSelectMode() {
        val (a, f) = openList()
        // 取消 leaves select mode and hides the check boxes again
        f.click(R.id.tvEdit)
        f.click(R.id.tvDelete)
        assertEquals("删除", a.findViewById<TextView>(R.id.tvStatus).text.toString())
        f.row(0).performClick()
        // Tapping tvEdit again while selecting cancels; the short idle lets rows rebind without
        // their icons.
        f.click(R.id.tvEdit)
        TestSupport.idle(50)
        assertEquals(View.GONE, f.row(0).findViewById<View>(R.id.ivCheckStatus).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.includeInvoiceEdit).visibility)
        // Cancelling also unchecks the row that was checked.
        assertFalse(f.invoices.any { it.isCheck })
        f.click(R.id.tvEdit)
        f.click(R.id.tvDelete)
        // 全选 checks every row, like the icon beside it, and opens no prompt
        a.findViewById<View>(R.id.tvSelectAll).performClick()
        assertTrue(f.invoices.all { it.isCheck })
        // The label switches to the cancel-all text, and the bar's check icon then clears every
        // row.
        assertEquals("取消全选", a.findViewById<TextView>(R.id.tvSelectAll).text.toString())
        a.findViewById<View>(R.id.ivCheckStatus).performClick()
        assertFalse(f.invoices.any { it.isCheck })
        a.findViewById<View>(R.id.tvSelectAll).performClick()
        a.findViewById<View>(R.id.tvStatus).performClick()
        // Delete asks for confirmation in an AlertDialog; its positive button sends the request
        // and the list reloads.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        f.reload { dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick() }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assertTrue(f.invoices.isEmpty())
        // After deleting every row the list is empty and the marquee count reads zero.
        assertTrue(f.text(R.id.tvMarquee).startsWith("共：0张"))
    }
}
