// Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseViewHolder, with only the members the app calls.
package com.chad.library.adapter.base

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Finds views anew each call; the library caches them.
 */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun setText(viewId: Int, value: CharSequence?): BaseViewHolder {
        getView<TextView>(viewId).text = value
        return this
    }

    /** Null when the row has no view with this id (callers may read it as nullable). */
    fun <T : View?> getView(viewId: Int): T = itemView.findViewById<T>(viewId)
}
