/*
 * Shows a page inside the app. It reads the URL and title extras, places a SimpleWebViewFragment
 * in its container and asks it to load the URL, then drives the toolbar title and the progress bar
 * from the fragment's LiveData. onCreate must call initView, then handleIntent, then
 * initWebViewFragment, because the last one uses the progress bar and both extras. For one fixed
 * arcade URL it reports play events: code 2 when the fragment is set up, and code 4 with the stay
 * in seconds when the activity is destroyed.
 */
package com.global.indiatalk.browser;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.global.indiatalk.R;
import com.global.indiatalk.common.report.biz.UacReporter;
import com.global.indiatalk.common.ui.ToolbarCommonActivity;
import com.bribeza.base.app.BaseApplication;

public class BrowserToolbarActivity extends ToolbarCommonActivity {
    /**
     * These values match BrowserIntentKeys, so the extras that BrowserLauncher sets are read here.
     */
    public static  final String EXTRA_URL = "extra_url";
    public static final String EXTRA_TITLE = "extra_title";
    private String mTitle;
    private String mUrl;
    private AnimateHorizontalProgressBar mAnimateHorizontalProgressBar = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browser_activity);
        initView();
        handleIntent();
        initWebViewFragment();

    }

    private void handleIntent() {
        Intent intent = getIntent();
        // With no intent both fields stay null, so nothing is loaded and the title observers are
        // registered.
        if(intent == null){
            return;
        }
        mUrl = intent.getStringExtra(EXTRA_URL);
        mTitle = intent.getStringExtra(EXTRA_TITLE);
    }
    private SimpleWebViewFragment mSimpleWebViewFragment;
    /**
     * Set when the arcade URL is opened; 0 means it never was, and onDestroy then reports a stay
     * of 0.
     */
    private long mStartTime = 0;

    private void initWebViewFragment() {
        mSimpleWebViewFragment = new SimpleWebViewFragment();
        // commitNow attaches the fragment synchronously, before launchUrl and the observers below
        // use it.
        getSupportFragmentManager().beginTransaction().replace(R.id.web_view_fragment_container,mSimpleWebViewFragment).commitNow();
        if("https://arcade.example/".equalsIgnoreCase(mUrl)){
            mStartTime = System.currentTimeMillis();
            UacReporter.reportPlayGame(BaseApplication.RenriLix.PriceCoursePremature(), 2,0L);
        }
        if(!TextUtils.isEmpty(mUrl)){//如果参数传进来了Url地址呢，那么直接去load
            // launchUrl only stores the URL in LiveData. The fragment loads it once its own
            // observer becomes active, because LiveData hands the latest value to a newly active
            // observer.
            mSimpleWebViewFragment.launchUrl(mUrl);
        }

        // A passed title wins and stays fixed. Otherwise the toolbar shows the URL until the page
        // title arrives, and then the page title.
        if(!TextUtils.isEmpty(mTitle)){
            setToolbarMainTitle(mTitle);
        }else{
            mSimpleWebViewFragment.getLaunchUrlAsLiveData().observe(this, new Observer<String>() {
                @Override
                public void onChanged(String url) {
                    //网页标题还没收到时，先把Toolbar的Title设为传入的url
                    if (!TextUtils.isEmpty(url) && TextUtils.isEmpty(mSimpleWebViewFragment.getTitleAsLiveData().getValue())) {
                        setToolbarMainTitle(url);
                    }
                }
            });
            // Empty page titles are ignored, so the URL shown earlier is not replaced by a blank.
            mSimpleWebViewFragment.getTitleAsLiveData().observe(this, new Observer<String>() {
                @Override
                public void onChanged(String title) {
                    if(TextUtils.isEmpty(title)){
                        return;
                    }
                    setToolbarMainTitle(title);
                }
            });
        }
        //下面要修改Progress进度条
        mAnimateHorizontalProgressBar.setMax(100);
        mSimpleWebViewFragment.getProgressAsLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer progress) {
                // Null or 100 hides the bar. For example, 40 shows the bar if it is hidden and
                // sets it to 40 out of the max of 100.
                if(progress == null || progress == 100){
                    mAnimateHorizontalProgressBar.setVisibility(View.GONE);
                    return;
                }
                if(mAnimateHorizontalProgressBar.getVisibility() != View.VISIBLE){
                    mAnimateHorizontalProgressBar.setVisibility(View.VISIBLE);
                }
                mAnimateHorizontalProgressBar.setProgress(progress);
            }
        });

    }

    @Override
    protected void onDestroy() {
        if("https://arcade.example/".equalsIgnoreCase(mUrl)){
            long stayTime = 0;
            if(mStartTime != 0){
                stayTime = System.currentTimeMillis() - mStartTime;
            }
            // Integer division gives whole seconds, e.g. 65,400 ms is reported as 65.
            UacReporter.reportPlayGame(BaseApplication.RenriLix.PriceCoursePremature(),4,stayTime/1000);
        }
        super.onDestroy();
    }

    private void initView() {
        mAnimateHorizontalProgressBar = (AnimateHorizontalProgressBar) findViewById(R.id.web_view_progress_bar);
    }

    @Override
    protected void onSignOut() {

    }
}
