// Stand-in for hongyang's TagFlowLayout (com.zhy.view.flowlayout): a FlowLayout of adapter-made tags, where a
// tap toggles a tag's selection. A selected tag view is marked with isSelected (state_selected).
package com.zhy.view.flowlayout

import android.content.Context
import android.util.AttributeSet

/**
 * Adds tag views unwrapped and sets no max_select cap, unlike the library, which wraps each in a
 * TagView.
 */
class TagFlowLayout(context: Context, attrs: AttributeSet?) : FlowLayout(context, attrs) {

    private var tagAdapter: TagAdapter<*>? = null

    var adapter: TagAdapter<*>
        get() = tagAdapter!!
        set(value) {
            tagAdapter = value
            value.onDataChanged = { addTags(value) }
            addTags(value)
        }

    /** Positions of the selected tags, in ascending order. */
    val selectedList: Set<Int>
        get() = (0 until childCount).filter { getChildAt(it).isSelected }.toSortedSet()

    private fun <T> addTags(adapter: TagAdapter<T>) {
        removeAllViews()
        adapter.items.forEachIndexed { position, item ->
            val view = adapter.getView(this, position, item)
            view.setOnClickListener {
                it.isSelected = !it.isSelected
                if (it.isSelected) adapter.onSelected(position, it) else adapter.unSelected(position, it)
            }
            addView(view)
        }
    }
}
