/*
 * Full-screen activity for playing a game page. It hides the status bar, reads URL and game id
 * from the intent extras and hosts a GamePlayWebViewFragment that receives them as arguments.
 * Leaving with back returns result code 1001.
 */
package com.global.indiatalk.game;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.BarUtils;
import com.global.indiatalk.R;
import com.global.indiatalk.common.ui.CommonActivity;
import com.telsavio.handler.handler.FocusHyphenDissenting_2;

/**
 * 游戏-h5交互的 web
 */
public class GamePlayBrowserActivity extends CommonActivity {

    private String mUrl;
    private String mGameId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browser_activity);
        // The layout is set before the status bar is hidden, so the call acts on the created
        // window.
        BarUtils.setStatusBarVisibility(this, false);
        handleIntent();
        initWebViewFragment();
        FocusHyphenDissenting_2.CyriRel(this, "game_browser");
    }

    @Override
    public void onBackPressed() {
        setResult(1001);
        finish();
    }

    private void handleIntent() {
        final Intent intent = getIntent();
        // With no intent or no extras, both fields stay null and the fragment receives null
        // arguments.
        if (intent == null || intent.getExtras() == null) {
            return;
        }

        mUrl = intent.getExtras().getString("extra_url");
        mGameId = intent.getExtras().getString("extra_game_id");
    }

    private void initWebViewFragment() {
        Fragment fragment = new GamePlayWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_url", mUrl);
        bundle.putString("extra_game_id", mGameId);
        fragment.setArguments(bundle);
        // commitNow attaches the fragment synchronously, before the next call in onCreate.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.web_view_fragment_container, fragment)
                .commitNow();
    }
}
