package app.invoice.unwritten

import android.view.View
import com.torretec.feeclouds.lite.common.FcWebActivity

class UserHelperClickListener(private val fragment: MeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Unlike the other listeners, this passes fragment.context with no null check.
        FcWebActivity.start(fragment.context, "https://user-help.example/", "")
    }
}
