package com.global.indiatalk.base.widget.baserecyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 滚动监听: passes every scroll on, and reports when a scroll comes to rest at the top or the
 * bottom of the list.
 */
public class OnRecyclerViewScrollImpl extends RecyclerView.OnScrollListener {

    public interface OnScrollCallback {
        void onScrolled(RecyclerView recyclerView, int dx, int dy);

        /**
         * @param visibleCount the number of rows on screen when the list stopped at the top
         */
        void onScrollTop(RecyclerView recyclerView, int scrollState, int visibleCount);

        void onScrollBottom(RecyclerView recyclerView, int scrollState);
    }

    private OnScrollCallback mOnScrollCallback;

    public void setOnScrollCallback(OnScrollCallback callback) {
        mOnScrollCallback = callback;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (mOnScrollCallback == null || newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        if (!recyclerView.canScrollVertically(-1)) {
            mOnScrollCallback.onScrollTop(recyclerView, newState, recyclerView.getChildCount());
        } else if (!recyclerView.canScrollVertically(1)) {
            mOnScrollCallback.onScrollBottom(recyclerView, newState);
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (mOnScrollCallback != null) {
            mOnScrollCallback.onScrolled(recyclerView, dx, dy);
        }
    }
}
