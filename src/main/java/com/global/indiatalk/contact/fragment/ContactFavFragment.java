/*
 * Shows the user's favourite contacts in a scrolling list, with a loading view, an empty view, a
 * banner ad and an A to Z side bar for jumping through the list. initView binds the views when the
 * view is created, and onActivityCreated then sets up the view model, the list and the side bar,
 * which all use those bound views. The contact data comes from ContactRepository.syncContacts.
 * Each loaded result refills the adapter and the section list that the side bar searches. Empty or
 * failed results are turned into an empty flag on the activity-scoped ContactViewModel, and that
 * flag switches the list and the empty view.
 */
package com.global.indiatalk.contact.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.global.indiatalk.R;
import com.global.indiatalk.base.base.BaseFragment;
import com.global.indiatalk.base.util.ActivityLauncher;
import com.global.indiatalk.common.ad.helper.AdBannerHelper;
import com.global.indiatalk.common.contact.ContactRepository;
import com.global.indiatalk.common.db.entity.ContactEntity;
import com.global.indiatalk.common.ui.widget.LoadingLayout;
import com.global.indiatalk.call.CallHelper;
import com.global.indiatalk.contact.AddContactActivity;
import com.global.indiatalk.contact.ContactSectionUtils;
import com.global.indiatalk.contact.ContactViewModel;
import com.global.indiatalk.contact.adapter.ContactFavListAdapter;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.network.TaskResult;

import java.util.ArrayList;
import java.util.List;

public class ContactFavFragment extends BaseFragment implements ContactFavListAdapter.OnItemClickListener {

    private WaveSideBar mWaveSideBar;
    /**
     * Section strings built from the latest contact list; the side bar takes the index of a match
     * here as a list position, so entries must line up one for one with the adapter's rows.
     */
    private List<String> mFirstLetters = new ArrayList<>();
    private RecyclerView mContactList;
    private ContactFavListAdapter mAdapter;
    private View mEmptyLinearLayout;
    private LoadingLayout mContactLoadingView;
    private View mViewAddFavoties;
    private ContactViewModel mContactViewModel;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initViewModel must run before initAdapter, because the list observer writes the empty
        // flag through mContactViewModel; all of these steps rely on views that initView bound
        // earlier.
        initViewModel();
        initAdapter();
        initEvent();
        initBannerAds();
        initWaveSideBar();
    }


    /**
     * Forwards activity results to the call helper so calls started from this fragment can finish
     * their flow.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CallHelper.handleContactSelection(getActivity(), requestCode, data);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();

    }

    private void initEvent() {

    }

    private void initViewModel() {
        // Scoped to the host activity, so ContactFragment and the other pages in that activity get
        // this same ContactViewModel instance.
        mContactViewModel = new ViewModelProvider(getActivity()).get(ContactViewModel.class);
        mContactViewModel.getIsEmpty().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isEmpty) {
                if (isEmpty) {
                    mContactList.setVisibility(View.GONE);
                    mEmptyLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    mContactList.setVisibility(View.VISIBLE);
                    mEmptyLinearLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initAdapter() {
        mContactList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ContactFavListAdapter(getContext());
        // Captured by the observer and reused on every update: it is cleared and refilled each
        // time rather than replaced.
        List<ContactEntity> data = new ArrayList<>();
        // Observing with the view's lifecycle owner stops updates once the fragment's view is
        // destroyed, so the callbacks never touch views that are gone.
        LiveData<TaskResult<List<ContactEntity>>> liveData = ContactRepository.syncContacts(getContext());
        liveData.observe(getViewLifecycleOwner(), new Observer<TaskResult<List<ContactEntity>>>() {
            @Override
            public void onChanged(TaskResult<List<ContactEntity>> listResource) {
                // Until the result has loaded, the list is shown under the loading view. A failed
                // result hides the loading view and shows the empty view instead of the list.
                if (!listResource.EtherLegiblePrediction()) {
                    if (listResource.isLoaded()) {
                        mContactLoadingView.setVisibility(View.GONE);
                    }
                    mContactViewModel.setIsEmpty(listResource.isLoaded());
                    return;
                }
                mContactLoadingView.setVisibility(View.GONE);
                // A successful result with no payload leaves the previous rows, sections and empty
                // flag as they were.
                if (listResource.FocusHyphenDissenting() != null) {
                    data.clear();
                    data.addAll(listResource.FocusHyphenDissenting());
                    mAdapter.initData(data);
                    mFirstLetters.clear();
                    // Sections are recomputed from the same payload as the rows, which keeps the
                    // two lists in step.
                    mFirstLetters.addAll(ContactSectionUtils.getContactSections(listResource.FocusHyphenDissenting()));
                    // An empty payload sets the flag to true, so the empty view replaces the list.
                    mContactViewModel.setIsEmpty(data.isEmpty());
                }
            }
        });
        mAdapter.setOnItemClickListener(this);
        mContactList.setAdapter(mAdapter);
    }

    private void initBannerAds() {
        // getView() is not null here because onActivityCreated runs after onCreateView has
        // returned the layout.
        ViewGroup mAdContainer = getView().findViewById(R.id.adView_container);
        AdView adView = new AdView(BaseApplication.RenriLix.PriceCoursePremature());
        // Loads a smart-size banner into the container, using the ad unit id from string
        // resources.
        AdBannerHelper.INSTANCE.loadBanner(adView, mAdContainer, AdSize.SMART_BANNER, getResources().getString(R.string.home_banner_ad_unit_id), "home_banner_ad_unit_id", "ad_scenes_home_contact_fav");

    }


    private void initView() {
        mContactList = getView().findViewById(R.id.contact_list);
        mEmptyLinearLayout = getView().findViewById(R.id.ll_contact_empty);
        mContactLoadingView = getView().findViewById(R.id.contact_loading_view);
        mViewAddFavoties = getView().findViewById(R.id.tv_contact_add_favorite);
        mWaveSideBar = getView().findViewById(R.id.side_bar);
        mViewAddFavoties.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.start(getContext(), new Intent(getContext(), AddContactActivity.class));
            }
        });
        mContactList.setFocusable(false);
        // Makes the list non-focusable and moves focus to the outer container, so the list does
        // not take the initial focus.
        getView().findViewById(R.id.contact_main_container).requestFocus();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contact_fav, container, false);
    }

    @Override
    public void onItemClick(ContactEntity data) {
        // Tapping a row places a call to that contact through CallHelper.
        CallHelper.callContact(getActivity(), data);
    }

    private void initWaveSideBar() {
        // Twenty-seven fixed entries, "#" and then A to Z, whatever letters the contacts actually
        // use.
        mWaveSideBar.setIndexItems("#", "A", "B", "C", "D", "E",
                "F", "G", "H", "I", "J",
                "K", "L", "M", "N", "O",
                "P", "Q", "R", "S", "T",
                "U", "V", "W", "X", "Y", "Z");

        mWaveSideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String s) {
                // Linear scan for the first matching section. For example, with sections
                // ["A","A","B"], picking "B" scrolls row 2 to the top at offset 0. A letter that
                // has no match does nothing.
                for (int i = 0; i < mFirstLetters.size(); i++) {
                    if (mFirstLetters.get(i).equals(s)) {
                        if (mContactList.getLayoutManager() == null) {
                            return;
                        }
                        LinearLayoutManager layoutManager = (LinearLayoutManager) mContactList.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
    }

}
