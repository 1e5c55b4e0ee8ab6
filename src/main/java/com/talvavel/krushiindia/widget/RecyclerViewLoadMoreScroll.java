package com.talvavel.krushiindia.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore once when the list is scrolled down to its last row. The call stays pending
 * (getLoaded() is true) until the caller applies the next page and calls setLoaded().
 */
public class RecyclerViewLoadMoreScroll extends RecyclerView.OnScrollListener {

    private LinearLayoutManager layoutManager;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loading;

    public RecyclerViewLoadMoreScroll(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public boolean getLoaded() {
        return loading;
    }

    public void setLoaded() {
        loading = false;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy <= 0 || loading || onLoadMoreListener == null) {
            return;
        }
        int totalItemCount = layoutManager.getItemCount();
        if (layoutManager.findLastVisibleItemPosition() >= totalItemCount - 1) {
            loading = true;
            onLoadMoreListener.onLoadMore();
        }
    }
}
