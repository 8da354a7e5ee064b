/*
 * Bottom-aligned, full-width dialog that shows one goods offer, requests payment for it and
 * reports the result. showGoods fills the price views and stores the goods id that requestPayment
 * later sends, and both of these need the dialog to have been created first. Each onStart binds
 * the click listeners again and points the global PayResultHolder slot at a DialogToggleCallback
 * for this dialog. showPayResult shows a ResultDialog and schedules DismissRunnable half a second
 * later.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.base.FullWidthDialog
import app.common.ViewHelper
import app.common.subscribeIoObserveMain
import app.net.client.RetrofitClient
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.bean.UserUpgradeInfoBean
import com.torretec.feeclouds.lite.net.body.UserAppPayBody

class UpgradePayDialog(context: Context) : FullWidthDialog(context, R.style.dialog_common_style) {

    /**
     * Created in onCreate; calling showPayResult before the dialog is first created throws,
     * because this lateinit is still unset.
     */
    private lateinit var hintDialog: ResultDialog
    /**
     * Set by showGoods and read by requestPayment.
     */
    private var goodsId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_upgrade_pay)

        window?.run {
            setGravity(Gravity.BOTTOM)
            val attributes = attributes
            attributes.width = ViewHelper.getScreenWidth()
            setAttributes(attributes)
        }
        hintDialog = ResultDialog(context)
    }

    override fun onStart() {
        super.onStart()
        bindClicks()

    }


    private fun bindClicks() {
        findViewById<ConstraintLayout>(ViewIds.clRoot).setOnClickListener(MoneyHintHideListener(this))

        findViewById<TextView>(ViewIds.tvTotalMoney).setOnClickListener(CancelClickListener(this))

        findViewById<LinearLayout>(ViewIds.llMoneyHint).setOnClickListener(BackClickListener(this))

        findViewById<ImageView>(ViewIds.ivClose).setOnClickListener(DismissClickListener(this))

        findViewById<TextView>(ViewIds.tvButton).setOnClickListener(ConfirmClickListener(this))

        // Replaces any listener held in the global slot, so the most recently started dialog
        // receives the results.
        PayResultHolder.payResultListener = DialogToggleCallback(this)
    }


    /**
     * Flips llMoneyHint between VISIBLE and GONE; an INVISIBLE view counts as hidden and becomes
     * VISIBLE.
     */
    internal fun toggleMoneyHint() {
        with(findViewById<LinearLayout>(ViewIds.llMoneyHint)) {
            visibility = if (visibility == View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    /**
     * Sends the stored goodsId in a UserAppPayBody to the API pay call and hands the response to a
     * new PayCallback through subscribeIoObserveMain.
     */
    internal fun requestPayment() {
        subscribeIoObserveMain(
            RetrofitClient.api.payByWeixin(
                UserAppPayBody(goodsId)
            ), PayCallback()
        )
    }

    internal fun startPayment() {
        requestPayment()
    }


    @SuppressLint("SetTextI18n")
    internal fun showGoods(goodsBean: UserUpgradeInfoBean.DataBean.GoodsBean, originPrice: Int) {
        goodsId = goodsBean.id
        //金钱，这里通过原价，折扣后价格算出折扣
        with(findViewById<TextView>(ViewIds.tvTitlePrice)) {
            text = goodsBean.price.toString()
        }
        with(findViewById<TextView>(ViewIds.tvCount)) {
            text = "查验额度：" + goodsBean.count + "次"
        }
        with(findViewById<TextView>(ViewIds.tvOriginPrice)) {
            text = "¥$originPrice"
        }
        // The discount is originPrice minus price: an originPrice of 100 with a price of 80 shows
        // -¥ followed by 20.
        findViewById<TextView>(ViewIds.tvDiscountPrice).text =
            "-¥" + (originPrice - goodsBean.price)

        findViewById<TextView>(ViewIds.tvTotalMoney).text = "合计：¥" + goodsBean.price
    }

    fun showPayResult(isOk: Boolean) {
        if (isOk) {
            hintDialog.showResult(1, R.drawable.ico_sj_zfcg)
        } else {
            hintDialog.showResult(2, R.drawable.ico_sj_zfsb)
        }
        Handler().postDelayed(DismissRunnable(this), 500)
    }


}
