/*
 * Full-width dialog that shows one message, an image and an action button, plus a close icon. The
 * layout is set in onCreate and the click listeners are bound again on each onStart, so showHint
 * must run after show() has created the views. Button taps go to the optional listener and leave
 * the dialog open; only the close icon dismisses it.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.base.FullWidthDialog
import com.torretec.feeclouds.lite.R

class HintDialog(context: Context) : FullWidthDialog(context, R.style.dialog_common_style) {

    /**
     * While null, taps on the action button are ignored.
     */
    var listener: OnButtonClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common_hint)
        // Outside taps do not cancel, so the close icon is the only on-screen way out.
        setCanceledOnTouchOutside(false)
    }

    override fun onStart() {
        super.onStart()
        findViewById<TextView>(ViewIds.tvButton).setOnClickListener(HintButtonClickListener(this))

        findViewById<ImageView>(ViewIds.ivClose).setOnClickListener(HintCloseClickListener(this))
    }

    fun showHint(
        content: String = "亲爱的朋友，您的查验额度已消耗完\n需升级才可继续查验",
        image: Int = R.drawable.ico_tk_sj,
        button: String = "立即升级"
    ) {
        with(findViewById<TextView>(ViewIds.tvContent)) {
            this.text = content
        }
        with(findViewById<ImageView>(ViewIds.ivImage)) {
            this.setImageResource(image)
        }

        with(findViewById<TextView>(ViewIds.tvButton)) {
            this.text = button
        }
    }


    fun interface OnButtonClickListener {
        fun onClick()
    }
}
