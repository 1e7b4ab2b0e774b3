/*
 * Shows the summary screen after a call. It reads the callee and call details from the intent,
 * then adds optional fragments (message, like, invite, share, credit) into fixed containers. It
 * also wires an add-contact button and a call-again button, and shows a banner ad.
 * CallResultConditions decides which fragments appear, using the call duration, the signed-in
 * user's profile and cached feedback flags. Credit arrives through CreditViewModel's LiveData,
 * which adds the credit fragment and may hide call-again. A background contact lookup decides
 * whether add-contact stays visible.
 */
package com.global.indiatalk.call.result;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.SPUtils;
import com.global.indiatalk.IndiaTalkApplication;
import com.global.indiatalk.R;
import com.global.indiatalk.call.CallingInfo;
import com.global.indiatalk.call.result.fragment.ResultCreditFragment;
import com.global.indiatalk.call.result.fragment.ResultInviteFragment;
import com.global.indiatalk.call.result.fragment.ResultLikeFragment;
import com.global.indiatalk.call.result.fragment.ResultMessageFragment;
import com.global.indiatalk.call.result.fragment.ResultShareFragment;
import com.global.indiatalk.common.ad.SummaryBannerAd;
import com.global.indiatalk.common.call.Callee;
import com.global.indiatalk.common.contact.ContactRepository;
import com.global.indiatalk.common.report.biz.CallResultReporter;
import com.global.indiatalk.common.ui.ToolbarCommonActivity;
import com.global.indiatalk.contact.AddContactActivity;
import com.global.indiatalk.credit.mvvm.CreditViewModel;
import com.bribeza.base.task.NoData;
import com.bribeza.base.task.BaseTaskResult;

public class CallResultActivity extends ToolbarCommonActivity implements View.OnClickListener {

  private ViewGroup mBannerContainer;
  /**
   * Both stay null when the intent has no extras; the later steps that read them check for null
   * first.
   */
  private CallingInfo mCallingInfo;
  private Callee mCallee;

  private ImageView mAddContactImageView;
  private ImageView mReCallImageView;

  /**
   * Added even when the callee or call info is null, unless the activity is already finishing. It
   * passes both under the same extra keys the intent used.
   */
  private void addMessageFragment() {
    if (isFinishing()) {
      return;
    }
    Bundle args = new Bundle();
    args.putParcelable("extra_name_for_callee", mCallee);
    args.putParcelable("extra_name_for_calling_info", mCallingInfo);
    FragmentManager fm = getSupportFragmentManager();
    FragmentTransaction ft = fm.beginTransaction();
    Fragment fragment = new ResultMessageFragment();
    fragment.setArguments(args);
    ft.add(R.id.message_call_result_layout, fragment);
    ft.commitNow();
  }

  /**
   * The ad-or-stars step runs first and may itself add the like fragment. Invite and share are
   * never both added, because invite needs the reward invite visible and share needs it hidden.
   */
  private void attachFragment() {
    tryToShowAdOrStarDialog();
    addMessageFragment();
    tryAddInviteFragment();
    tryAddShareFragment();
  }

  /**
   * Call-again is always made visible and clickable here; the credit observer may hide it later.
   * Add-contact gets its listener only from the lookup callback, and the lookup runs only when the
   * callee has a contact with a phone number. This lets onClick read those fields without null
   * checks.
   */
  private void initBtn() {
    mAddContactImageView = findViewById(R.id.iv_add_contact_call_result);
    mReCallImageView = findViewById(R.id.iv_call_contact_call_result);
    mReCallImageView.setOnClickListener(this);

    if (mCallee != null && mCallee.contact != null) {
      if (mCallee.contact.phoneNumber != null) {
        ContactRepository.hasContact(mCallee.contact.phoneNumber.getNationalNumber(),
            checkIsOurContactListener);
      }
    }
    mReCallImageView.setImageResource(R.mipmap.india_btn_callnow);
    mReCallImageView.setClickable(true);

  }

  private void initBundle() {
    Intent intent = getIntent();
    if (intent != null && intent.getExtras() != null) {

      mCallee = intent.getExtras().getParcelable("extra_name_for_callee");
      mCallingInfo = intent.getExtras().getParcelable("extra_name_for_calling_info");
    }
  }

  /**
   * LiveData delivers values only once the activity is started, which is after onCreate has run
   * initBtn. So mReCallImageView is set by the time onChanged runs, even though this observer is
   * registered first.
   */
  private void initObserver() {
    ViewModelProviders.of(this).get(CreditViewModel.class)
        .getCreditInfoLiveData().observe(this, new Observer<Long>() {
      @Override
      public void onChanged(Long creditInfo) {
        tryAddCreditFragment(creditInfo);
        if (mCallee == null) {
          return;
        }
        Pair creditPair = com.global.indiatalk.call.utils.CallKeyUtils.getHdLineKey(mCallee.info);
        // Integer division: 3 credits against a per-unit value of 5 gives 3 / 5 = 0, so call-again
        // is hidden; 5 credits or more keeps it.
        if (creditInfo / (Long) creditPair.first < 1) {
          // The button and its label go together.
          ((View) mReCallImageView.getParent()).setVisibility(View.GONE);
          mReCallImageView.setClickable(false);
        }
      }
    });
  }

  /**
   * A duration of 1 or more marks in preferences that a real call took place; a zero duration or
   * missing call info leaves the flag untouched.
   */
  private void recordStarsShow() {
    if (mCallingInfo != null && mCallingInfo.duration >= 1) {
      SPUtils.getInstance().put(CallResultKeys.IS_CALL_TIME, true);
    }
  }

  /**
   * Arguments are set before commitNow, so they are in place when the fragment attaches. A failed
   * commit, such as one after the state was saved, is printed and the screen carries on.
   */
  private void tryAddCreditCardFragment(long creditCardInfo) {
    FragmentManager fm = getSupportFragmentManager();
    FragmentTransaction ft = fm.beginTransaction();
    Fragment fragment = new ResultCreditFragment();
    ft.add(R.id.credit_call_result_layout, fragment);
    try {
      Bundle bundle = new Bundle();
      bundle.putLong("extra_name_for_calling_remain_credit", creditCardInfo);
      bundle.putParcelable("extra_name_for_callee", mCallee);
      fragment.setArguments(bundle);
      ft.commitNow();
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * Example: with a per-unit value of 5 and 8 credits left, 8 < 2 × 5, so the credit fragment is
   * added.
   */
  private void tryAddCreditFragment(long creditInfo) {
    if (CallResultConditions.shouldShowCreditCard(mCallee, creditInfo)) {
      tryAddCreditCardFragment(creditInfo);
    }
  }

  private void tryAddInviteFragment() {
    if (CallResultConditions.shouldShowInvite(mCallingInfo, CallResultActivity.this)) {
      FragmentManager fm = getSupportFragmentManager();
      FragmentTransaction ft = fm.beginTransaction();
      ft.add(R.id.invite_call_result_layout, new ResultInviteFragment());
      try {
        ft.commitNow();
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Reached only from the ad branch of tryToShowAdOrStarDialog, and only when the rate feedback
   * flag is not yet set.
   */
  private void tryAddLikeFragment() {
    if (CallResultConditions.shouldShowLike(mCallingInfo)) {
      FragmentManager fm = getSupportFragmentManager();
      FragmentTransaction ft = fm.beginTransaction();
      ft.add(R.id.like_call_result_layout, new ResultLikeFragment());
      try {
        ft.commitNow();
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
  }

  private void tryAddPurchaseFragment() {

  }

  /**
   * Needs a duration of 5 or more and no visible reward invite, the exact case in which invite is
   * skipped.
   */
  private void tryAddShareFragment() {
    if (CallResultConditions.shouldShowShare(mCallingInfo, CallResultActivity.this)) {
      FragmentManager fm = getSupportFragmentManager();
      FragmentTransaction ft = fm.beginTransaction();
      ft.add(R.id.share_call_result_layout, new ResultShareFragment());
      try {
        ft.commitNow();
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * When the first check passes, the ad call for scene "ad_scenes_call" runs, the like fragment is
   * tried, and the stars dialog is skipped. Otherwise the stars dialog is considered only for
   * calls at or above inviteThreshold.
   */
  private void tryToShowAdOrStarDialog() {
    if (com.telsavio.handler.handler.FocusHyphenDissenting_2.SiteSignalDeprecated(getApplicationContext())) {
      com.telsavio.handler.handler.FocusHyphenDissenting_2.SolviZa(CallResultActivity.this,"ad_scenes_call", null);
      tryAddLikeFragment();
      return;
    }
    if (mCallingInfo != null && mCallingInfo.duration >= CallResultConditions.inviteThreshold) {
      com.global.indiatalk.home.HomeHelper.showStarsDialogIfNeeded(getSupportFragmentManager());
    }
  }

  private void updateCredit() {
    com.global.indiatalk.common.credit.CreditManager.getInstance().refresh(getApplicationContext());
  }
  /**
   * Runs when the contact lookup finishes. If the task result flag is set, add-contact and its
   * parent are hidden; otherwise the button starts sending taps to this activity's onClick.
   */
  private com.bribeza.base.task.OnTaskCompleteListener<NoData> checkIsOurContactListener = new com.bribeza.base.task.OnTaskCompleteListener<NoData>() {
    @Override
    public void onComplete(BaseTaskResult<NoData> task) {
      if (task.EtherLegiblePrediction()) {
        ((View) mAddContactImageView.getParent()).setVisibility(View.GONE);
        mAddContactImageView.setClickable(false);
      } else {
        mAddContactImageView.setOnClickListener(CallResultActivity.this);
      }
    }
  };

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_add_contact_call_result:
        // The screen finishes after launching add-contact, so going back does not return to this
        // summary.
        Intent addContact = new Intent(CallResultActivity.this, AddContactActivity.class);
        addContact.putExtra("RegionCode", mCallee.contact.phoneNumber.getRegionCode());
        addContact.putExtra("NationalNumber", mCallee.contact.phoneNumber.getNationalNumber());
        addContact.putExtra("contact_name", mCallee.contact.name);

        com.global.indiatalk.base.util.ActivityLauncher.startFromActivity(CallResultActivity.this, addContact);
        finish();
        break;
      case R.id.iv_call_contact_call_result:
        com.global.indiatalk.call.CallHelper.startCallWithChecks(CallResultActivity.this, mCallee);
        break;
      default:
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    com.global.indiatalk.base.util.UiUtils.setTopInsetIgnored(getWindow(), true);
    // The bundle is read first because recordStarsShow and the later steps depend on mCallingInfo
    // and mCallee. The content view must be set before attachFragment, whose commitNow needs the
    // container views.
    initBundle();
    recordStarsShow();

    setContentView(R.layout.activity_call_result);
    mBannerContainer = findViewById(R.id.rl_ad_banner_container);

    setToolbarMainTitle(getString(R.string.activity_call_result_title));

    attachFragment();
    initObserver();
    initBtn();
    updateCredit();
    // The result is reported only when call info exists, since its callId is the value sent.
    if (mCallingInfo != null) {
      CallResultReporter.sendCallResult(getApplicationContext(), mCallingInfo.callId);
    }

    SummaryBannerAd.show(CallResultActivity.this, mBannerContainer);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Destroys the shared banner that onCreate showed in this screen's container.
    SummaryBannerAd.destroy();
  }

  @Override
  public void unblockAD() {
    IndiaTalkApplication.TextSuddenPrefixed.ignoreShowAD = false;
  }


}
