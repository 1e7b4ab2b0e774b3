/*
 * An abstract Fragment whose back press is answered by its own interceptBackPressed override
 * first, then passed to BackHandlerHelper for this fragment or for the ViewPager returned by
 * getBackHandleViewPager.
 */
package com.global.indiatalk.base.widget.fragmentBackHandler;

import OnceSpatialEnvironmental.BackHandler;
import OnceSpatialEnvironmental.BackHandlerHelper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

public abstract class BackHandledFragment extends Fragment implements BackHandler {

    /**
     * 自己拦截返回事件，默认让本身的viewpager优先处理,默认返回false
     * @return 在自定义的Fragment中重写该方法，true 拦截，false 不拦截
     */
    public boolean interceptBackPressed() {
        return false;
    }

    @Deprecated
    public ViewPager getBackHandleViewPager() {
        return null;
    }

    @Override
    public final boolean onBackPressed() {
        // The OR short-circuits, so when an override returns true the helper never runs; with no
        // ViewPager given, the helper gets this fragment instead.
        return interceptBackPressed() || (getBackHandleViewPager() == null ? BackHandlerHelper.handleBackPress(this)
                : BackHandlerHelper.handleBackPress(getBackHandleViewPager()));
    }
}
