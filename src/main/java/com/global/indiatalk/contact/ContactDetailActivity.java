/*
 * Shows one stored contact, looked up by the contact_id extra, and offers call, invite, edit and
 * delete actions. initData observes ContactRepository.getContact and copies each non-null entity
 * into the avatar, flag, name, national number and "+country code" views. It also keeps the entity
 * in mContactEntity for the call and delete handlers. The menu opens a BottomDialog whose Callback
 * methods dismiss it and then either delete the contact or hand the same id to
 * EditContactActivity, and both of those close this screen. openContactDetailActivity is the entry
 * point that puts the id under the key initData reads.
 */
package com.global.indiatalk.contact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.global.indiatalk.R;
import com.global.indiatalk.base.i18n.FlagLoader;
import com.global.indiatalk.base.i18n.phonenumber.PhoneNumber;
import com.global.indiatalk.base.util.ActivityLauncher;
import com.global.indiatalk.base.util.UiUtils;
import com.global.indiatalk.call.CallHelper;
import com.global.indiatalk.common.auth.AuthManager;
import com.global.indiatalk.common.contact.ContactData;
import com.global.indiatalk.common.contact.ContactRepository;
import com.global.indiatalk.common.db.entity.ContactEntity;
import com.global.indiatalk.common.ui.CommonActivity;
import com.global.indiatalk.common.ui.widget.LoadingDialogFragment;
import com.global.indiatalk.contact.widget.BottomDialog;
import com.global.indiatalk.invite.InviteUtils;
import com.global.indiatalk.invite.manager.InviteManager;
import com.bribeza.base.network.TaskResult;
import com.bribeza.base.task.NoData;
import ZenriNia.AvatarLoader;

public class ContactDetailActivity extends CommonActivity
    implements
        BottomDialog.Callback {
  private ImageView mClose;
  private ImageView mAvatar;
  private ImageView mCall;
  private ImageView mMenu;
  private ImageView mInvite;
  private ImageView mFlag;
  private TextView mContactRegionCode;
  private TextView mContactName;
  private TextView mContactPhone;
  private String mContactId;
  /**
   * Latest non-null entity from the repository; it stays null until the first one arrives.
   */
  private ContactEntity mContactEntity;

  /**
   * Current menu dialog; each callback clears it after dismissing.
   */
  private BottomDialog bottomDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    UiUtils.setLightStatusBar(getWindow(), true);
    UiUtils.setTopInsetIgnored(getWindow(), true);
    setContentView(R.layout.activity_contact_detail);
    initView();
    // initView must run first because initData and initEvent write to, and attach listeners on,
    // the views it looks up.
    initData();
    initEvent();
  }

  private void initData() {
    // The invite config request is made even when the intent has no extras.
    InviteManager.getInstance().requestConfig(getApplicationContext());
    Intent intent = getIntent();
    // Without extras nothing is loaded, and the invite visibility check below is skipped too.
    if (intent == null || intent.getExtras() == null) {
      return;
    }
    mContactId = intent.getStringExtra("contact_id");
    ContactRepository.getContact(mContactId)
        .observe(
            this,
            new Observer<ContactEntity>() {
              @Override
              public void onChanged(ContactEntity entity) {
                // A null entity leaves whatever was shown before.
                if (entity == null) {
                  return;
                }
                mContactEntity = entity;
                PhoneNumber phoneNumber = entity.contactData.getPhoneNumber();
                AvatarLoader.loadDefaultAvatar(
                    getApplicationContext(), phoneNumber.getNationalNumber(), mAvatar, false);
                FlagLoader.loadFlag(
                    getApplicationContext(), phoneNumber.getRegionCode(), mFlag);
                mContactName.setText(entity.contactData.getName());
                mContactPhone.setText(phoneNumber.getNationalNumber() + "");
                // A country code of 91 is shown as +91.
                mContactRegionCode.setText("+" + phoneNumber.getCountryCode());
              }
            });
    if (!AuthManager.getInstance().SockSisterDiscontinuity().isVisibleRewardInvite()) {
      // The button and its label go together.
      ((View) mInvite.getParent()).setVisibility(View.INVISIBLE);
    }
  }

  private void initEvent() {
    mMenu.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            showBottom();
          }
        });
    mClose.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            finish();
          }
        });
    mCall.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // The contact is copied into a fresh entity with a new PhoneNumber built from its
            // region, country code and national number; no contactId is set. If no entity has
            // loaded yet, mContactEntity is null, and the resulting exception is caught and
            // printed, so the tap does nothing.
            try {
              ContactEntity contactEntity = new ContactEntity();
              contactEntity.contactData = new ContactData();
              contactEntity.contactData.setName(mContactEntity.contactData.getName());
              PhoneNumber phoneNumber =
                  new PhoneNumber(
                      mContactEntity.contactData.phoneNumber.getRegionCode(),
                      mContactEntity.contactData.phoneNumber.getCountryCode(),
                      mContactEntity.contactData.phoneNumber.getNationalNumber());
              contactEntity.contactData.setPhoneNumber(phoneNumber);
              CallHelper.callContact(ContactDetailActivity.this, contactEntity);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
    mInvite.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            InviteUtils.open(ContactDetailActivity.this, "contact_detail");
          }
        });
  }

  private void initView() {
    mClose = (ImageView) findViewById(R.id.close_contact_detail);
    mAvatar = (ImageView) findViewById(R.id.contact_avatar);
    mFlag = (ImageView) findViewById(R.id.iv_flag);
    mCall = (ImageView) findViewById(R.id.call_contact);
    mMenu = (ImageView) findViewById(R.id.iv_contact_menu);
    mInvite = (ImageView) findViewById(R.id.iv_invite);
    mContactName = (TextView) findViewById(R.id.contact_name);
    mContactRegionCode = (TextView) findViewById(R.id.region_isd_code);
    mContactPhone = (TextView) findViewById(R.id.contact_phone);
  }

  /**
   * Puts the id under contact_id, the key initData reads, and starts the activity through
   * ActivityLauncher from any Context.
   */
  public static void openContactDetailActivity(@NonNull Context context, @NonNull String contactId) {
    Intent intent = new Intent(context, ContactDetailActivity.class);
    intent.putExtra("contact_id", contactId);
    ActivityLauncher.start(context, intent);
  }
  private void showBottom() {
    // A new dialog is built on each tap with the current id and stored so the callbacks can
    // dismiss it.
    bottomDialog = new BottomDialog(mContactId);
    bottomDialog.setCallback(this);
    bottomDialog.showNow(getSupportFragmentManager(), "bottom");
  }

  @Override
  public void onCancelClick() {
    // Clearing the field makes later callbacks skip dismissing a dialog that is already gone.
    if (bottomDialog != null) {
      bottomDialog.dismiss();
      bottomDialog = null;
    }
  }

  @Override
  public void onDeleteClick() {
    if (bottomDialog != null) {
      bottomDialog.dismiss();
      bottomDialog = null;
    }
    // The delete runs only if an entity has loaded, and the loading dialog is dismissed once the
    // response reports isLoaded. finish runs right after the request starts, without waiting for
    // that result.
    final LoadingDialogFragment loadingDialog = LoadingDialogFragment.showDialog(this);
    if (mContactEntity != null) {
      ContactRepository.deleteContact(this, mContactEntity)
          .observe(
              this,
              new Observer<TaskResult<NoData>>() {
                @Override
                public void onChanged(TaskResult<NoData> response) {
                  if (response.isLoaded()) {
                    loadingDialog.dismiss();
                  }
                }
              });
    }
    finish();
  }

  @Override
  public void onEditClick() {
    if (bottomDialog != null) {
      bottomDialog.dismiss();
      bottomDialog = null;
    }
    // The edit screen receives the same contact_id, and this screen finishes after launching it.
    Intent intent = new Intent(this, EditContactActivity.class);
    intent.putExtra("contact_id", mContactId);
    ActivityLauncher.startFromActivity(this, intent);
    finish();
  }
}
