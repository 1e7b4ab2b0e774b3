/*
 * Extends RecyclerView with a vertical LinearLayoutManager, a scroll-callback relay and a two-pass
 * smooth scroll to an item. attachOnScrollCallback registers one OnRecyclerViewScrollImpl listener
 * that reports back to this view. Top and bottom events go on to the attached callback after a
 * delay of 200 through MainThreadUtils, while onScrolled goes on at once. smoothMoveToPosition
 * keeps its own listener, so a target past the visible items gets a second pass that scrolls it to
 * the top.
 */
package com.global.indiatalk.base.widget.baserecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.indiatalk.base.util.MainThreadUtils;

/**
 * 自定义的 recyclerview
 */

public class BaseRecyclerView extends RecyclerView implements OnRecyclerViewScrollImpl.OnScrollCallback {
    private OnRecyclerViewScrollImpl mScrollListener;

    private boolean mHasScrollListener;

    private OnRecyclerViewScrollImpl.OnScrollCallback mOnScrollCallback;

    public BaseRecyclerView(Context context) {
        this(context, null);
    }

    public BaseRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setHasFixedSize(true);

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        this.setLayoutManager(llm);
    }

    /**
     * Reuses one listener: it is removed before being added again, so repeated calls never
     * register it twice, and the newest callback replaces the old one. Returns this for chaining.
     */
    public BaseRecyclerView attachOnScrollCallback(OnRecyclerViewScrollImpl.OnScrollCallback callback) {
        mOnScrollCallback = callback;
        if (mScrollListener == null) {
            mScrollListener = new OnRecyclerViewScrollImpl();
        } else {
            removeOnScrollListener(mScrollListener);
        }

        addOnScrollListener(mScrollListener);

        mScrollListener.setOnScrollCallback(this);
        mHasScrollListener = true;
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Nulling the listener also stops onScrollTop and onScrollBottom from posting further
        // events after detach.
        if (mHasScrollListener) {
            removeOnScrollListener(mScrollListener);
            mScrollListener = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onScrollBottom(final RecyclerView view, final int scrollState) {
        if (mScrollListener != null) {
            MainThreadUtils.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // The callback is read when the delayed task runs, not when the task was
                    // posted, so a callback attached during the delay receives the event.
                    if (mOnScrollCallback != null) {
                        mOnScrollCallback.onScrollBottom(view, scrollState);
                    }
                }
            }, 200);
        }
    }

    @Override
    public void onScrollTop(final RecyclerView view, final int scrollState, final int firstVisibleItem) {
        if (mScrollListener != null) {
            MainThreadUtils.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (mOnScrollCallback != null) {
                        mOnScrollCallback.onScrollTop(view, scrollState, firstVisibleItem);
                    }
                }
            }, 200);
        }
    }

    @Override
    public void onScrolled(RecyclerView arg0, int arg1, int arg2) {
        if (mOnScrollCallback != null) {
            mOnScrollCallback.onScrolled(arg0, arg1, arg2);
        }
    }



    private int mToPosition;

    private boolean mShouldScroll;

    private OnScrollListener mMoveListener;

    /**
     * 滑动到指定位置
     */
    public void smoothMoveToPosition(int position) {
        // Only one move listener exists at a time. It reruns this method with mToPosition on the
        // next scroll state change when a second pass is pending.
        if (mMoveListener != null) {
            removeOnScrollListener(mMoveListener);
        }
        mMoveListener = new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mShouldScroll) {
                    mShouldScroll = false;
                    smoothMoveToPosition(mToPosition);
                }
            }
        };
        addOnScrollListener(mMoveListener);

        // With no children there are no visible positions to compare against, so only the listener
        // is set up.
        if (getChildCount() == 0) {
            return;
        }

// 第一个可见位置
        int firstItem = getChildLayoutPosition(getChildAt(0));
// 最后一个可见位置
        int lastItem = getChildLayoutPosition(getChildAt(getChildCount() - 1));
        if (position < firstItem) {
            smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // A visible target is scrolled by its child's top so that it lines up with the top
            // edge. For example, with first visible 10 and target 12, child index 2 with a top of
            // 300 scrolls the list by 300.
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < getChildCount()) {
                int top = getChildAt(movePosition).getTop();
                smoothScrollBy(0, top);
            }
        } else {
            // A target below the last visible item is first brought on screen. The pending flag
            // then makes the listener call back in, and that call takes the visible branch.
            smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }

    }
}
