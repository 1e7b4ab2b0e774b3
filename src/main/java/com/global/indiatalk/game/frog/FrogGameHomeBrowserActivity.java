/*
 * Shows one web page inside a toolbar screen. onCreate reads the title, game id and URL from the
 * launching intent's extras. It then puts a FrogGameHomeFragment into the container, passing it
 * only the URL and game id as arguments. handleIntent must run before initWebViewFragment, which
 * reads the fields it fills. Every call to finish, including a back press, first sets result code
 * 1002 for the caller.
 */
package com.global.indiatalk.game.frog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.BarUtils;
import com.global.indiatalk.R;
import com.global.indiatalk.common.ui.ToolbarCommonActivity;
import com.telsavio.handler.handler.FocusHyphenDissenting_2;

public class FrogGameHomeBrowserActivity extends ToolbarCommonActivity {
    private String mUrl;
    private String mTitle;
    private String mGameId;

    /**
     * If there is no intent or no extras, all three fields stay null and are passed on to the
     * fragment as null.
     */
    private void handleIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getExtras() != null) {
                mTitle = intent.getExtras().getString("extra_title");
                mGameId = intent.getExtras().getString("extra_game_id");
                mUrl = intent.getExtras().getString("extra_url");
            }
        }
    }

    private void initWebViewFragment() {
        setToolbarMainTitle(mTitle);
        Fragment fragment = new FrogGameHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_url", mUrl);
        bundle.putString("extra_game_id", mGameId);

        fragment.setArguments(bundle);
        // commitNow applies the replacement at once, so the fragment is attached before onCreate
        // goes on.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.web_view_fragment_container, fragment)
                .commitNow();
    }

    @Override
    public void finish() {
        setResult(1002);
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browser_activity);
        BarUtils.setStatusBarVisibility(this,true);
        initOtherView();
        handleIntent();
        initWebViewFragment();
        FocusHyphenDissenting_2.CyriRel(this,"");
    }

    private void initOtherView() {
        // The activity's own progress bar is hidden because the fragment shows its own loading
        // view.
        findViewById(R.id.web_view_progress_bar).setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
