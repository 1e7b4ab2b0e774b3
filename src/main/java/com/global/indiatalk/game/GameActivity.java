/*
 * Hosts the game screen. onCreate inflates activity_game, places a GameFragment into fl_game, pads
 * the toolbar below the status bar and makes the back icon finish the activity. The fragment is
 * committed first, so it is already attached when the toolbar and back button are wired.
 */
package com.global.indiatalk.game;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.BarUtils;
import com.global.indiatalk.R;
import com.global.indiatalk.base.util.UiUtils;
import com.global.indiatalk.common.ui.CommonActivity;

public class GameActivity extends CommonActivity {

    private void closeActivity() {
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameActivity.this.finish();
            }
        });
    }

    /**
     * commitNow runs the transaction synchronously, so the GameFragment is attached before
     * onCreate returns rather than on a later pass.
     */
    private void initFragment() {
        GameFragment gameFragment = new GameFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_game, gameFragment)
                .commitNow();
    }

    private void initToolbar() {
        ViewGroup toolbar = (Toolbar) findViewById(R.id.tb);
        // Color 0 is a fully transparent ARGB value. The toolbar's top padding below then keeps
        // its content clear of the status bar drawn over it.
        BarUtils.setStatusBarColor(this, 0);
        UiUtils.setLightStatusBar(getWindow(), true);
        UiUtils.setTopInsetIgnored(getWindow(), false);
        toolbar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        initFragment();
        initToolbar();
        closeActivity();
    }
}
