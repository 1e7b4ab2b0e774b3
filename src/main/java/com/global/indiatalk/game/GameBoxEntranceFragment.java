/*
 * Shows two game entrance tiles and launches the matching browser screen when one is tapped. The
 * cloud config LiveData supplies a list of GameInfo: entry 0 fills the lightning tile and entry 1
 * fills the frog tile. Each tile shows remaining plays as total minus a per-day used counter. The
 * frog counter lives in SPUtils under fixed keys, while the lightning counter lives in YoloCache
 * under keys suffixed with that game's id. Both launches use request code 1002, and a result with
 * that code recomputes both counters.
 */
package com.global.indiatalk.game;

import TorveRio.ApiConstants;
import VellaLor.GameInfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.SPUtils;
import com.global.indiatalk.R;
import com.global.indiatalk.base.base.BaseFragment;
import com.global.indiatalk.common.cloud.mvvm.CloudConfigViewModel;
import com.global.indiatalk.common.cloud.server.response.CloudConfigResponse;
import com.global.indiatalk.common.util.DateUtils;
import com.global.indiatalk.game.frog.FrogGameHomeBrowserActivity;
import com.global.indiatalk.game.lighting.LightingGameHomeBrowserActivity;
import com.global.indiatalk.game.widget.GameEntranceItemView;
import com.bribeza.base.cache.YoloCache;

import java.util.List;

public class GameBoxEntranceFragment extends BaseFragment {


    private GameEntranceItemView mLightingGameEntranceItem;

    private GameEntranceItemView mFrogGameEntranceItem;

    private GameInfo mLightningBean;

    private GameInfo mFrogBean;

    private void initData() {
        ViewModelProvider viewModelProvider =
                new ViewModelProvider(this);
        viewModelProvider.get(CloudConfigViewModel.class)
                .getCloudConfigLiveData().observe(getViewLifecycleOwner(),
                new Observer<CloudConfigResponse>() {
                    @Override
                    public void onChanged(CloudConfigResponse cloudConfigResponse) {
                        try {
                            // A null response or list throws here and is swallowed by the catch.
                            // With only one entry, get(1) throws after the lightning tile is
                            // already shown, so the frog tile is left untouched.
                            List<GameInfo> gameEntrances = cloudConfigResponse.getGameEntranceBeans();
                            mLightningBean = gameEntrances.get(0);
                            mLightingGameEntranceItem.updateView(mLightningBean);
                            mLightingGameEntranceItem.setVisibility(View.VISIBLE);

                            // Lightning counts can only be read once the config arrives, because
                            // their cache keys need the game id.
                            initOtherItemInfo(mLightningBean.getNewGameIdValue());

                            mFrogBean = gameEntrances.get(1);
                            mFrogGameEntranceItem.updateView(mFrogBean);
                            mFrogGameEntranceItem.setVisibility(View.VISIBLE);

                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                });

        // Frog counts use fixed keys, so they are read right away without waiting for the config.
        initFrogItemInfo();
    }

    private void initFrogItemInfo() {
        try {
            // reset the daily play count when the stored date is from another day
            if (DateUtils.isDayAfter(DateUtils.parseTime(
                    SPUtils.getInstance().getString("sp_key_browser_key_game_now_date"), DateUtils.DATE_FORMAT),
                    System.currentTimeMillis())) {
                // The frog date is stored as a "yyyy-MM-dd" string, unlike the lightning date,
                // which is stored as epoch millis.
                SPUtils.getInstance().put(
                        "sp_key_browser_key_game_now_date",
                        DateUtils.formatDate(new java.util.Date(System.currentTimeMillis()), "yyyy-MM-dd"));
                SPUtils.getInstance().put("sp_key_browser_key_game_play_count", 0);
            }

            int usedTime = SPUtils.getInstance().getInt("sp_key_browser_key_game_play_count", 0);
            int total = SPUtils.getInstance().getInt("sp_key_browser_key_game_play_total_count", 10);
            // With the default total of 10 and 3 plays used, the tile shows 7 of 10.
            mFrogGameEntranceItem.initRemainTime(total - usedTime, total);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void initOtherItemInfo(String id) {
        try {
            // The game id is appended to each base key, so id "5" reads
            // "sp_key_browser_key_game_now_date5". Each game id therefore keeps its own date and
            // counters.
            long beforeDate = YoloCache.getLong("sp_key_browser_key_game_now_date" + id, 0L);
            if (DateUtils.isDayAfter(beforeDate,System.currentTimeMillis())) {
                YoloCache.put("sp_key_browser_key_game_now_date" + id, System.currentTimeMillis());
                YoloCache.put("sp_key_browser_key_game_play_count" + id, 0);
            }

            int count = YoloCache.getInt("sp_key_browser_key_game_play_count" + id, 0);
            int total = YoloCache.getInt("sp_key_browser_key_game_play_total_count" + id, 10);
            mLightingGameEntranceItem.initRemainTime(total - count, total);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        mLightingGameEntranceItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // A null bean means no config has been applied yet. The tile is hidden instead of
                // launching with no URL.
                if (mLightningBean == null) {
                    mLightingGameEntranceItem.setVisibility(View.GONE);
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("extra_url", mLightningBean.getLaunchUrl());
                bundle.putString("extra_game_id", mLightningBean.getNewGameIdValue());
                Intent intent = new Intent(getActivity(), LightingGameHomeBrowserActivity.class);
                intent.putExtras(bundle);
                // Request code 1002 is the value onActivityResult checks to refresh the counters.
                com.global.indiatalk.base.util.ActivityLauncher.startForResult(getActivity(), intent, 1002);

                // Clicks are disabled for 1000 ms to stop a double tap from opening two browser
                // screens. The no-argument Handler posts to the current thread's looper, here the
                // main thread.
                v.setClickable(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.setClickable(true);
                    }
                }, 1000);
            }
        });

        mFrogGameEntranceItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (mFrogBean == null) {
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("extra_title", mFrogBean.getGameTitle());
                // Unlike the lightning tile, the frog launch uses the fixed
                // ApiConstants.GAME_HOME_URL and passes the title rather than a game id.
                bundle.putString("extra_url", ApiConstants.GAME_HOME_URL);
                Intent intent = new Intent(getActivity(), FrogGameHomeBrowserActivity.class);
                intent.putExtras(bundle);
                com.global.indiatalk.base.util.ActivityLauncher.startForResult(getActivity(), intent, 1002);

                v.setClickable(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.setClickable(true);
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout params from XML are not applied.
        View view = inflater.inflate(R.layout.fragment_game_box_entrance, null);
        mLightingGameEntranceItem = view.findViewById(R.id.game_lighting_item_view);
        mFrogGameEntranceItem = view.findViewById(R.id.game_frog_item_view);
        // Listeners are set here, but they read the beans at click time, so the beans may still be
        // null until the config arrives.
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs here rather than in onCreate because its observer needs
        // getViewLifecycleOwner, which exists only after onCreateView.
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After either game screen returns, both counters are re-read, since the game may have
        // used up plays. The lightning refresh is skipped while its bean is null, because its keys
        // need the game id.
        if (requestCode == 1002) {
            initFrogItemInfo();
            if (mLightningBean != null) {
                initOtherItemInfo(mLightningBean.getNewGameIdValue());
            }
        }
    }
}
