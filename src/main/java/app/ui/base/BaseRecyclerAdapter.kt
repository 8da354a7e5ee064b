/*
 * Generic RecyclerView adapter over a list. Subclasses supply the layout for each view type and
 * fill rows in bindItem. The base class inflates rows into CommonViewHolder and passes row taps to
 * one optional OnItemClickListener. getItemViewType and onBindViewHolder both ask getItemType, so
 * the type given to bindItem matches the one that chose the layout.
 */
package app.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 这里只做了点击事件
 */
abstract class BaseRecyclerAdapter<T>(var mDataList: List<T>): RecyclerView.Adapter<CommonViewHolder>() {
    abstract fun getLayoutId(viewType: Int): Int

    abstract fun bindItem(holder: CommonViewHolder, data: T, type: Int, position: Int)

    open fun getItemType(position: Int): Int {
        return 0
    }

    private inner class ItemClickHandler(
        private val holder: CommonViewHolder,
        private val position: Int
    ): View.OnClickListener {
        override fun onClick(p0: View?) {
            itemClickListener?.onItemClick(holder, position)
        }
    }

    // 这里用个接口来做
    interface OnItemClickListener {
        fun onItemClick(holder: CommonViewHolder, position: Int)
    }

    /**
     * Null until setOnItemClickListener is called; taps before that do nothing.
     */
    private var itemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    override fun getItemViewType(position: Int): Int {
        return getItemType(position)
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        bindItem(holder, mDataList[position], getItemType(position), position)
        // Set on every bind, replacing the earlier handler, so the position reported is the one
        // from this holder's latest bind.
        holder.itemView.setOnClickListener(ItemClickHandler(holder, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false)
        return CommonViewHolder(rootView)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }
}
