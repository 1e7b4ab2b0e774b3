/*
 * Shows a four-column grid of default avatar images and, on a tap, saves the chosen one as the
 * user's avatar and closes. onCreate builds the grid, subscribes to the view model's LiveData,
 * then asks the shared repository to load avatars. The repository's reply reaches the view model's
 * listener, which posts it to the observer here, and the observer fills the list and installs the
 * adapter. A tap sends a profile update with the picked URL and closes the screen without waiting
 * for the reply.
 */
package com.global.indiatalk.auth.avatar;

import android.graphics.Rect;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.indiatalk.R;
import com.global.indiatalk.base.util.UiUtils;
import com.global.indiatalk.common.auth.profile.DefaultAvatarBean;
import com.global.indiatalk.common.auth.profile.UpdateProfileRequest;
import com.global.indiatalk.common.ui.ToolbarCommonActivity;
import com.global.indiatalk.common.ui.widget.ToastHelper;
import com.bribeza.base.task.BaseTaskResult;

import java.util.ArrayList;
import java.util.List;

public class EditAvatarActivity extends ToolbarCommonActivity implements RecommendAvatarRecyclerViewAdapter.OnAvatarClickListener {

    private RecyclerView mRecommendAvatarRecyclerView;
    private RecommendAvatarRecyclerViewAdapter mRecommendAvatarRecyclerViewAdapter;
    private List<String> mAvatarResourcesList = new ArrayList<>();

    // Splits the width left over by four 70dp columns into eight side margins
    private int computeItemSpacing() {
        int totalScreenWidth = getResources().getDisplayMetrics().widthPixels;
        int totalColumnWidth = UiUtils.dpToPx(getApplicationContext(), 70.0F) * 4;
        // Example: on a 1080px wide screen where 70dp converts to 210px, the four columns take
        // 840px, leaving 240px, so each side margin is 30px.
        return (totalScreenWidth - totalColumnWidth) / 8;
    }

    private void initObserver() {
        EditAvatarViewModel editAvatarViewModel = new ViewModelProvider(this).get(EditAvatarViewModel.class);
        LiveData<BaseTaskResult<DefaultAvatarBean>> avatarUrlLiveData = editAvatarViewModel.getAvatarUrlResponseMutableLiveData();

        avatarUrlLiveData.observe(this, new Observer<BaseTaskResult<DefaultAvatarBean>>() {
            @Override
            public void onChanged(BaseTaskResult<DefaultAvatarBean> avatarResponseTaskResult) {
                if (avatarResponseTaskResult == null) {
                    return;
                }
                if (!avatarResponseTaskResult.EtherLegiblePrediction()) {
                    ToastHelper.showLongToastRes(getApplicationContext(), Boolean.FALSE, R.string.edit_avatar_error);
                } else {
                    DefaultAvatarBean avatarResponse = avatarResponseTaskResult.FocusHyphenDissenting();
                    List<String> data = avatarResponse.getDefaultAvatar();
                    if (data != null && data.size() != 0) {
                        // The adapter is rebuilt only when the count differs from what is shown.
                        // The first reply of 8 URLs replaces the empty list, but a later reply
                        // that also has 8 leaves the old URLs in place.
                        if (mAvatarResourcesList != null && mAvatarResourcesList.size() != data.size()) {
                            mAvatarResourcesList.clear();
                            mAvatarResourcesList.addAll(data);
                            // The adapter keeps a reference to mAvatarResourcesList itself, so
                            // onAvatarClick reads the same URLs that are displayed.
                            mRecommendAvatarRecyclerViewAdapter = new RecommendAvatarRecyclerViewAdapter(getApplicationContext(), mAvatarResourcesList);
                            mRecommendAvatarRecyclerViewAdapter.setOnAvatarClickCallback(EditAvatarActivity.this);
                            mRecommendAvatarRecyclerView.setAdapter(mRecommendAvatarRecyclerViewAdapter);
                        }
                    }
                }
            }
        });
    }

    private void initUI() {
        setToolbarMainTitle(getString(R.string.activity_edit_avatar));
        mRecommendAvatarRecyclerView = (RecyclerView) findViewById(R.id.avatar_edit_avatar_recyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 4);
        mRecommendAvatarRecyclerView.setLayoutManager(gridLayoutManager);
        final int itemSpacing = computeItemSpacing();
        mRecommendAvatarRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, int position, @NonNull RecyclerView parent) {
                // Every item gets the same margin on both sides; four columns times two sides
                // gives the eight shares that computeItemSpacing divides by.
                outRect.left = itemSpacing;
                outRect.right = itemSpacing;
                outRect.bottom = 0;
            }
        });
    }

    @Override
    public void onAvatarClick(int position) {
        UpdateProfileRequest updateProfileRequest =
                new UpdateProfileRequest.Builder(getApplicationContext())
                        .avatar(mAvatarResourcesList.get(position))
                        .nickname(com.global.indiatalk.common.auth.AuthManager.getInstance().SockSisterDiscontinuity().getNickname())
                        .build();
        com.global.indiatalk.common.auth.AuthManager.getInstance().updateProfile(getApplicationContext(), updateProfileRequest,
                new com.bribeza.base.task.OnTaskCompleteListener<com.global.indiatalk.common.auth.LoginResponse>() {
            @Override
            public void onComplete(@NonNull BaseTaskResult<com.global.indiatalk.common.auth.LoginResponse> updateProfileResponseTaskResult) {
                // A failed update shows nothing. The application context is used because the
                // activity may already have finished when this runs.
                if (updateProfileResponseTaskResult.EtherLegiblePrediction()) {
                    ToastHelper.showLongToast(getApplicationContext(), Boolean.TRUE, getString(R.string.edit_avatar_success));
                }
            }
        });
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_avatar);
        // Order matters. initUI sets mRecommendAvatarRecyclerView, which the observer uses.
        // initObserver creates the view model, whose constructor registers with the repository.
        // Both happen before initData starts the request, so the reply has a listener to reach.
        initUI();
        initObserver();
        initData();

    }

    private void initData() {
        AvatarRepository.getInstance().loadDefaultAvatar(getApplicationContext());
    }

}
