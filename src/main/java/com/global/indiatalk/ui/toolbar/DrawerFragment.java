/*
 * Shows the side drawer's profile header (avatar, nickname, UID) above a list of drawer entries.
 * onCreateView runs initView, initEvent and initObserver in that order, because the later two use
 * the view fields that initView assigns. The avatar is one of six bundled images chosen from the
 * last character of the user's UID, and the nickname line follows ProfileViewModel for as long as
 * the fragment's view lives. Taps on the avatar, name or edit icon go through BindAccountGuard
 * before the profile editor opens, and onStop closes the drawer in the host activity.
 */
package com.global.indiatalk.ui.toolbar;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.global.indiatalk.R;
import com.global.indiatalk.auth.ProfileEditActivity;
import com.global.indiatalk.auth.BindAccountGuard;
import com.global.indiatalk.base.base.BaseFragment;
import com.global.indiatalk.common.auth.profile.ProfileViewModel;
import com.global.indiatalk.ui.SlideToolbarCommonActivity;
import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DrawerFragment extends BaseFragment {
    private ImageView mAvatarImageView;
    private TextView  mNickNameTextView;
    private ImageView mEdit;
    private TextView  mEditLabel;
    private TextView  mUidTextView;

    private ProfileViewModel mProfileViewModel;
    /**
     * Request code for the profile edit screen, passed to startActivityForResult.
     */
    private static final int EDIT_PROFILE = 1;

    /**
     * Two loads target the same view: the circle-cropped drawer avatar first, then a Glide request
     * for a default avatar, which replaces the earlier request on that view. The second load uses
     * centerCrop rather than a circle crop, and its placeholder and error image are the drawer
     * avatar.
     */
    private void initDefaultAvatar() {
        com.global.indiatalk.base.image.module.ImageHelper.with(getActivity())
                  .load(R.mipmap.ic_avatar_drawer)
                  .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                  .into(mAvatarImageView);

        // if you don't have avatar, just use default avict
        RequestOptions requestOptions = new RequestOptions()
                                                .error(R.mipmap.ic_avatar_drawer)
                                                .placeholder(R.mipmap.ic_avatar_drawer)
                                                .centerCrop();

        List<Integer> defaultAvatars = new ArrayList<>();
        defaultAvatars.add(R.mipmap.india_img_avatar_00);
        defaultAvatars.add(R.mipmap.india_img_avatar_01);
        defaultAvatars.add(R.mipmap.india_img_avatar_02);
        defaultAvatars.add(R.mipmap.india_img_avatar_03);
        defaultAvatars.add(R.mipmap.india_img_avatar_04);
        defaultAvatars.add(R.mipmap.india_img_avatar_05);

        // Index is the UID's last char code modulo 6: a UID ending in '7' (code 55) gives 55 % 6 =
        // 1, so india_img_avatar_01. With no user the value is 1 to 5, so index 0 is never picked
        // then.
        int res = defaultAvatars.get(getIntegerFromUserProfile()  % defaultAvatars.size());
        com.bumptech.glide.Glide.with(BaseApplication.RenriLix.PriceCoursePremature())
             .load(res)
             .apply(requestOptions)
             .into(mAvatarImageView);

    }

    /**
     * initUid runs here, once per created view; the UID line is not refreshed when the nickname
     * changes.
     */
    private void initEvent() {
        initDefaultAvatar();
        initUid();
        mAvatarImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startProfileEditActivity();
            }
        });

        mNickNameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startProfileEditActivity();
            }
        });

        mEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startProfileEditActivity();
            }
        });

    }

    /**
     * The view model is scoped to the activity; the observer is scoped to the fragment's view.
     * Every onCreateView registers one observer, removed when that view is destroyed.
     */
    private void initObserver() {
        if (mProfileViewModel == null) {
            mProfileViewModel = new ViewModelProvider(getActivity()).get(ProfileViewModel.class);
        }

        mProfileViewModel.getNickName().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // When GarvoBex() returns true the nickname value is ignored: the name shows the
                // login prompt, the edit icon becomes a next-step arrow and the label is hidden.
                if (com.global.indiatalk.common.auth.AuthManager.getInstance().GarvoBex()) {
                    mNickNameTextView.setText(R.string.string_login_now);
                    mEdit.setImageResource(R.mipmap.ic_next_step);
                    mEditLabel.setVisibility(View.GONE);
                } else {
                    mEdit.setImageResource(R.mipmap.india_btn_sidebar_edit);
                    // With no nickname the name reads "Edit" itself, so the word would repeat it.
                    mEditLabel.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                    if (TextUtils.isEmpty(s)) {
                        mNickNameTextView.setText(getString(R.string.string_common_edit));
                    } else {
                        mNickNameTextView.setText(s);
                    }
                }
            }
        });
    }

    private void initUid() {
        User user = BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature();
        // A missing user shows "UID: NULL" rather than leaving the field empty.
        mUidTextView.setText("UID: " + (user == null ? "NULL" : user.getUid()));
    }

    private void initView(View root) {
        mAvatarImageView = root.findViewById(R.id.avatar_slide_menu_imageView);
        mUidTextView = root.findViewById(R.id.user_uid_textView);
        mNickNameTextView = root.findViewById(R.id.nickName_slide_menu_textView);
        mEdit = root.findViewById(R.id.edit_profile);
        mEditLabel = root.findViewById(R.id.edit_profile_label);


        RecyclerView drawer_list = root.findViewById(R.id.draw_list);
        DrawerItemAdapter drawerItemAdapter = new DrawerItemAdapter(getContext());

        // getItems returns a fresh copy, and setData copies it again into the adapter's own list.
        drawerItemAdapter.setData(DrawerItemIds.getItems(getContext()));
        drawer_list.setAdapter(drawerItemAdapter);

        drawer_list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Keeps the list from dispatching nested scroll events to its parents.
        drawer_list.setNestedScrollingEnabled(false);
    }

    /**
     * Returns the char code of the UID's last character, widened to int, not a digit value: "1234"
     * gives 52. An empty UID string makes charAt(-1) throw StringIndexOutOfBoundsException.
     */
    public int getIntegerFromUserProfile() {
        User user = BaseAuthManager.FocusHyphenDissenting.PriceCoursePremature();
        if (user != null && user.getUid() != null) {
            return user.getUid().charAt(user.getUid().length() - 1);
        }
        // if user is null, just random 1-5
        return new Random().nextInt(5) + 1;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_drawer, container, false);
        initView(root);
        initEvent();
        initObserver();

        // avoid penetration,don't remove
        root.setOnClickListener(null);
        return root;
    }

    @Override
    public void onStop() {
        super.onStop();

        // The cast throws ClassCastException if the host is not a SlideToolbarCommonActivity.
        // Because this runs on every stop, the drawer is closed whenever another screen, such as
        // the profile editor, covers it.
        if (getActivity() != null) {
            ((SlideToolbarCommonActivity) getActivity()).closeDrawer();
        }
    }

    private void startProfileEditActivity() {
        // The edit screen is opened only from the onBound callback. The other
        // callback does nothing.
        BindAccountGuard.checkBindAccount(getContext(), new BindAccountGuard.Callback() {
            @Override
            public void onBound() {
                Intent intent = new Intent();
                intent.setClass(getActivity(), ProfileEditActivity.class);
                // Started from the fragment, so the result comes back to this fragment under
                // EDIT_PROFILE (1).
                startActivityForResult(intent, EDIT_PROFILE);
            }

            @Override
            public void onBindRequired() {
            }
        });
    }

}
