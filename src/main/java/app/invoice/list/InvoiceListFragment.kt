/*
 * Runs a paged, sortable invoice list screen with swipe-to-refresh, load-more, and an edit mode
 * for exporting or deleting checked rows. The fragment keeps the shared state: the invoices list,
 * pageNo, loadingMore, editMode and the sort fields. The adapter, InvoiceListObserver and the
 * listener classes all read and change that state. Every fetch goes through loadInvoices, and
 * InvoiceListObserver then replaces or appends rows depending on loadingMore. bindViews must run
 * before initView, because it creates mRefreshAdapter, which initView uses.
 */
package app.invoice.list

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.base.BaseTitleFragment
import app.common.colorById
import app.common.subscribeIoObserveMain
import app.dialog.HintDialog
import app.main.InvoiceQueryState
import app.main.ToggleListenerHolder
import app.net.client.RetrofitClient
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.invoice.adapter.InvoiceRefreshAdapter
import com.torretec.feeclouds.lite.main.MainActivity
import com.torretec.feeclouds.lite.net.bean.InvoiceListBean
import com.torretec.feeclouds.lite.net.body.InvoiceDeleteBody
import com.torretec.feeclouds.lite.net.body.InvoiceExportBody
import com.torretec.feeclouds.lite.net.body.InvoiceListBody

class InvoiceListFragment : BaseTitleFragment() {

    /**
     * Set only in bindViews, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mRefreshAdapter: InvoiceRefreshAdapter

    /**
     * Stays true while a next-page request is in flight; InvoiceListObserver reads it to append
     * rather than clear, and to hand back pageNo on error.
     */
    var loadingMore = false
    /**
     * Starts false while dateSortEnabled starts true; the two update methods each clear their own
     * flag and read the other one.
     */
    var createTimeSortEnabled = false

    /**
     * Stays null if initView ran with no context, and then no export listener is attached either.
     */
    var exportDialog: HintDialog? = null
        private set

    /**
     * Copied onto every row's isShow after each load, so rows fetched later match the current
     * mode.
     */
    var editMode = false

    /**
     * The same list object is handed to the adapter in bindViews, so callers change it in place
     * and then notify the adapter.
     */
    val invoices = ArrayList<InvoiceListBean.DataBean.RowsBean>()

    /**
     * Starts at 1; reloadFirstPage resets it, LoadMoreListener increments it, and
     * InvoiceListObserver.showError undoes a failed increment; it is sent as the page_num string.
     */
    var pageNo = 1
    /**
     * Sent to the server next to sortField; the update methods only ever set it to 1 or -1.
     */
    private var orderType = -1
    var sortField = "kprq"
    var dateSortEnabled = true

    override fun getLayoutId(): Int = R.layout.fragment_invoice

    /**
     * Registers for filter changes in InvoiceQueryState, so a new query triggers
     * ReloadOnQueryListener.
     */
    override fun initData() {
        addQueryListener()
    }

    override fun initView() {
        requireView().findViewById<TextView>(ViewIds.tvKprq).setOnClickListener(SortByKprqClickListener(this))
        requireView().findViewById<TextView>(ViewIds.tvCreateTime).setOnClickListener(SortByCreateTimeClickListener(this))
        requireView().findViewById<TextView>(ViewIds.tvFilter).setOnClickListener(OpenFilterClickListener(this))
        requireView().findViewById<TextView>(ViewIds.tvEdit).setOnClickListener(EditToggleClickListener(this))
        requireView().findViewById<View>(ViewIds.viewLayer).setOnClickListener(EditPanelClickListener(this))
        requireView().findViewById<TextView>(ViewIds.tvExport).setOnClickListener(ExportModeClickListener(this))
        requireView().findViewById<TextView>(ViewIds.tvDelete).setOnClickListener(DeleteModeClickListener(this))
        mRefreshAdapter.setOnItemClickListener(InvoiceItemClickListener(this))
        // Safe calls here and on the last line mean that without a context there is neither a
        // dialog nor an export listener.
        exportDialog = context?.let { HintDialog(it) }
        ToggleListenerHolder.setToggleListener(InvoiceSelectionListener(this))
        exportDialog?.listener = ExportClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // A marquee TextView only scrolls while selected, which the totals line set by
        // InvoiceListObserver needs.
        requireView().findViewById<TextView>(ViewIds.tvMarquee).isSelected = true
        // Runs on every resume, so coming back to the screen replaces the list with page 1.
        reloadFirstPage()
    }

    /**
     * Turns date sort off and grays both of its arrows. createTimeSortEnabled then picks orderType 1
     * or -1, and the matching arrow on the other pair is lit.
     */
    fun updateDateSortIcons() {
        dateSortEnabled = false
        requireView().findViewById<ImageView>(ViewIds.iv00).setImageResource(R.drawable.ico_pj_s_h)
        requireView().findViewById<ImageView>(ViewIds.iv01).setImageResource(R.drawable.ico_pj_x_h)
        // For example, with createTimeSortEnabled true, orderType becomes 1 and iv10 shows
        // ico_pj_s; with it false, orderType becomes -1 and iv11 shows ico_pj_x.
        if (createTimeSortEnabled) {
            orderType = 1
            requireView().findViewById<ImageView>(ViewIds.iv10).setImageResource(R.drawable.ico_pj_s)
            requireView().findViewById<ImageView>(ViewIds.iv11).setImageResource(R.drawable.ico_pj_x_h)
        } else {
            orderType = -1
            requireView().findViewById<ImageView>(ViewIds.iv10).setImageResource(R.drawable.ico_pj_s_h)
            requireView().findViewById<ImageView>(ViewIds.iv11).setImageResource(R.drawable.ico_pj_x)
        }
    }

    /**
     * This mirrors updateDateSortIcons, with the date and create-time roles swapped.
     */
    fun updateCreateTimeSortIcons() {
        createTimeSortEnabled = false
        requireView().findViewById<ImageView>(ViewIds.iv10).setImageResource(R.drawable.ico_pj_s_h)
        requireView().findViewById<ImageView>(ViewIds.iv11).setImageResource(R.drawable.ico_pj_x_h)
        // For example, with dateSortEnabled true, orderType becomes 1 and iv00 shows ico_pj_s;
        // with it false, orderType becomes -1 and iv01 shows ico_pj_x.
        if (dateSortEnabled) {
            orderType = 1
            requireView().findViewById<ImageView>(ViewIds.iv00).setImageResource(R.drawable.ico_pj_s)
            requireView().findViewById<ImageView>(ViewIds.iv01).setImageResource(R.drawable.ico_pj_x_h)
        } else {
            orderType = -1
            requireView().findViewById<ImageView>(ViewIds.iv00).setImageResource(R.drawable.ico_pj_s_h)
            requireView().findViewById<ImageView>(ViewIds.iv01).setImageResource(R.drawable.ico_pj_x)
        }
    }

    fun deleteSelected() {
        // Joins the ids of checked rows in list order, each followed by a comma; dropLast(1) then
        // strips the last comma, so ids 7 and 9 give "7,9", and no checked rows give an empty
        // string.
        val idString = buildString {
            invoices.forEach { if (it.isCheck) append(it.id).append(",") }
        }
        subscribeIoObserveMain(
            RetrofitClient.api.deleteInvoice(
                InvoiceDeleteBody(idString.dropLast(1))
            ),
            DeleteInvoicesCallback(this)
        )
    }

    /**
     * Builds the same id string as deleteSelected, but sends it to the export call, whose result
     * goes to ExportInvoicesCallback.
     */
    fun exportSelected() {
        val idString = buildString {
            invoices.forEach { if (it.isCheck) append(it.id).append(",") }
        }
        subscribeIoObserveMain(
            RetrofitClient.api.exportInvoice(
                InvoiceExportBody(idString.dropLast(1))
            ),
            ExportInvoicesCallback(this)
        )
    }

    /**
     * Leaves pageNo and loadingMore as they are, so callers must set both first; the filter values
     * are read from InvoiceQueryState at the moment of the call.
     */
    fun loadInvoices() {
        subscribeIoObserveMain(
            RetrofitClient.api.getInvoiceList(
                InvoiceListBody(
                    sortField,
                    orderType,
                    InvoiceQueryState.invoiceNum,
                    InvoiceQueryState.invoiceCode,
                    InvoiceQueryState.kprqRange,
                    InvoiceQueryState.createTimeRange,
                    InvoiceQueryState.invoiceTags,
                    InvoiceQueryState.checkTags,
                    // the ninth field keeps its default value
                    page_num = pageNo.toString()
                )
            ),
            InvoiceListObserver(this)
        )
    }

    private fun addQueryListener() {
        InvoiceQueryState.setOnQueryListener(ReloadOnQueryListener(this))
    }

    override fun bindViews(view: View) {
        // post defers ListHeightRunnable until the view hierarchy has been laid out.
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.srlInvoice).post(
            ListHeightRunnable(this)
        )
        requireView().findViewById<RecyclerView>(ViewIds.rvInvoiceList).layoutManager =
            LinearLayoutManager(context)
        mRefreshAdapter = InvoiceRefreshAdapter(invoices)
        requireView().findViewById<RecyclerView>(ViewIds.rvInvoiceList).adapter = mRefreshAdapter
        // Must come after the adapter is created, because it registers the load-more listener on
        // mRefreshAdapter.
        setupRefreshListeners()
    }

    /**
     * A swipe leads through RefreshListener to reloadFirstPage, and reaching the list end leads
     * through LoadMoreListener to the next page.
     */
    private fun setupRefreshListeners() {
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.srlInvoice).setOnRefreshListener(
            RefreshListener(this)
        )
        mRefreshAdapter.setOnLoadMoreListener(
            LoadMoreListener(this),
            requireView().findViewById<RecyclerView>(ViewIds.rvInvoiceList)
        )
    }

    fun reloadFirstPage() {
        // Cleared before the request so that InvoiceListObserver.onSuccess empties the list
        // instead of appending to it.
        loadingMore = false
        pageNo = 1
        loadInvoices()
    }

    private fun resetTabColors() {
        requireView().findViewById<TextView>(ViewIds.tvKprq).setTextColor(colorById(R.color.colorGray2))
        requireView().findViewById<TextView>(ViewIds.tvCreateTime).setTextColor(colorById(R.color.colorGray2))
        requireView().findViewById<TextView>(ViewIds.tvFilter).setTextColor(colorById(R.color.colorGray2))
    }

    fun switchMainMode(index: Int = -1) {
        // Does nothing when the host is not MainActivity; the default of -1 is passed through
        // unchanged.
        if (activity is MainActivity) {
            (activity as MainActivity).switchMode(index)
        }
    }

    fun enterEditMode() {
        applyEditMode(true)
    }

    fun showEditBar() {
        requireView().findViewById<LinearLayout>(ViewIds.llEditView).visibility = View.VISIBLE
        requireView().findViewById<View>(ViewIds.viewLayer).visibility = View.VISIBLE
    }

    fun hideEditBar() {
        requireView().findViewById<LinearLayout>(ViewIds.llEditView).visibility = View.GONE
        requireView().findViewById<View>(ViewIds.viewLayer).visibility = View.GONE
    }

    /**
     * Grays all three tabs first; index 0 or 1 turns one of them blue, and any other index, such
     * as 2, leaves all three gray, since tvFilter is never highlighted here.
     */
    fun highlightTab(index: Int) {
        resetTabColors()
        when (index) {
            0 -> requireView().findViewById<TextView>(ViewIds.tvKprq).setTextColor(colorById(R.color.colorBlue))
            1 -> requireView().findViewById<TextView>(ViewIds.tvCreateTime).setTextColor(colorById(R.color.colorBlue))
        }
    }

    /**
     * Touches only the rows already loaded; InvoiceListObserver applies editMode to rows that
     * arrive later.
     */
    fun applyEditMode(enabled: Boolean) {
        editMode = enabled
        invoices.forEach { it.isShow = enabled }
        mRefreshAdapter.notifyDataSetChanged()
    }
}
