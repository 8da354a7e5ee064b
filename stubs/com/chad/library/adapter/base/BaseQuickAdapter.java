// Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseQuickAdapter, with only the members the app calls.
// Java, so that subclasses may declare convert's item as T or T? and the click listener takes a raw adapter.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    private final int layoutResId;
    /** The caller's own list, so its changes show after notifyDataSetChanged. */
    protected List<T> mData;
    private OnItemClickListener onItemClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private boolean loading;
    private boolean loadMoreEnd;
    private boolean loadMoreEnable;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    /** The row layout for a view type. */
    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    @Override
    public int getItemCount() {
        // Counts only data rows; the library also counts header, footer and load-more rows.
        return mData.size();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Always a plain BaseViewHolder cast to K, where the library creates the K subclass by
        // reflection.
        final K holder = (K) new BaseViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    /** Binding the last row asks for the next page once, posted so it runs after this layout pass. */
    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, mData.get(position));
        // After loadMoreFail this asks again on the next binding; the library waits for a tap on
        // its failed footer.
        if (position == mData.size() - 1 && loadMoreListener != null && !loading && !loadMoreEnd && loadMoreEnable) {
            loading = true;
            recyclerView.post(loadMoreListener::onLoadMoreRequested);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        this.recyclerView = recyclerView;
        loading = false;
        loadMoreEnd = false;
        loadMoreEnable = true;
    }

    /** The page arrived; the next binding of the last row may ask again, also after loadMoreEnd. */
    public void loadMoreComplete() {
        loading = false;
        loadMoreEnd = false;
    }

    /** No more pages: stops asking until the next loadMoreComplete. */
    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** gone hides the library's footer, which this stand-in does not have. */
    public void loadMoreEnd(boolean gone) {
        loading = false;
        loadMoreEnd = true;
    }

    /** false stops asking for pages until it is set true again. */
    public void setEnableLoadMore(boolean enable) {
        loadMoreEnable = enable;
    }

    /** The page failed; the next binding of the last row asks again. */
    public void loadMoreFail() {
        loading = false;
    }
}
