/*
 * Hosts the lightning game home page. It hides the status bar and the layout's progress bar, reads
 * extra_url and extra_game_id from the launching intent, and passes them to a
 * LightningGameHomeFragment placed in the container. handleIntent must run before
 * initWebViewFragment, or the fragment receives null values. Every finish, including one from the
 * back key, returns result code 1002.
 */
package com.global.indiatalk.game.lighting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.BarUtils;
import com.global.indiatalk.R;
import com.global.indiatalk.common.ui.CommonActivity;
import com.telsavio.handler.handler.FocusHyphenDissenting_2;

public class LightingGameHomeBrowserActivity extends CommonActivity {
    private String mUrl;
    private String mGameId;

    private void handleIntent(){
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            mUrl = intent.getExtras().getString("extra_url");
            mGameId = intent.getExtras().getString("extra_game_id");
        }
    }

    @Override
    public void finish(){
        setResult(1002);
        super.finish();
    }

    private void initWebViewFragment() {
        Fragment fragment = new LightningGameHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_url", mUrl);
        bundle.putString("extra_game_id", mGameId);
        fragment.setArguments(bundle);
        // commitNow adds the fragment synchronously, so it exists by the time onCreate returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.web_view_fragment_container, fragment).commitNow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browser_activity);
        
        BarUtils.setStatusBarVisibility(this, false);

        initOtherView();

        handleIntent();

        initWebViewFragment();

        FocusHyphenDissenting_2.CyriRel(this,"");
    }

    private void initOtherView(){
        findViewById(R.id.web_view_progress_bar).setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Calls finish instead of super, so a back press also sets result code 1002 before
        // closing.
        finish();
    }

}
