/*
 * Callbacks for page events in a vertical pager: selection together with whether the page is the
 * last one, release, and detachment together with the scroll direction.
 */
package com.global.indiatalk.shortvideo.widget;

public interface OnViewPagerListener {
    /**
     * 释放监听
     */
    void onPageRelease();

    /**
     * 选中监听
     */
    void onPageSelected(int position, boolean isBottom);


    /**
     * isNext tells whether the latest scroll moved forward; position is the adapter position of
     * the detached item.
     */
    void onPageDetached(boolean isNext, int position);
}
