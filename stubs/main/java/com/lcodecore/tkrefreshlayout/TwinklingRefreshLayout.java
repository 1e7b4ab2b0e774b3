// Stand-in for TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout, com.lcodecore.tkrefreshlayout): not served by the Maven registry here.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

/**
 * Wraps one content view (the target: the first child, or the one given to setTargetView()).
 * Pulling the content down past the header height, or calling startRefresh(), shows the header
 * and calls onRefresh(); pulling up at the end, or startLoadMore(), shows the footer and calls
 * onLoadMore(). finishRefreshing()/finishLoadmore() hide them again and call
 * onFinishRefresh()/onFinishLoadMore(). Reads no XML attributes.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    private final FrameLayout mHeadLayout;
    private final FrameLayout mBottomLayout;
    private final int mTouchSlop;
    private IHeaderView mHeadView;
    private IBottomView mBottomView;
    private View mTarget;
    private RefreshListenerAdapter mListener;
    private float mHeadHeight;
    private float mMaxHeadHeight;
    private float mBottomHeight;
    private float mMaxBottomHeight;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mFloatRefresh;
    private boolean mEnableOverScroll = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private float mTouchStartY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int mPulling;
    private float mPullOffset;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeadHeight = dp(60);
        mMaxHeadHeight = dp(120);
        mBottomHeight = dp(60);
        mMaxBottomHeight = dp(120);
        mHeadLayout = new FrameLayout(context);
        mHeadLayout.setVisibility(GONE);
        super.addView(mHeadLayout, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mHeadHeight, Gravity.TOP));
        mBottomLayout = new FrameLayout(context);
        mBottomLayout.setVisibility(GONE);
        super.addView(mBottomLayout, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mBottomHeight, Gravity.BOTTOM));
        setHeaderView(new ProgressLayout(context));
        setBottomView(new LoadingView(context));
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mTarget == null && child != mHeadLayout && child != mBottomLayout) {
            mTarget = child;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHeadLayout.bringToFront();
        mBottomLayout.bringToFront();
    }

    public void setHeaderView(IHeaderView headerView) {
        if (headerView == null) {
            return;
        }
        mHeadView = headerView;
        mHeadLayout.removeAllViews();
        mHeadLayout.addView(headerView.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setBottomView(IBottomView bottomView) {
        if (bottomView == null) {
            return;
        }
        mBottomView = bottomView;
        mBottomLayout.removeAllViews();
        mBottomLayout.addView(bottomView.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setTargetView(View targetView) {
        if (targetView != null) {
            mTarget = targetView;
        }
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        mListener = refreshListener;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        mEnableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        mEnableLoadmore = enableLoadmore;
    }

    public void setFloatRefresh(boolean ifOpenFloatRefreshMode) {
        mFloatRefresh = ifOpenFloatRefreshMode;
    }

    /**
     * The flag is stored but read nowhere in this stub, so a fling past either end of the content
     * never bounces, unlike the library, whose over-scroll mode does.
     */
    public void setEnableOverScroll(boolean enableOverScroll) {
        mEnableOverScroll = enableOverScroll;
    }

    /** Header height in dp. */
    public void setHeaderHeight(float headHeightDp) {
        mHeadHeight = dp(headHeightDp);
    }

    /** Largest pull-down distance in dp. */
    public void setMaxHeadHeight(float maxHeightDp) {
        mMaxHeadHeight = dp(maxHeightDp);
    }

    /** Footer height in dp. */
    public void setBottomHeight(float bottomHeightDp) {
        mBottomHeight = dp(bottomHeightDp);
    }

    /** Largest pull-up distance in dp. */
    public void setMaxBottomHeight(float maxBottomHeightDp) {
        mMaxBottomHeight = dp(maxBottomHeightDp);
    }

    /**
     * The header opens to its full height within this call, with no opening animation as the
     * library has.
     */
    public void startRefresh() {
        if (mRefreshing || mLoadingMore || !mEnableRefresh) {
            return;
        }
        mRefreshing = true;
        showHead(mHeadHeight);
        mHeadView.startAnim(mMaxHeadHeight, mHeadHeight);
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    public void startLoadMore() {
        if (mRefreshing || mLoadingMore || !mEnableLoadmore) {
            return;
        }
        mLoadingMore = true;
        showBottom(mBottomHeight);
        mBottomView.startAnim(mMaxBottomHeight, mBottomHeight);
        if (mListener != null) {
            mListener.onLoadMore(this);
        }
    }

    public void finishRefreshing() {
        if (!mRefreshing) {
            return;
        }
        mRefreshing = false;
        mHeadView.onFinish(new OnAnimEndListener() {
            @Override
            public void onAnimEnd() {
                hideHead();
                if (mListener != null) {
                    mListener.onFinishRefresh();
                }
            }
        });
    }

    /**
     * The footer is hidden and onFinishLoadMore is called at once, with no closing animation as
     * the library has.
     */
    public void finishLoadmore() {
        if (!mLoadingMore) {
            return;
        }
        mLoadingMore = false;
        mBottomView.onFinish();
        hideBottom();
        if (mListener != null) {
            mListener.onFinishLoadMore();
        }
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    // ---- pulling by touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartY = ev.getY();
                mPulling = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startPulling(ev.getY() - mTouchStartY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mTouchStartY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartY = ev.getY();
                mPulling = 0;
                return mEnableRefresh || mEnableLoadmore;
            case MotionEvent.ACTION_MOVE:
                if (mPulling == 0 && !startPulling(dy)) {
                    return true;
                }
                pull(dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean startPulling(float dy) {
        if (mRefreshing || mLoadingMore) {
            return false;
        }
        if (dy > mTouchSlop && mEnableRefresh && !canTargetScroll(-1)) {
            mPulling = 1;
        } else if (dy < -mTouchSlop && mEnableLoadmore && !canTargetScroll(1)) {
            mPulling = -1;
        }
        return mPulling != 0;
    }

    private void pull(float dy) {
        if (mPulling > 0) {
            mPullOffset = Math.max(0f, Math.min(mMaxHeadHeight, dy / 2));
            showHead(mPullOffset);
            float fraction = mPullOffset / mHeadHeight;
            mHeadView.onPullingDown(fraction, mMaxHeadHeight, mHeadHeight);
            if (mListener != null) {
                mListener.onPullingDown(this, fraction);
            }
        } else if (mPulling < 0) {
            mPullOffset = Math.max(0f, Math.min(mMaxBottomHeight, -dy / 2));
            showBottom(mPullOffset);
            float fraction = mPullOffset / mBottomHeight;
            mBottomView.onPullingUp(fraction, mMaxBottomHeight, mBottomHeight);
            if (mListener != null) {
                mListener.onPullingUp(this, fraction);
            }
        }
    }

    private void release() {
        int pulling = mPulling;
        mPulling = 0;
        if (pulling > 0) {
            if (mPullOffset >= mHeadHeight) {
                startRefresh();
            } else {
                float fraction = mPullOffset / mHeadHeight;
                mHeadView.onPullReleasing(fraction, mMaxHeadHeight, mHeadHeight);
                if (mListener != null) {
                    mListener.onPullDownReleasing(this, fraction);
                }
                hideHead();
            }
        } else if (pulling < 0) {
            if (mPullOffset >= mBottomHeight) {
                startLoadMore();
            } else {
                float fraction = mPullOffset / mBottomHeight;
                mBottomView.onPullReleasing(fraction, mMaxBottomHeight, mBottomHeight);
                if (mListener != null) {
                    mListener.onPullUpReleasing(this, fraction);
                }
                hideBottom();
            }
        }
        mPullOffset = 0;
    }

    private boolean canTargetScroll(int direction) {
        return mTarget != null && mTarget.canScrollVertically(direction);
    }

    /**
     * In this stub showHead, hideHead, showBottom and hideBottom set the layout height and the
     * content's translation in one step, where the library animates the header, footer and content
     * into place.
     */
    private void showHead(float height) {
        ViewGroup.LayoutParams lp = mHeadLayout.getLayoutParams();
        lp.height = Math.max(1, (int) height);
        mHeadLayout.setLayoutParams(lp);
        mHeadLayout.setVisibility(VISIBLE);
        if (mTarget != null && !mFloatRefresh) {
            mTarget.setTranslationY(height);
        }
    }

    private void hideHead() {
        mHeadLayout.setVisibility(GONE);
        mHeadView.reset();
        if (mTarget != null) {
            mTarget.setTranslationY(0);
        }
    }

    private void showBottom(float height) {
        ViewGroup.LayoutParams lp = mBottomLayout.getLayoutParams();
        lp.height = Math.max(1, (int) height);
        mBottomLayout.setLayoutParams(lp);
        mBottomLayout.setVisibility(VISIBLE);
        if (mTarget != null) {
            mTarget.setTranslationY(-height);
        }
    }

    private void hideBottom() {
        mBottomLayout.setVisibility(GONE);
        mBottomView.reset();
        if (mTarget != null) {
            mTarget.setTranslationY(0);
        }
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
