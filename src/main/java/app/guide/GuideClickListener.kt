/*
 * Forwards clicks to the adapter's current listener, ignoring them while it is null.
 */
package app.guide

import android.view.View

class GuideClickListener(val adapter: GuidePagerAdapter): View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.listener?.onClick()
    }

}
