/*
 * Contacts screen with two tabs in a ViewPager, system contacts and favourites, plus one floating
 * button whose icon, label and action follow the selected tab. onActivityCreated binds the button
 * and its label before initTabLayout, because the tab listener changes them. On the first tab the
 * button asks for a contact reload through the activity-scoped ContactViewModel, which the child
 * pages share. On the second tab it opens AddContactActivity.
 */
package com.global.indiatalk.contact.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.global.indiatalk.R;
import com.global.indiatalk.base.base.BaseFragment;
import com.global.indiatalk.base.util.ActivityLauncher;
import com.global.indiatalk.call.CallFragmentPager;
import com.global.indiatalk.contact.AddContactActivity;
import com.global.indiatalk.contact.ContactViewModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ContactFragment extends BaseFragment implements View.OnClickListener {

    private ImageView mFloatBtn;
    private TextView mFloatBtnLabel;
    private TabLayout mTablayout;
    private ContactViewModel mContactViewModel;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mFloatBtn = getView().findViewById(R.id.iv_contact_float_btn);
        mFloatBtn.setOnClickListener(this);
        mFloatBtnLabel = getView().findViewById(R.id.tv_contact_float_btn);
        initTabLayout();
        initVM();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_contact_float_btn) {
            // The selected tab position picks the action; a position with no matching case, such
            // as -1 when no tab is selected, does nothing.
            handleFloatBtn(mTablayout.getSelectedTabPosition());
        }
    }

    private void initVM() {
        // Activity scope makes this the same ContactViewModel instance that ContactFavFragment
        // obtains.
        mContactViewModel = new ViewModelProvider(getActivity()).get(ContactViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contact, container, false);
    }


    /**
     * 根据tablayout的状态决定具体的操作行为
     */
    private void handleFloatBtn(int position) {
        // The case numbers rely on the page order set in initTabLayout: 0 is the system contacts
        // page and 1 is favourites.
        switch (position) {
            case 0:
                // Sets the load flag to true on each press, and any observers of that LiveData
                // react to it.
                mContactViewModel.getmIsLoadContact().setValue(true);
                break;
            case 1:
                //添加好友,跳转添加好友页面
                ActivityLauncher.start(getContext(), new Intent(getContext(), AddContactActivity.class));
                break;
        }
    }

    private void initTabLayout() {
        // The fragment list and the title list are parallel, so index 0 in one matches index 0 in
        // the other; reordering one means reordering both and the cases in handleFloatBtn.
        List<Fragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(new ContactSystemFragment());
        mFragmentList.add(new ContactFavFragment());
        List<String> mTabTitleList = new ArrayList<>();
        mTabTitleList.add(getString(R.string.activity_contact_tab_system));
        mTabTitleList.add(getString(R.string.activity_call_tab_star));

        mTablayout = getView().findViewById(R.id.contact_tablayout);
        ViewPager mViewPager = getView().findViewById(R.id.ccontact_viewpager);
        mViewPager.setAdapter(new CallFragmentPager(getChildFragmentManager(), mFragmentList, mTabTitleList));
        // With only two pages, a limit of 2 keeps both pages alive, so switching tabs does not
        // rebuild them.
        mViewPager.setOffscreenPageLimit(2);
        mTablayout.setupWithViewPager(mViewPager);
        // Added after setupWithViewPager, so it fires only on later tab changes; for the first tab
        // the button keeps the look the view already has.
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    mFloatBtn.setImageResource(R.mipmap.india_btn_refresh);
                    mFloatBtnLabel.setText(R.string.contact_float_refresh);
                } else {
                    mFloatBtn.setImageResource(R.mipmap.india_btn_add);
                    mFloatBtnLabel.setText(R.string.contact_float_add);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
