/*
 * Main screen hosting four fragment pages in a ViewPager2 that ignores swipes, plus a right-side
 * drawer of invoice filter controls. Setup is split across three overridden hooks: initView builds
 * the pages and tag adapters, initData requests user info, and onPostInit attaches listener
 * objects that are each handed this activity as a reference. collectQueryParams turns the drawer's
 * tag selections into strings stored on InvoiceQueryState. switchMode and updateSelectAllView
 * drive the shared edit bar with its select-all and export/delete controls.
 */
package com.torretec.feeclouds.lite.main

import android.view.Gravity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import app.base.BaseTitleActivity
import app.common.InvoiceTypeHelper
import app.common.getColorById
import app.common.showToast
import app.common.subscribeMain
import app.dialog.PayResultHolder
import app.input.ui.ConfirmCallbackHolder
import app.invoice.input.InputFragment
import app.invoice.list.InvoiceListFragment
import app.main.CreateTimeEndClickListener
import app.main.CreateTimeStartClickListener
import app.main.DrawerStateListener
import app.main.SelectAllClickListener
import app.main.EndDateClickListener
import app.main.InvoiceCodeWatcher
import app.main.InvoiceNumWatcher
import app.main.InvoiceQueryState
import app.main.ExportOrDeleteClickListener
import app.main.MainPageChangeListener
import app.main.MainTagAdapter
import app.main.SelectAllIconClickListener
import app.main.NavCheckedChangeListener
import app.main.ResetClickListener
import app.main.SearchClickListener
import app.main.ShowUpgradePageListener
import app.main.SideTagAdapter
import app.main.StartDateClickListener
import app.main.ToggleCallbackListener
import app.main.UserInfoCallback
import app.invoice.unwritten.MeFragment
import app.net.client.RetrofitClient
import app.ui.edition.fragment.UpgradeFragment
import app.web.FragmentListAdapter
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.body.EmptyBody
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : BaseTitleActivity() {
    var kprqStartMillis: Long = 0

    var createTimeStartMillis: Long = 0

    // Read by onBackPressed: when true, back closes the right drawer instead of counting toward
    // exit.
    var isDrawerOpen = false

    // Time of the last back press that showed the exit toast; 0 means no such press yet.
    private var lastBackPressTime = 0L

    private var invoiceTypes: ArrayList<String> = arrayListOf(
        "电子发票",
        "普通发票",
        "专用发票",
        "通行费",
        "机动车",
        "二手车发票"
    )

    private var checkStatuses: ArrayList<String> = arrayListOf(
        "已查验", "未查验"
    )

    // Set by switchMode; stays -1 until the first call, after which 0 labels the action button for
    // export and 1 for delete.
    var currentMode = -1

    override fun getLayoutId(): Int = R.layout.activity_main

    private var mFragments = ArrayList<Fragment>()
    override fun initData() {
        requestUserInfo()
    }

    override fun initView() {
        mFragments.add(InputFragment())
        mFragments.add(InvoiceListFragment())
        mFragments.add(UpgradeFragment())
        mFragments.add(MeFragment())
        viewPage2.adapter = FragmentListAdapter(this, mFragments)
        // With user input disabled, pages change only through code, not through swipes.
        viewPage2.isUserInputEnabled = false
        setCommonTitle(hideBack = true)
        initInvoiceTags()
        initCheckTags()
    }

    private fun initPageListeners() {
        viewPage2.registerOnPageChangeCallback(MainPageChangeListener(this))
        rgNav.setOnCheckedChangeListener(NavCheckedChangeListener(this))
        drawerLayout.addDrawerListener(DrawerStateListener(this))
        // Assigned to a shared holder rather than registered on a view, so a later assignment
        // replaces this listener.
        PayResultHolder.payResultListener = ToggleCallbackListener(this)
    }

    var isAllSelected = false
    private fun initInputListeners() {
        // input
        tvInvoiceNum.addTextChangedListener(InvoiceNumWatcher())
        tvInvoiceCode.addTextChangedListener(InvoiceCodeWatcher())

        tvKprqStart.setOnClickListener(StartDateClickListener(this))
        tvKprqEnd.setOnClickListener(EndDateClickListener(this))
        tvCreateTimeStart.setOnClickListener(CreateTimeStartClickListener(this))
        tvCreateTimeEnd.setOnClickListener(CreateTimeEndClickListener(this))
        tvReset.setOnClickListener(ResetClickListener(this))
        tvSelect.setOnClickListener(SearchClickListener(this))
    }

    override fun onPostInit() {
        initPageListeners()
        initInputListeners()
        ConfirmCallbackHolder.register(ShowUpgradePageListener(this))
        tvSelectAll.setOnClickListener(SelectAllClickListener(this))
        ivCheckStatus.setOnClickListener(SelectAllIconClickListener(this))
        tvStatus.setOnClickListener(ExportOrDeleteClickListener(this))
    }

    /**
     * Set drawer lock state.
     * @param unlocked
     */
    fun setDrawerLockState(unlocked: Boolean = false) {
        // The default false locks the drawer closed so it cannot be swiped open; true allows the
        // gesture again.
        if (unlocked) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
    }

    //Switch mode.
    fun switchMode(mode: Int) {
        // Clears the selection and shows the same label and icon that updateSelectAllView(true)
        // sets.
        isAllSelected = false
        currentMode = mode
        ivCheckStatus.setImageResource(R.drawable.ico_pj_xzk_h)
        // Visibility flips on every call regardless of mode, so two calls in a row hide the bar
        // again.
        if (includeInvoiceEdit.visibility == View.GONE) {
            includeInvoiceEdit.visibility = View.VISIBLE
        } else {
            includeInvoiceEdit.visibility = View.GONE
        }
        tvSelectAll.text = "全选"
        // Modes other than 0 and 1 still flip the bar and reset the selection, but leave the
        // tvStatus text and color as they were.
        when (mode) {
            0 -> {
                tvStatus.text = "导出"
                tvStatus.setTextColor(getColorById(R.color.colorBlue))
            }
            1 -> {
                tvStatus.text = "删除"
                tvStatus.setTextColor(getColorById(R.color.colorRed))
            }
        }
    }

    private fun initInvoiceTags() {
        flowLayoutInvoice.adapter =
            SideTagAdapter(this, invoiceTypes)
    }

    private fun initCheckTags() {
        flowLayoutCheck.adapter =
            MainTagAdapter(this, checkStatuses)
    }

    fun openDrawer() {
        drawerLayout.openDrawer(Gravity.RIGHT)
    }

    fun collectQueryParams() {

        // This local shadows the invoiceTypes field; it holds the flow layout's selected entries,
        // not the labels.
        val invoiceTypes = flowLayoutInvoice.selectedList
        val invoiceCodes: StringBuilder = StringBuilder()
        for (typeIndex in invoiceTypes) {
            // Example: two selected entries whose codes are A and B build "A,B,", and the trailing
            // comma is dropped below.
            invoiceCodes.append(InvoiceTypeHelper.getTypeCodes(typeIndex)).append(",")
        }
        // With nothing selected the builder is empty and dropLast(1) yields an empty string, so
        // invoiceTags becomes empty without an error.
        val invoiceTags = invoiceCodes.toString().dropLast(1)
        InvoiceQueryState.invoiceTags = invoiceTags

        val checkStatus = flowLayoutCheck.selectedList
        // Cleared first so that selecting none or both tags leaves no check filter.
        InvoiceQueryState.checkTags = ""
        // only a single selected tag filters; the first tag means "1", any other "0"
        if (checkStatus.size == 1) {
            when (checkStatus.firstOrNull()) {
                0 -> InvoiceQueryState.checkTags = "1"
                else -> InvoiceQueryState.checkTags = "0"
            }
        }
    }


    fun requestUserInfo() {
        // Sends an empty request body; the response is handled by UserInfoCallback.
        RetrofitClient.api.getUserInfo(EmptyBody())
            .subscribeMain(UserInfoCallback())
    }

    override fun onBackPressed() {
        if (isDrawerOpen) drawerLayout.closeDrawer(Gravity.RIGHT)
        else {
            // Example: presses at 10000 ms and 11500 ms exit, since 1500 is within 2000. A second
            // press at 12500 ms instead restarts the window and shows the toast again.
            if (lastBackPressTime == 0L || System.currentTimeMillis() - lastBackPressTime > 2000) {
                lastBackPressTime = System.currentTimeMillis()
                showToast("再次点击退出应用")
            } else {
                // Closes only this activity.
                finish()
            }
        }
    }

    fun updateSelectAllView(allSelected: Boolean) {
        // True restores the label and icon that switchMode sets; false shows the cancel label with
        // the other icon.
        if (allSelected) {
            tvSelectAll.text = "全选"
            ivCheckStatus.setImageResource(R.drawable.ico_pj_xzk_h)
        } else {
            tvSelectAll.text = "取消全选"
            ivCheckStatus.setImageResource(R.drawable.ico_pj_xzk)
        }
    }
}
