/*
 * Opens CompanyInfoActivity from the given MeFragment when the attached view is clicked, using the
 * fragment's context.
 */
package app.invoice.unwritten

import android.content.Intent
import android.view.View
import com.torretec.feeclouds.lite.me.activity.CompanyInfoActivity

class CompanyInfoClickListener(private val fragment: MeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startActivity(Intent(fragment.context, CompanyInfoActivity::class.java))
    }
}
