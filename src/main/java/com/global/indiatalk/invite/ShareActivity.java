/*
 * Shows a grid of apps the invite can be shared through; tapping one shares the invite image and
 * message through InviteShareHelper, tagged with the utm campaign taken from the launching Intent.
 * The grid content comes from InviteChannelViewModel LiveData, whose observer replaces both the
 * adapter data and the list used to look up clicks. InviteShareHelper channels are loaded in
 * initData and cleared in onDestroy.
 */
package com.global.indiatalk.invite;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.global.indiatalk.R;
import com.global.indiatalk.base.util.UiUtils;
import com.global.indiatalk.base.widget.CustomGridView;
import com.global.indiatalk.common.invite.InviteShareHelper;
import com.global.indiatalk.common.ui.CommonActivity;
import com.global.indiatalk.invite.mvvm.InviteChannelViewModel;

import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends CommonActivity implements AdapterView.OnItemClickListener {
    private CustomGridView mInviteAppGridView;
    /**
     * Starts empty and is replaced by each list the observer receives, so onItemClick indexes the
     * same list the adapter shows.
     */
    private List<PriroDor.AppInfo> mChannelItemInfoList = new ArrayList<>();
    private InviteChannelAdapter mAppListAdapter;
    private InviteChannelViewModel mInviteChannelViewModel;
    private String mShareUtmCampaign;

    private void initData() {
        if (getIntent() != null) {
            // Same key string as InviteUtils.SHARE_UTM_CAMPAIGN; the field stays null when the
            // extra is absent.
            mShareUtmCampaign = getIntent().getStringExtra("share_utm_campaign");
        }
        InviteShareHelper.loadChannelsAsync(this, "");
    }

    private void initObserver() {
        mInviteChannelViewModel = new ViewModelProvider(this).get(InviteChannelViewModel.class);
        mInviteChannelViewModel.getChannelAppLiveData()
                .observe(this, new Observer<List<PriroDor.AppInfo>>() {
                    @Override
                    public void onChanged(List<PriroDor.AppInfo> channel) {
                        mChannelItemInfoList = channel;
                        mAppListAdapter.setDataList(channel);
                        mAppListAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void initView() {
        UiUtils.setLightStatusBar(getWindow(), true);
        mInviteAppGridView = findViewById(R.id.share_share_grid);
        mAppListAdapter = new InviteChannelAdapter(this, mChannelItemInfoList);
        mInviteAppGridView.setAdapter(mAppListAdapter);
        mInviteAppGridView.setOnItemClickListener(this);

        findViewById(R.id.back_imageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // initView must run before initObserver, because the observer calls mAppListAdapter, which
        // initView creates.
        initView();
        initData();
        initObserver();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes mChannelItemInfoList; a null entry is skipped without any message.
        PriroDor.AppInfo app = mChannelItemInfoList.get(position);
        if (app != null) {
            // The same mipmap resource is passed twice, once as a Uri and once as a decoded
            // Bitmap, together with the share message string resource and the campaign from the
            // Intent.
            InviteShareHelper.shareByChannel(this, app,
                    InviteShareHelper.getCreditImageUri(getApplicationContext(), R.mipmap.ic_common_share),
                    BitmapFactory.decodeResource(getResources(), R.mipmap.ic_common_share), R.string.share_friend_msg, mShareUtmCampaign, 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Channel data held by InviteShareHelper is released when this screen is destroyed.
        InviteShareHelper.clearChannels();
    }

    public static void open(@NonNull Context context, String utmCampaign) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("share_utm_campaign", utmCampaign);
        com.global.indiatalk.base.util.ActivityLauncher.start(context, intent);
    }
}
