/*
 * Shows a bottom-anchored dialog that lists share channels in a grid. When a channel is tapped, it
 * hands the chosen AppInfo, along with the image, text resource, campaign and credit taken from
 * the fragment arguments, to InviteShareHelper.shareByChannel and then dismisses. Arguments are
 * read in onCreateView, and onActivityCreated then wires the views, the adapter, the
 * InviteChannelViewModel observer and the channel load in a fixed order. Channel lists reach the
 * grid only through the view model's LiveData, which replaces mChannelItemInfoList and refreshes
 * the adapter.
 */
package com.global.indiatalk.invite.fragment;

import PriroDor.AppInfo;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.global.indiatalk.R;
import com.global.indiatalk.base.widget.BaseDialogFragment;
import com.global.indiatalk.base.widget.CustomGridView;
import com.global.indiatalk.common.invite.InviteShareHelper;
import com.global.indiatalk.invite.InviteChannelAdapter;
import com.global.indiatalk.invite.mvvm.InviteChannelViewModel;

import java.util.ArrayList;
import java.util.List;

public class ShareDialogFragment extends BaseDialogFragment implements AdapterView.OnItemClickListener {

    private LinearLayout mCancelLinearLayout;
    private CustomGridView mInviteAppGridView;
    private InviteChannelAdapter mAppListAdapter;

    private String mShareUtmCampaign;
    private int mShareImgRes; //分享的图片
    private Uri mShareImgUri; //分享图片的Uri
    /**
     * Read from the share_credit argument and passed unchanged to shareByChannel; it is 0 when the
     * argument is absent.
     */
    private int mShareCredit;
    private int mShareTextRes; //分享的文案
    /**
     * Starts empty so the adapter built in initEvent has a list to show, and the observer later
     * swaps in each list the LiveData delivers; click positions index into whichever list is
     * current.
     */
    private List<AppInfo> mChannelItemInfoList = new ArrayList<>();
    private InviteChannelViewModel mInviteChannelViewModel;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Dialog setup happens before inflation: it removes the title bar and gives the window a
        // transparent background, so only the layout's own drawing shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_fragment_share, container, false);
        // Missing keys keep the defaults: getInt returns 0 and getString returns null, and a 0
        // image resource is replaced later in initData.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mShareUtmCampaign = bundle.getString("share_utm_campaign");
            mShareImgRes = bundle.getInt("share_img");
            mShareCredit = bundle.getInt("share_credit");
            mShareTextRes = bundle.getInt("share_text");
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters here: views must exist before listeners attach, the adapter is created in
        // initEvent before the observer that calls it is registered, and the observer is in place
        // before initData starts the channel load.
        initWindowParams();
        initView(getView());
        initEvent();
        initObserver();
        initData();
    }

    private void initWindowParams() {
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Bottom gravity with full width and content height anchors the dialog to the lower
            // edge of the screen like a sheet.
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }
    }

    private void initView(View view) {
        mCancelLinearLayout = (LinearLayout) view.findViewById(R.id.cancel_invite_share_linearLayout);
        // getView() returns the same view that onActivityCreated passes in as the parameter.
        mInviteAppGridView =  (CustomGridView) getView().findViewById(R.id.invite_channel_grid);
    }

    private void initEvent() {
        mCancelLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mAppListAdapter = new InviteChannelAdapter(getActivity(), mChannelItemInfoList);
        mInviteAppGridView.setAdapter(mAppListAdapter);
        mInviteAppGridView.setOnItemClickListener(this);
    }

    private void initData() {
        InviteShareHelper.loadChannelsAsync(getActivity(), "");
        // With no share_img argument the default share icon is used, so the Uri below always has a
        // resource to point at.
        if (mShareImgRes == 0) {
            mShareImgRes = R.mipmap.ic_common_share;
        }
        mShareImgUri = InviteShareHelper.getCreditImageUri(getContext(), mShareImgRes);
    }


    private void initObserver() {
        // The view model is scoped to this fragment, so it and its LiveData last as long as the
        // dialog. Observing with the fragment as owner stops callbacks once the fragment is
        // destroyed.
        mInviteChannelViewModel = new ViewModelProvider(this).get(InviteChannelViewModel.class);
        mInviteChannelViewModel.getChannelAppLiveData().observe(this, new Observer<List<AppInfo>>() {
            @Override
            public void onChanged(List<AppInfo> channelItemInfoList) {
                // The field is replaced rather than filled, so onItemClick and the adapter index
                // the same list object.
                mChannelItemInfoList = channelItemInfoList;
                mAppListAdapter.setDataList(channelItemInfoList);
                mAppListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position comes from the grid, which is backed by the same list the adapter was last
        // given.
        AppInfo channelItemInfo = mChannelItemInfoList.get(position);
        if (channelItemInfo != null) {
            InviteShareHelper.shareByChannel(
                getActivity(),
                channelItemInfo,
                mShareImgUri,
                mShareImgRes == 0 ? null : BitmapFactory.decodeResource(getResources(), mShareImgRes),
                mShareTextRes,
                mShareUtmCampaign,
                mShareCredit);
        }
        // The dialog closes after any tap, including one on a null entry.
        dismiss();
    }
}
