/*
 * Builds the side flow layout's tags by inflating one TextView per string item from the tag layout
 * and setting the item as its text.
 */
package app.main

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.main.MainActivity
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class SideTagAdapter(private val activity: MainActivity, items: List<String>) : TagAdapter<String>(items) {
    override fun getView(parent: FlowLayout?, position: Int, item: String?): View {
        // The parent gives layout params only, because attachToRoot is false. The inflated root is
        // cast to TextView, so the layout must have one at its root.
        val view = LayoutInflater.from(activity).inflate(R.layout.tv_tag_flow_layout, parent, false)
        (view as TextView).text = item
        return view
    }
}
