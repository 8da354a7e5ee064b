/*
 * Wraps a row view and caches findViewById results by id, so repeated lookups on a recycled row
 * skip the view tree search.
 */
package app.ui.base

import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class CommonViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    private val views = SparseArray<View>()

    fun <T: View> getView(id: Int): T {
        var view = views.get(id)
        if (view == null) {
            view = itemView.findViewById<T>(id)
            views.put(id, view)
        }
        // An id absent from the row makes this cast fail.
        return view as T
    }

    fun setText(id: Int, content: CharSequence): CommonViewHolder {
        val textView = getView<TextView>(id)
        textView.text = content
        return this
    }
}
