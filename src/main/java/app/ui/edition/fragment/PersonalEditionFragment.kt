/*
 * Shows the personal edition's four paid plans and a fixed feature list, and fetches plan data on
 * each resume. loadUpgradeInfo requests upgrade info off the main thread and hands the result to
 * QuotaCallback. QuotaCallback stores the quota and calls setGoods, which fills the plan lists,
 * writes the four plan labels and selects plan 0. The upgrade button reads currentPosition to
 * index goodsCounts, goodsList and priceOptions, and showPrice indexes priceOptions and
 * discountPrices the same way, so these lists must keep the server's plan order.
 */
package app.ui.edition.fragment

import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseTitleFragment
import app.common.subscribeIoObserveMain
import app.dialog.HintDialog
import app.dialog.UpgradePayDialog
import app.net.client.RetrofitClient
import app.ui.edition.adapter.ItemGroupAdapter
import app.core.client.ui.edition.model.ItemBean
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.bean.UserUpgradeInfoBean
import com.torretec.feeclouds.lite.net.body.EmptyBody
import kotlinx.android.synthetic.main.fragment_personal_edition.*

class PersonalEditionFragment : BaseTitleFragment() {

    // Both dialogs are built in bindViews and stay null if no context is attached then; callers
    // use safe calls, so a null dialog is simply not shown.
    internal var upgradeDialog: HintDialog? = null
    internal var purchaseDialog: UpgradePayDialog? = null
    // Quota already held, taken from the server response before setGoods runs; the upgrade button
    // adds it to the selected plan's count.
    internal var totalQuota = 0
    // Index of the selected plan in the parallel plan lists; setGoods resets it to 0.
    internal var currentPosition = 0
    // Cap for the upgrade check: with totalQuota 2000 and a 600-count plan, 2600 exceeds 2400, so
    // the hint dialog shows instead of payment.
    internal val maxQuota = 2400
    // Original prices, one per plan position, shown struck through next to the server price.
    internal val priceOptions = arrayOf(150, 300, 600, 1200)
    // Filled from each goods item's price in server order; empty until setGoods runs, so showPrice
    // must not be called before then.
    private val discountPrices = ArrayList<Int>()
    internal val goodsCounts = ArrayList<Int>()
    internal val goodsList = ArrayList<UserUpgradeInfoBean.DataBean.GoodsBean>()
    private val sections = ArrayList<ItemBean>()
    private val featureItems = ArrayList<ItemBean.ItemInnerBean>()
    private val privilegeItems = ArrayList<ItemBean.ItemInnerBean>()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so quota and plans are refetched, and each successful response
        // moves the selection back to the first plan.
        loadUpgradeInfo()
    }

    private fun loadUpgradeInfo() {
        subscribeIoObserveMain(
            RetrofitClient.api.getUpgradeInfo(EmptyBody()),
            QuotaCallback(this))
    }

    override fun initView() {
        rlPrice0.setOnClickListener(DefaultPlanClickListener(this))
        rlPrice1.setOnClickListener(PlanOneClickListener(this))
        rlPrice2.setOnClickListener(PlanTwoClickListener(this))
        rlPrice3.setOnClickListener(PlanThreeClickListener(this))
        // If upgradeDialog is still null here, no button listener is attached.
        upgradeDialog?.listener = ShowCompanyTabListener(this)
        tvUpgrade.setOnClickListener(UpgradeClickListener(this))
    }

    private fun loadFeatureItems() {
        featureItems.clear()
        featureItems.add(ItemBean.ItemInnerBean(R.drawable.ico_sj_zwcy, "扫一扫查真伪", "仅APP和小程序"))
        featureItems.add(ItemBean.ItemInnerBean(R.drawable.ico_sj_zdcc, "电子发票查重", "杜绝重复报销"))
        featureItems.add(ItemBean.ItemInnerBean(R.drawable.ico_sj_shjy, "抬头税号校验", "提醒不合规发票"))
        featureItems.add(ItemBean.ItemInnerBean(R.drawable.ico_sj_bz, "备注明确来源", "发票有迹可循"))
        featureItems.add(ItemBean.ItemInnerBean(R.drawable.ico_sj_gltj, "发票筛选统计", "详情一目了然"))
        featureItems.add(ItemBean.ItemInnerBean(R.drawable.ico_sj_mxdc, "数据明细导出", "快速查看分析"))
    }

    private fun loadPrivilegeItems() {
        privilegeItems.clear()
        privilegeItems.add(ItemBean.ItemInnerBean(R.drawable.ico_sj_zxdy, "7*10小时\n在线答疑", ""))
        privilegeItems.add(ItemBean.ItemInnerBean(R.drawable.ico_sj_yxfw, "专属售后\n优先服务", ""))
        privilegeItems.add(ItemBean.ItemInnerBean(R.drawable.ico_sj_ddfp, "订单发票\n在线开具", ""))
    }

    private fun setupSections() {
        // Each list is cleared before it is refilled, so calling this again rebuilds the sections
        // instead of appending to them.
        sections.clear()
        loadFeatureItems()
        sections.add(ItemBean("6大功能", featureItems))
        loadPrivilegeItems()
        sections.add(ItemBean("3大权益", privilegeItems))
        rvPersonalContent.layoutManager =
            object : LinearLayoutManager(context) {
                // Vertical scrolling is turned off, so this list never scrolls on its own.
                override fun canScrollVertically() = false
            }
        rvPersonalContent.adapter = ItemGroupAdapter(sections)
    }

    // Puts all four plan rows back to the unselected background and hides their corner icons;
    // selection code calls this before highlighting one row.
    internal fun resetPriceViews() {
        rlPrice0.setBackgroundResource(R.drawable.rect_gray_stroke_white__solid_corner_5_shape)
        rlPrice1.setBackgroundResource(R.drawable.rect_gray_stroke_white__solid_corner_5_shape)
        rlPrice2.setBackgroundResource(R.drawable.rect_gray_stroke_white__solid_corner_5_shape)
        rlPrice3.setBackgroundResource(R.drawable.rect_gray_stroke_white__solid_corner_5_shape)
        ivAngleIcon0.visibility = View.GONE
        ivAngleIcon1.visibility = View.GONE
        ivAngleIcon2.visibility = View.GONE
        ivAngleIcon3.visibility = View.GONE
    }

    internal fun selectFirstPrice() {
        resetPriceViews()
        rlPrice0.setBackgroundResource(R.drawable.rect_blue_light_stroke_blue__solid_corner_5_shape)
        ivAngleIcon0.visibility = View.VISIBLE
        showPrice(0)
    }

    internal fun showPrice(index: Int) {
        tvOriginPrice.text = priceOptions[index].toString()
        tvDiscountPrice.text = discountPrices[index].toString()
        // setFlags replaces the paint flags with anti-aliasing plus strike-through, which crosses
        // out the original price.
        tvOriginPrice.paint.setFlags(Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG)
    }

    override fun bindViews(view: View) {
        upgradeDialog = context?.let { HintDialog(it) }
        purchaseDialog = context?.let { UpgradePayDialog(it) }
        setupSections()
    }

    internal fun setGoods(goods: List<UserUpgradeInfoBean.DataBean.GoodsBean>?) {
        // A null list leaves the previous plans and the current selection untouched.
        if (goods == null) return
        goodsList.clear()
        goodsList.addAll(goods)
        discountPrices.clear()
        goodsCounts.clear()
        // Filled in server order, so a given index refers to the same plan in every list.
        goods.forEach {
            discountPrices.add(it.price)
            goodsCounts.add(it.count)
        }
        // Reads indices 0 to 3 directly, so the response needs at least four goods to fill the
        // four rows.
        tvCount0.text = goods[0].count.toString()
        tvPrice0.text = goods[0].price.toString()
        tvCount1.text = goods[1].count.toString()
        tvPrice1.text = goods[1].price.toString()
        tvCount2.text = goods[2].count.toString()
        tvPrice2.text = goods[2].price.toString()
        tvCount3.text = goods[3].count.toString()
        tvPrice3.text = goods[3].price.toString()
        // Highlights the first plan and shows its prices; the plan bought is the one shown.
        currentPosition = 0
        selectFirstPrice()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_personal_edition
    }

    override fun initData() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
