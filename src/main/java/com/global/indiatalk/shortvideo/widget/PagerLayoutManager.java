/*
 * Vertical layout manager that moves one page at a time: a PagerSnapHelper snaps scrolling to
 * whole pages, and page events go to an OnViewPagerListener. Selection is reported once, when the
 * configured initial item first attaches, and again each time scrolling settles, using the snapped
 * view. Detach events carry the direction of the latest scroll delta. Horizontal scrolling is
 * never allowed, and vertical scrolling can be switched off.
 */
package com.global.indiatalk.shortvideo.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class PagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {
    /**
     * Created in both constructors and attached to the RecyclerView in onAttachedToWindow.
     */
    private PagerSnapHelper mPagerSnapHelper;
    /**
     * The last dy passed to scrollVerticallyBy; its sign tells which way the list moved when a
     * child detaches.
     */
    private int mDrift;
    private OnViewPagerListener mOnViewPagerListener;
    /**
     * Makes the initial selection fire only once; it is set only when a listener exists, so an
     * attach that happens before setOnViewPagerListener does not use it up.
     */
    private boolean mDidInitFirstItem;
    /**
     * Stays 0 with the one-argument constructor, so the first item receives the initial selection.
     */
    private int mInitItemPosition;
    private boolean canScroll = true; // 默认可以滚动

    public PagerLayoutManager(Context context) {
        super(context);
        mPagerSnapHelper = new PagerSnapHelper();
    }

    public PagerLayoutManager(Context context, int orientation, boolean reverseLayout, int initItemPosition) {
        super(context, orientation, reverseLayout);

        mInitItemPosition = initItemPosition;

        mPagerSnapHelper = new PagerSnapHelper();

    }

    /**
     * 绑定到RecyclerView时注册子View监听并关联PagerSnapHelper
     */
    @Override
    public void onAttachedToWindow(RecyclerView view) {
        // Removing before adding stops a reattached RecyclerView from holding this listener twice
        // and sending duplicate callbacks.
        view.removeOnChildAttachStateChangeListener(this);
        view.addOnChildAttachStateChangeListener(this);
        mPagerSnapHelper.attachToRecyclerView(view);
        super.onAttachedToWindow(view);
    }

    @Override
    public boolean canScrollVertically() {
        // With canScroll false the list reports it cannot scroll vertically, so vertical drags no
        // longer move it.
        if(!canScroll){
            return false;
        }
        return true;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        int position = getPosition(view);
        // Only the initial position counts: with mInitItemPosition 3, attaching item 2 or 4 does
        // nothing, and item 3's first attach reports onPageSelected(3, false), with isBottom false
        // even when it is the last item.
        if (!mDidInitFirstItem && mInitItemPosition == position) {
            if (null != mOnViewPagerListener) {
                mOnViewPagerListener.onPageSelected(position, false);
                mDidInitFirstItem = true;
            }
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        // A drift of 0 counts as forward, so a detach with no recorded scroll reports isNext true.
        if (mDrift >= 0) {
            if (null != mOnViewPagerListener)
                mOnViewPagerListener.onPageDetached(true, getPosition(view));
        } else {
            if (null != mOnViewPagerListener)
                mOnViewPagerListener.onPageDetached(false, getPosition(view));
        }
    }

    /**
     * 检测是不是滑动停止了
     */
    @Override
    public void onScrollStateChanged(int state) {
        // Each return to idle reports a selection, so settling back on the same page reports it
        // again, while pages passed during a fling report none.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            //获得出现在屏幕上最中心的View
            // 需要使用PagerSnapHelper 直接从 PagerSnapHelper 拿到 .
            try {
                // findSnapView can return null, for example when there are no children;
                // getPosition then throws, and the catch swallows that so the state change still
                // reaches super.
                View view = mPagerSnapHelper.findSnapView(this);
                int pos = getPosition(view);
                if (null != mOnViewPagerListener)
                    mOnViewPagerListener.onPageSelected(pos, pos == getItemCount() - 1);
            }catch (Throwable t){
                t.printStackTrace();
            }
        }
        super.onScrollStateChanged(state);
    }

    /**
     * 监听是否上下滑动,及偏移量
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {

        // Stored before super scrolls, so children detached during this same scroll already see
        // the new direction.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);

    }

    public void setCanScroll(boolean canScroll){
        this.canScroll = canScroll;
    }

    /**
     * 滑动监听
     */
    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mOnViewPagerListener = listener;
    }
}
