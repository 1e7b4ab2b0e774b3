/*
 * Shows the device's contacts as a lettered list with a side index bar, and starts a call when a
 * row is tapped. Views are looked up in onViewCreated, and the content is wired in
 * onActivityCreated. One of three SystemContactHelper sources fills the list: the stored copy when
 * the cache flag is set, getContacts when the import button is clicked, or forceLoadContacts when
 * the shared ViewModel flag turns true. Every successful result refills mFirstLetters and the
 * adapter together, and the side bar scrolls by finding a letter's index in mFirstLetters. A
 * non-cancelable loading dialog covers each load and is dismissed when the result arrives, or in
 * onResume when READ_CONTACTS is not granted.
 */
package com.global.indiatalk.contact.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.global.indiatalk.R;
import com.global.indiatalk.base.base.BaseActivity;
import com.global.indiatalk.base.base.BaseFragment;
import com.global.indiatalk.base.i18n.phonenumber.PhoneNumber;
import com.global.indiatalk.base.permission.PermissionUtils;
import com.global.indiatalk.call.CallHelper;
import com.global.indiatalk.call.utils.SystemContactHelper;
import com.global.indiatalk.common.ad.helper.AdBannerHelper;
import com.global.indiatalk.common.contact.ContactData;
import com.global.indiatalk.common.db.entity.ContactEntity;
import com.global.indiatalk.common.db.entity.SystemContactEntity;
import com.global.indiatalk.common.ui.widget.LoadingDialogFragment;
import com.global.indiatalk.contact.ContactSectionUtils;
import com.global.indiatalk.contact.ContactViewModel;
import com.global.indiatalk.contact.adapter.ContactSystemListAdapter;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.cache.YoloCache;
import com.bribeza.base.network.TaskResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both listener interfaces so the fragment itself receives row taps from the adapter
 * and clicks on the import button.
 */
public class ContactSystemFragment extends BaseFragment
    implements ContactSystemListAdapter.OnItemClickListener, View.OnClickListener {

  private ContactSystemListAdapter mAdapter;
  private RecyclerView mContactList;
  /**
   * Replaced on every showLoadingFragment call, so hideLoadingFragment dismisses only the most
   * recently shown dialog.
   */
  private LoadingDialogFragment mLoadingDialogFragment;
  private TextView mTvNoContacts;
  private View mIvBlankImg;
  /**
   * Section letters for the current data; cleared and refilled on each successful load, and this
   * same list object is passed to the adapter and searched by the side bar.
   */
  private List<String> mFirstLetters = new ArrayList<>();
  private View mTvAddSystemContact;
  private WaveSideBar mWaveSideBar;

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager attaches the returned view itself.
    return inflater.inflate(R.layout.fragment_contact_system, container, false);
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initView();
    // Runs after initView; both rely on getView(), which is non-null here because onCreateView has
    // returned a view.
    initBannerAds();
  }

  private void initBannerAds() {
    ViewGroup adContainer = getView().findViewById(R.id.adView_container);
    AdView adView = new AdView(BaseApplication.RenriLix.PriceCoursePremature());
    // Loads a SMART_BANNER into the container, passing the ad unit id from resources along with a
    // key name and a scene label.
    AdBannerHelper.INSTANCE.loadBanner(adView, adContainer, AdSize.SMART_BANNER, getResources()
            .getString(R.string.home_banner_ad_unit_id), "home_banner_ad_unit_id",
        "ad_scenes_home_contact_system");
  }

  private void initView() {
    mContactList = getView().findViewById(R.id.contact_list);
    mTvAddSystemContact = getView().findViewById(R.id.tv_contact_import_system_contact);
    mWaveSideBar = getView().findViewById(R.id.side_bar);
    mIvBlankImg = getView().findViewById(R.id.iv_contact_blank);
    mTvNoContacts = getView().findViewById(R.id.tv_no_contacts);
    // The list is made non-focusable and the main container takes focus, so initial focus lands on
    // the container rather than on the list.
    mContactList.setFocusable(false);
    getView().findViewById(R.id.contact_main_container).requestFocus();
    mTvAddSystemContact.setOnClickListener(this);
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // initViewModel runs before initAdapter, but LiveData delivers values only once the view
    // lifecycle is at least STARTED, so mAdapter is set by the time loadSysContact can run.
    initViewModel();
    initAdapter();
    initWaveSideBar();
    // Called last because a successful stored load calls mAdapter.initData.
    tryLoadSysContact();
  }

  private void initViewModel() {
    ContactViewModel contactViewModel =
        new ViewModelProvider(getActivity()).get(ContactViewModel.class);
    // The ViewModel is scoped to the activity, so the flag is shared beyond this fragment's view;
    // it is observed with the view lifecycle as owner. Only a true value triggers a system contact load.
    contactViewModel.getmIsLoadContact().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
      @Override public void onChanged(Boolean aBoolean) {
        if (!aBoolean) {
          return;
        }
        // Resetting the shared flag stops a later observer, such as one on a recreated view, from
        // receiving true again and reloading; when the posted false arrives, this callback returns
        // early.
        contactViewModel.getmIsLoadContact().postValue(false);
        loadSysContact();
      }
    });
  }

  private void initWaveSideBar() {
    // Twenty-seven entries: "#" followed by A to Z.
    mWaveSideBar.setIndexItems("#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
        "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z");
    mWaveSideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
      @Override public void onSelectIndexItem(String index) {
        // Linear search where the first match wins. For example, with mFirstLetters ["A", "B",
        // "D"] and "D" selected, i is 2 and position 2 is scrolled to the top with offset 0. A
        // letter that is not in the list does nothing.
        for (int i = 0; i < mFirstLetters.size(); i++) {
          if (mFirstLetters.get(i).equals(index)) {
            if (mContactList.getLayoutManager() == null) {
              return;
            }
            ((LinearLayoutManager) mContactList.getLayoutManager()).scrollToPositionWithOffset(i,
                0);
            return;
          }
        }
      }
    });
  }

  // Loads contacts only if system contacts were imported before; otherwise offers the import button.
  private void tryLoadSysContact() {
    // The "sp_key_contact_system_contact" flag defaults to false, so until it is set only the
    // import button is shown and nothing is loaded.
    if (!YoloCache.getBoolean("sp_key_contact_system_contact", false)) {
      mTvAddSystemContact.setVisibility(View.VISIBLE);
    } else {
      mTvAddSystemContact.setVisibility(View.GONE);
      showLoadingFragment();
      LiveData<TaskResult<List<SystemContactEntity>>> liveData =
          SystemContactHelper.getContactsFromDb();
      // The observer uses the activity as its owner and removes itself on the first result, so
      // each call handles exactly one emission.
      liveData.observe(getActivity(), new Observer<TaskResult<List<SystemContactEntity>>>() {
        @Override
        public void onChanged(TaskResult<List<SystemContactEntity>> listApiResponse) {
          hideLoadingFragment();
          liveData.removeObservers(getActivity());
          // A load counts as successful only when EtherLegiblePrediction() is true and
          // FocusHyphenDissenting() is non-null; otherwise the import button is shown again so the
          // user can retry.
          if (listApiResponse.EtherLegiblePrediction() && listApiResponse.FocusHyphenDissenting() != null) {
            // Visibility changes only for a non-empty result; with an empty list the blank image
            // and no-contacts text keep their current state, while the adapter still receives the
            // empty data.
            if (listApiResponse.FocusHyphenDissenting() != null && listApiResponse.FocusHyphenDissenting().size() > 0) {
              mContactList.setVisibility(View.VISIBLE);
              mIvBlankImg.setVisibility(View.GONE);
              mTvNoContacts.setVisibility(View.GONE);
            }
            // Copies the result into a new list, so the adapter receives its own list instead of
            // the one held by the result.
            List<SystemContactEntity> data = new ArrayList<>();
            data.addAll(listApiResponse.FocusHyphenDissenting());
            mFirstLetters.clear();
            mFirstLetters.addAll(ContactSectionUtils.getSections(listApiResponse.FocusHyphenDissenting()));
            mAdapter.initData(data, mFirstLetters);
            mTvAddSystemContact.setVisibility(View.GONE);
          } else {
            mTvAddSystemContact.setVisibility(View.VISIBLE);
          }
        }
      });
    }
  }

  private void initAdapter() {
    mContactList.setLayoutManager(new LinearLayoutManager(getContext()));
    mAdapter = new ContactSystemListAdapter(getContext());
    mAdapter.setOnItemClickListener(this);
    mContactList.setAdapter(mAdapter);
  }

  /**
   * Import-button path through getContacts. The host activity must be a BaseActivity, or the cast
   * throws ClassCastException.
   */
  private void loadContact() {
    showLoadingFragment();
    LiveData<TaskResult<List<SystemContactEntity>>> liveData =
        SystemContactHelper.getContacts((BaseActivity) getActivity());
    liveData.observe(getActivity(), new Observer<TaskResult<List<SystemContactEntity>>>() {
      @Override
      public void onChanged(TaskResult<List<SystemContactEntity>> listApiResponse) {
        hideLoadingFragment();
        liveData.removeObservers(getActivity());
        if (listApiResponse.EtherLegiblePrediction() && listApiResponse.FocusHyphenDissenting() != null) {
          if (listApiResponse.FocusHyphenDissenting() != null && listApiResponse.FocusHyphenDissenting().size() > 0) {
            mContactList.setVisibility(View.VISIBLE);
            mIvBlankImg.setVisibility(View.GONE);
            mTvNoContacts.setVisibility(View.GONE);
          }
          List<SystemContactEntity> data = new ArrayList<>();
          data.addAll(listApiResponse.FocusHyphenDissenting());
          mFirstLetters.clear();
          mFirstLetters.addAll(ContactSectionUtils.getSections(listApiResponse.FocusHyphenDissenting()));
          mAdapter.initData(data, mFirstLetters);
          mTvAddSystemContact.setVisibility(View.GONE);
        } else {
          mTvAddSystemContact.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  /**
   * Forced reload through forceLoadContacts, triggered only by the ViewModel flag; the result is
   * handled the same way as in loadContact.
   */
  private void loadSysContact() {
    showLoadingFragment();
    LiveData<TaskResult<List<SystemContactEntity>>> liveData =
        SystemContactHelper.forceLoadContacts((BaseActivity) getActivity());
    liveData.observe(getActivity(), new Observer<TaskResult<List<SystemContactEntity>>>() {
      @Override
      public void onChanged(TaskResult<List<SystemContactEntity>> listApiResponse) {
        liveData.removeObservers(getActivity());
        hideLoadingFragment();
        if (listApiResponse.EtherLegiblePrediction() && listApiResponse.FocusHyphenDissenting() != null) {
          if (listApiResponse.FocusHyphenDissenting() != null && listApiResponse.FocusHyphenDissenting().size() > 0) {
            mContactList.setVisibility(View.VISIBLE);
            mIvBlankImg.setVisibility(View.GONE);
            mTvNoContacts.setVisibility(View.GONE);
          }
          List<SystemContactEntity> data = new ArrayList<>();
          data.addAll(listApiResponse.FocusHyphenDissenting());
          mFirstLetters.clear();
          mFirstLetters.addAll(ContactSectionUtils.getSections(listApiResponse.FocusHyphenDissenting()));
          mAdapter.initData(data, mFirstLetters);
          mTvAddSystemContact.setVisibility(View.GONE);
        } else {
          mTvAddSystemContact.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  /**
   * Safe before any dialog has been shown, since the null check turns the call into a no-op.
   */
  private void hideLoadingFragment() {
    if (mLoadingDialogFragment == null) {
      return;
    }
    mLoadingDialogFragment.dismiss();
  }

  private void showLoadingFragment() {
    mLoadingDialogFragment = LoadingDialogFragment.showDialog(getActivity());
    // Non-cancelable, so the user cannot dismiss it mid-load; it goes away only on a result or in
    // onResume.
    mLoadingDialogFragment.setCancelable(false);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Result handling is passed to the call helper with the activity and request code, so
    // call-related results are handled there.
    CallHelper.handleContactSelection(getActivity(), requestCode, data);
  }

  @Override public void onClick(View v) {
    // Only the import button's id triggers a load; clicks from any other view are ignored.
    if (v.getId() == R.id.tv_contact_import_system_contact) {
      loadContact();
    }
  }

  /**
   * Only the id and phone number are copied into a new request. Any exception, such as missing
   * contactData or its phone number, is printed, and no call is started.
   */
  @Override public void onItemClick(SystemContactEntity contactEntity) {
    try {
      ContactEntity contactRequest = new ContactEntity();
      contactRequest.contactData = new ContactData();
      contactRequest.contactId = contactEntity.contactId;
      // Rebuilds the number from its region code, country code and national number, so the request
      // holds a new PhoneNumber object.
      PhoneNumber phoneNumber = new PhoneNumber(contactEntity.contactData.getPhoneNumber().getRegionCode(),
          contactEntity.contactData.getPhoneNumber().getCountryCode(),
          contactEntity.contactData.getPhoneNumber().getNationalNumber());
      contactRequest.contactData.setPhoneNumber(phoneNumber);
      CallHelper.callContact(getActivity(), contactRequest);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override public void onResume() {
    super.onResume();
    // With READ_CONTACTS not granted, an open dialog is dismissed here; since it is
    // non-cancelable, the user could not close it otherwise.
    if (!PermissionUtils.hasPermission(getContext(), Manifest.permission.READ_CONTACTS)) {
      hideLoadingFragment();
    }
  }
}
