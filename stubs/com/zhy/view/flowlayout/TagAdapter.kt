// Stand-in for hongyang's TagAdapter (com.zhy.view.flowlayout): makes the tag views of a TagFlowLayout.
package com.zhy.view.flowlayout

import android.view.View

/**
 * Cannot preselect tags, unlike the library's setSelectedList.
 */
abstract class TagAdapter<T>(internal val items: List<T>) {

    /** Set by the TagFlowLayout the adapter is given to. */
    internal var onDataChanged: (() -> Unit)? = null

    abstract fun getView(parent: FlowLayout?, position: Int, t: T?): View

    /** Called when a tap selects the tag. */
    open fun onSelected(position: Int, view: View) {}

    /** Called when a tap unselects the tag. */
    open fun unSelected(position: Int, view: View) {}

    /** Makes the tag views again, all unselected. */
    fun notifyDataChanged() {
        onDataChanged?.invoke()
    }
}
