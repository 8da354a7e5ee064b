package app.invoice.unwritten

import android.view.View
import com.torretec.feeclouds.lite.common.FcWebActivity

class UserHelperClickListener(private val fragment: MeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // A null fragment.context starts nothing (launch checks it).
        FcWebActivity.launch(fragment.context, "https://user-help.example/", "")
    }
}
