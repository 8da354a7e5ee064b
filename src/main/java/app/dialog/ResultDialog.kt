/*
 * Bottom-aligned outcome dialog that outside taps cannot cancel; its confirm button always
 * dismisses it. showResult first calls show() so the layout views exist, then fills the title,
 * button text and image for the given type. Type 0 reveals tv2 and the phone line, types 1 and 2
 * hide them, and any other value only shows the dialog with whatever texts it already had.
 */
package app.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.base.ThemedDialog
import com.torretec.feeclouds.lite.R

class ResultDialog(context: Context) : ThemedDialog(context) {
    override fun getLayoutId(): Int {
        return R.layout.dialog_upgrade_common
    }

    override fun initViews() {
        setCanceledOnTouchOutside(false)
        window?.setGravity(Gravity.BOTTOM)
        findViewById<TextView>(ViewIds.tvConfirm).setOnClickListener(ResultDialogDismissListener(this))

        val phoneNum = findViewById<TextView>(ViewIds.tvPhoneNum)
        phoneNum.text = "联系方式: 13800000000"

    }

    /**
     * PaymentCallback uses type 0 after a submission, and UpgradePayDialog uses 1 for a successful
     * payment and 2 for a failed one; the image falls back to one drawable unless the caller
     * passes another.
     */
    fun showResult(type: Int, image: Int = R.drawable.ico_sj_zfcg) {
        show()
        when (type) {
            0 -> {
                with(findViewById<TextView>(ViewIds.tv2)) {
                    visibility = View.VISIBLE
                }
                with(findViewById<TextView>(ViewIds.tvPhoneNum)) {
                    visibility = View.VISIBLE
                }
                findViewById<TextView>(ViewIds.tv0).text = "提交成功"
                findViewById<TextView>(ViewIds.tvConfirm).text = "确定"
                findViewById<ImageView>(ViewIds.ivImage).setImageResource(image)

            }
            // Types 1 and 2 differ only in the title text; the image comes from the caller.
            1 -> {
                with(findViewById<TextView>(ViewIds.tv2)) {
                    visibility = View.GONE
                }
                with(findViewById<TextView>(ViewIds.tvPhoneNum)) {
                    visibility = View.GONE
                }
                findViewById<TextView>(ViewIds.tv0).text = "支付成功"
                findViewById<TextView>(ViewIds.tvConfirm).text = "返回"
                findViewById<ImageView>(ViewIds.ivImage).setImageResource(image)

            }
            2 -> {
                with(findViewById<TextView>(ViewIds.tv2)) {
                    visibility = View.GONE
                }
                with(findViewById<TextView>(ViewIds.tvPhoneNum)) {
                    visibility = View.GONE
                }
                findViewById<TextView>(ViewIds.tv0).text = "支付失败"
                findViewById<TextView>(ViewIds.tvConfirm).text = "返回"
                findViewById<ImageView>(ViewIds.ivImage).setImageResource(image)
            }
        }
    }
}
