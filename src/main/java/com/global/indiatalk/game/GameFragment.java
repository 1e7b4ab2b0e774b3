/*
 * Screen fragment with layout fragment_game that, on initData, embeds a GameBoxEntranceFragment
 * into its fl_webview container.
 */
package com.global.indiatalk.game;

import android.os.Bundle;

import com.global.indiatalk.R;
import com.global.indiatalk.base.base.BaseInitFragment;

public class GameFragment extends BaseInitFragment {

    @Override
    public int getLayout() {
        return R.layout.fragment_game;
    }

    @Override
    public void initData(Bundle save) {
        initWebView();
    }

    private void initWebView() {
        GameBoxEntranceFragment gameBoxEntranceFragment = new GameBoxEntranceFragment();
        // The child fragment manager ties the entrance fragment's lifecycle to this one. commit is
        // asynchronous, unlike commitNow.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_webview, gameBoxEntranceFragment).commit();
    }
}
