/*
 * Pages a list of drawable resource ids for a guide pager, one page per id. instantiateItem
 * inflates a page into the container and returns that view as the page key, which isViewFromObject
 * compares and destroyItem removes. Only the last page shows the tvUser text, and clicks on it go
 * through a GuideClickListener to listener. setListener may run after pages exist, because the
 * listener is read at click time rather than when the page is built.
 */
package app.guide

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.torretec.feeclouds.lite.R.id as ViewIds
import com.torretec.feeclouds.lite.R

class GuidePagerAdapter(private var mDataList: MutableList<Int>) : PagerAdapter() {

    internal var listener: GuideListener? = null

    fun setListener(listener: GuideListener){
        this.listener = listener
    }

    /**
     * An empty list yields no pages.
     */
    override fun getCount(): Int = mDataList.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.item_vp_guide, container, false)
        container.addView(view)
        view.findViewById<ImageView>(ViewIds.ivImageBg).setImageResource(mDataList[position])
        // With three ids only position 2 matches; a one-id list shows the text on its only page.
        if (mDataList.size - 1 == position) {
            view.findViewById<TextView>(ViewIds.tvUser).visibility = View.VISIBLE
            view.findViewById<TextView>(ViewIds.tvUser).setOnClickListener(GuideClickListener(this))
        } else {
            view.findViewById<TextView>(ViewIds.tvUser).visibility = View.GONE
        }
        return view
    }

    override fun destroyItem(container: ViewGroup, index: Int, obj: Any) {
        container.removeView(obj as View)
    }

    interface GuideListener{
        fun onClick()
    }
}
