/*
 * Shows a device contact's details, looked up by an id passed in the launch intent, and lets the
 * user call the contact, send an invite, or add it to or remove it from favourites. onCreate binds
 * the views, then initData loads the contact. Once the contact arrives, initStar checks the
 * favourite store, and its answer sets isFavContact, swaps the star icon and closes the loading
 * dialog. The star and the bottom sheet's edit action both branch on isFavContact: for a contact
 * that is not yet a favourite they open the add screen, and for a favourite the star deletes it
 * while edit opens the editor.
 */
package com.global.indiatalk.contact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.global.indiatalk.R;
import com.global.indiatalk.base.i18n.FlagLoader;
import com.global.indiatalk.base.i18n.phonenumber.PhoneNumber;
import com.global.indiatalk.base.util.ActivityLauncher;
import com.global.indiatalk.base.util.UiUtils;
import com.global.indiatalk.call.CallHelper;
import com.global.indiatalk.call.utils.SystemContactHelper;
import com.global.indiatalk.common.contact.ContactData;
import com.global.indiatalk.common.contact.ContactRepository;
import com.global.indiatalk.common.db.entity.ContactEntity;
import com.global.indiatalk.common.db.entity.SystemContactEntity;
import com.global.indiatalk.common.ui.CommonActivity;
import com.global.indiatalk.common.ui.widget.LoadingDialogFragment;
import com.global.indiatalk.common.ui.widget.ToastHelper;
import com.global.indiatalk.contact.widget.BottomDialog;
import com.global.indiatalk.invite.InviteUtils;
import com.global.indiatalk.invite.manager.InviteManager;
import com.bribeza.base.network.TaskResult;
import com.bribeza.base.task.NoData;
import ZenriNia.AvatarLoader;

public class ContactSystemDetailActivity extends CommonActivity
    implements BottomDialog.Callback {

  /**
   * Id read from the "contact_system" extra, used to look up the device contact and also as the
   * key for the favourite lookup, the delete and the edit screen.
   */
  private String mContactId;
  private TextView mTitle;
  private ImageView mClose;
  private ImageView mCall;
  private TextView mContactName;
  private ImageView mInvite;
  private ImageView mAvatar;
  private ImageView mFlag;
  private TextView mContactRegionCode;
  private TextView mContactPhone;
  private BottomDialog bottomDialog;
  private ImageView mMenu;
  private ImageView mIvStar;
  private LoadingDialogFragment mLoadingDialogFragment;
  /**
   * Null until initData's observer delivers the device contact; the star listener checks for this
   * before reading it.
   */
  private SystemContactEntity mSystemContactEntity;
  /**
   * False until initStar's observer reports a favourite entry, and rewritten on each emission of
   * that lookup.
   */
  private boolean isFavContact;

  /**
   * Shows a blocking loader, then looks up the favourite entry for mContactId; DeleteObserver
   * deletes the entry once the lookup emits and closes the loader.
   */
  private void deleteContact() {
    showLoadingFragment();
    LiveData<ContactEntity> favoriteContact =
        ContactRepository
            .getContact(mContactId);
    favoriteContact.observe(this,
        new ContactSystemDetailActivity.DeleteObserver(this, favoriteContact));
  }

  /**
   * Called from the nested observers and from initStar; does nothing if no loader was ever shown.
   */
  final void hideLoadingFragment() {
    if (mLoadingDialogFragment == null) {
      return;
    }
    mLoadingDialogFragment.dismiss();
  }

  /**
   * The loader shown here is closed by initStar's observer, which is reached only after the device
   * contact has loaded.
   */
  private void initData() {
    showLoadingFragment();
    InviteManager.getInstance().requestConfig(getApplicationContext());
    Intent intent = getIntent();
    if (intent == null || intent.getExtras() == null) {
      return;
    }
    mContactId = intent.getStringExtra("contact_system");
    if (TextUtils.isEmpty(mContactId)) {
      return;
    }
    // Each non-null emission refills the avatar, flag, name and number views and calls initStar
    // again.
    SystemContactHelper.getContactById(mContactId)
        .observe(this, new Observer<SystemContactEntity>() {
          @Override public void onChanged(SystemContactEntity systemContactEntity) {
            if (systemContactEntity == null) {
              return;
            }
            mSystemContactEntity = systemContactEntity;
            PhoneNumber phoneNumber = systemContactEntity.contactData.getPhoneNumber();
            AvatarLoader.loadDefaultAvatar(getApplicationContext(), phoneNumber.getNationalNumber(),
                mAvatar, false);
            FlagLoader.loadFlag(getApplicationContext(),
                phoneNumber.getRegionCode(), mFlag);
            mContactName.setText(systemContactEntity.contactData.getName());
            mContactPhone.setText(phoneNumber.getNationalNumber() + "");
            // The country code is prefixed with a plus, so a country code of 91 shows as "+91";
            // the national number above becomes text by string concatenation.
            mContactRegionCode.setText("+" + phoneNumber.getCountryCode());

            initStar();
          }
        });
  }

  private void initEvent() {
    mMenu.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        showBottom();
      }
    });
    mClose.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    mCall.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        //Create favorite contact entity
        try {
          // Builds a ContactEntity from the loaded device contact, with a new PhoneNumber copying
          // region, country code and national number; if any step throws, the exception is printed
          // and no call is placed.
          ContactEntity entity = new ContactEntity();
          entity.contactData = new ContactData();
          entity.contactData.setName(mSystemContactEntity.contactData.getName());
          PhoneNumber phoneNumber =
              new PhoneNumber(mSystemContactEntity.contactData.phoneNumber.getRegionCode(),
                  mSystemContactEntity.contactData.phoneNumber.getCountryCode(),
                  mSystemContactEntity.contactData.phoneNumber.getNationalNumber());
          entity.contactData.setPhoneNumber(phoneNumber);
          CallHelper.callContact(ContactSystemDetailActivity.this, entity);
        } catch (Exception exception) {
          exception.printStackTrace();
        }
      }
    });
    mInvite.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        InviteUtils.open(ContactSystemDetailActivity.this, "contact_detail");
      }
    });

    mIvStar.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        // Taps are ignored until the device contact and its phone number have loaded.
        if (mSystemContactEntity == null || mSystemContactEntity.contactData == null) {
          return;
        }
        PhoneNumber phoneNumber = mSystemContactEntity.contactData.phoneNumber;
        if (phoneNumber == null) {
          return;
        }
        // Not yet a favourite: the add screen receives id, region, national number and name as
        // extras, and this screen finishes.
        if (!isFavContact) {
          Intent intent = new Intent(v.getContext(), AddContactActivity.class);
          intent.putExtra("contact_id", mSystemContactEntity.contactId);
          intent.putExtra("RegionCode", phoneNumber.getRegionCode());
          intent.putExtra("NationalNumber", phoneNumber.getNationalNumber());
          intent.putExtra("contact_name", mSystemContactEntity.contactData.getName());
          ActivityLauncher.start(v.getContext(), intent);
          ContactSystemDetailActivity.this.finish();
        } else {
          // Already a favourite: the tap removes it from favourites.
          deleteContact();
        }
      }
    });
  }

  /**
   * Must run before initData and initEvent, which write into these views and attach listeners to
   * them.
   */
  private void initView() {
    mClose = findViewById(R.id.close_contact_detail);

    mAvatar = findViewById(R.id.contact_avatar);
    mFlag = findViewById(R.id.iv_flag);

    mCall = findViewById(R.id.call_contact);

    mMenu = findViewById(R.id.iv_contact_menu);

    mInvite = findViewById(R.id.iv_invite);
    mContactName = findViewById(R.id.contact_name);

    mContactRegionCode = findViewById(R.id.region_isd_code);
    mContactPhone = findViewById(R.id.contact_phone);

    mIvStar = findViewById(R.id.iv_contact_star);

    mTitle = findViewById(R.id.tv_contact_tittle);
  }

  /**
   * Entry point for other screens; the id travels in the "contact_system" extra that initData
   * reads.
   */
  public static void openSystemContactDetailActivity(@NonNull Context context,
      @NonNull String contactId) {
    Intent intent = new Intent(context, ContactSystemDetailActivity.class);
    intent.putExtra("contact_system", contactId);
    ActivityLauncher.start(context, intent);
  }

  /**
   * A new sheet is built on each tap with the current id; showNow adds it synchronously, and each
   * of the three callbacks dismisses it and clears the field.
   */
  private void showBottom() {
    bottomDialog = new BottomDialog(mContactId);
    bottomDialog.setCallback(this);
    bottomDialog.showNow(getSupportFragmentManager(), "bottom");
  }

  /**
   * Replaces any earlier reference; the dialog is not cancelable, so only hideLoadingFragment
   * closes it.
   */
  private void showLoadingFragment() {
    mLoadingDialogFragment = LoadingDialogFragment.showDialog(this);
    mLoadingDialogFragment.setCancelable(false);
  }

  @Override public void onCancelClick() {
    if (bottomDialog != null) {
      bottomDialog.dismiss();
      bottomDialog = null;
    }
  }

  /**
   * Window flags are set before the layout is inflated; then the views are bound, loading starts
   * and listeners attach, in that order.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    UiUtils.setLightStatusBar(getWindow(), true);
    UiUtils.setTopInsetIgnored(getWindow(), true);
    setContentView(R.layout.activity_contact_detail);
    initView();
    initData();
    initEvent();
  }


  /**
   * Only closes the sheet and this screen; no contact is removed here.
   */
  @Override public void onDeleteClick() {
    if (bottomDialog != null) {
      bottomDialog.dismiss();
      bottomDialog = null;
    }
    finish();
  }

  @Override public void onEditClick() {
    if (bottomDialog != null) {
      bottomDialog.dismiss();
      bottomDialog = null;
    }
    // The editor loads favourites only, so a contact that is not one yet opens the add screen,
    // prefilled as the star does.
    if (!isFavContact) {
      mIvStar.performClick();
      return;
    }

    Intent intent = new Intent(this, EditContactActivity.class);
    intent.putExtra("contact_id", mContactId);
    ActivityLauncher.startFromActivity(this, intent);
    finish();
  }

  // Deletes the favourite entry once it is loaded, then stops observing the lookup.
  private static class DeleteObserver implements Observer<ContactEntity> {

    /**
     * Registered with this activity as the lifecycle owner, so LiveData drops the observer when
     * the activity is destroyed.
     */
    final ContactSystemDetailActivity activity;

    /**
     * The favourite lookup this observer listens to; ResultObserver removes its observers once the
     * delete finishes.
     */
    final LiveData data;

    DeleteObserver(ContactSystemDetailActivity activity, LiveData data) {
      this.activity = activity;
      this.data = data;
    }

    /**
     * A null entry means there is no favourite to delete, so the loader closes with a failure
     * toast; otherwise ResultObserver handles the delete result.
     */
    @Override public void onChanged(ContactEntity favoriteContactEntity) {

      if (favoriteContactEntity != null) {
        ContactRepository
            .deleteContact(activity.getApplicationContext(),
                favoriteContactEntity).observe(activity, new ResultObserver(this));
        return;
      }
      activity.hideLoadingFragment();
      ToastHelper.showShortToastRes(activity.getApplicationContext(), false,
          R.string.fragment_star_delete_faile);
    }

    static class ResultObserver
        implements Observer<TaskResult<NoData>> {

      final DeleteObserver observer;

      ResultObserver(DeleteObserver observer) {
        this.observer = observer;
      }

      /**
       * Picks the success or failure toast by the result's EtherLegiblePrediction flag and closes
       * the loader. It then detaches every observer this activity has on the lookup, so later
       * emissions cannot start another delete or show the failure toast.
       */
      @Override public void onChanged(TaskResult<NoData> taskResultResultWrapper) {
        if (taskResultResultWrapper.EtherLegiblePrediction()) {
          ToastHelper.showShortToastRes(observer.activity.getApplicationContext(), true,
              R.string.fragment_star_delete_success);
        } else {
          ToastHelper.showShortToastRes(observer.activity.getApplicationContext(), false,
              R.string.fragment_star_delete_faile);
        }
        observer.activity.hideLoadingFragment();
        observer.data.removeObservers(observer.activity);
      }
    }
  }

  /**
   * Looks up the favourite entry under the same id. Every emission resets isFavContact and the
   * star icon, reveals the star and its label, and closes the loader.
   */
  private void initStar() {
    LiveData<ContactEntity> favoriteContact = ContactRepository
        .getContact(mContactId);
    favoriteContact.observe(this, new Observer<ContactEntity>() {
      @Override public void onChanged(ContactEntity favoriteContactEntity) {
        if (favoriteContactEntity == null) {
          isFavContact = false;
          mIvStar.setImageResource(R.mipmap.indiacall_ic_star_no);
        } else {
          isFavContact = true;
          mIvStar.setImageResource(R.mipmap.indiacall_ic_system_added);
        }
        mIvStar.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_contact_star).setVisibility(View.VISIBLE);
        hideLoadingFragment();
      }
    });
  }
}
