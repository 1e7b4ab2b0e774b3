/*
 * Lets the user create or save a contact from a name field, a phone field and a chosen region.
 * Those fields can be filled from intent extras, the system contact picker or the region dialog.
 * Saving runs a chain of callbacks: it resolves the Country for mRegionCode, parses the typed
 * number with it, checks the number with PhoneNumberParser.isValidAsync, then writes a
 * ContactEntity through ContactRepository and opens ContactDetailActivity. Validation outcomes go
 * through ContactViewModel as integer error tips, whose observer toggles the two hint views, and
 * any edit resets the tip to 0. mRegionCode is the shared state that every region source updates
 * and the save path reads.
 */
package com.global.indiatalk.contact;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.global.indiatalk.IndiaTalkApplication;
import com.global.indiatalk.R;
import com.global.indiatalk.base.i18n.FlagLoader;
import com.global.indiatalk.base.i18n.RegionRepository;
import com.global.indiatalk.base.i18n.phonenumber.PhoneNumber;
import com.global.indiatalk.base.i18n.phonenumber.PhoneNumberParser;
import com.global.indiatalk.base.util.UiUtils;
import com.global.indiatalk.call.utils.ContactPicker;
import com.global.indiatalk.common.contact.ContactData;
import com.global.indiatalk.common.contact.ContactRepository;
import com.global.indiatalk.common.db.entity.ContactEntity;
import com.global.indiatalk.common.regionpicker.RegionPickDialog;
import com.global.indiatalk.common.ui.CommonActivity;
import com.global.indiatalk.common.ui.widget.ToastHelper;
import com.global.indiatalk.common.ui.widget.LoadingDialogFragment;
import CalreTia.Country;
import ZenriNia.AvatarLoader;
import com.bribeza.base.network.TaskResult;
import com.bribeza.base.task.NoData;
import com.bribeza.base.task.BaseTaskResult;

import java.util.UUID;

public class AddContactActivity extends CommonActivity
    implements View.OnClickListener, RegionPickDialog.OnRegionClickListener {

  ImageView mBack;
  ImageView mSystemContact; // 系统通讯录
  ImageView mAvatar;
  private TextView mRegionName;
  private TextView mPhoneInfo;
  private EditText mEditContactName;
  private EditText mEditContactPhone;
  private TextView mAddContact;
  ImageView mFlag;
  private RegionPickDialog mRegionDialog;
  private TextView mPhoneError;
  private TextView mNameError;
  private ContactViewModel mContactViewModel;
  /**
   * National number from the launching intent, -1 when the extra is absent; it is used only to
   * seed the default avatar.
   */
  private long mPhoneLong;
  /**
   * Id from the contact_id extra; when set, saving reuses it as the entity's contactId instead of
   * generating a new one.
   */
  private String mContactID;
  /**
   * Region code used to resolve the Country when saving; it starts from the RegionCode extra,
   * defaults to IN, and is overwritten by the region dialog and by a picked system contact.
   */
  private String mRegionCode;
  /**
   * Text form of the intent's national number, set to null for the values -1 and 0 so the phone
   * field starts empty.
   */
  private String mPhone;
  private LoadingDialogFragment mLoadingDialogFragment;
  /**
   * Attached to both the name and phone fields, so any change resets the error tip to 0, which
   * hides both hints.
   */
  private TextWatcher mTextWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      mContactViewModel.setErrorTip(0);
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    UiUtils.setLightStatusBar(getWindow(), true);
    UiUtils.setTopInsetIgnored(getWindow(), true);
    setContentView(R.layout.activity_add_new_contact);
    // initView must run first because the other two steps use the views. initViewModel must come
    // before initData because the setText calls in initData fire mTextWatcher, which dereferences
    // mContactViewModel.
    initView();
    initViewModel();
    initData();
    // A region picker restored with the activity gets this activity back as its callback.
    mRegionDialog = (RegionPickDialog) getSupportFragmentManager().findFragmentByTag(RegionPickDialog.TAG_FRAGMENT);
    if (mRegionDialog != null) {
      mRegionDialog.setOnPickCallback(this);
    }
  }

  @Override
  public void unblockAD() {
    IndiaTalkApplication.TextSuddenPrefixed.ignoreShowAD = false;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // ContactPicker reads the picker result; the loaded name and number are copied into a new
    // ContactData and posted to the view model, whose getContactInfo observer fills the fields and
    // the region.
    ContactPicker.onActivityResult(
        this,
        requestCode,
        data,
        new ContactPicker.ContactCallback() {
          @Override
          public void onContactLoaded(@NonNull ContactData contactData) {
            ContactData contactData1 =
                new ContactData(contactData.getName(), contactData.getPhoneNumber());
            mContactViewModel.setContactInfo(contactData1);
          }
        });
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.close_add_new_contact:
        AvatarLoader.loadDefaultAvatar(getApplicationContext(), mPhoneLong, mAvatar, false);
        finish();
        break;
      case R.id.finish:
        // The loading dialog stays up across the async steps; each terminal branch below and in
        // addContact calls hideLoadingFragment.
        showLoadingFragment();
        RegionRepository.getInstance(getApplicationContext())
            .findRegionAsync(
                mRegionCode,
                new com.bribeza.base.task.OnTaskCompleteListener<Country>() {
                  @Override
                  public void onComplete(@NonNull BaseTaskResult<Country> result) {
                    // The typed number is parsed against the resolved Country; if the Country
                    // lookup does not succeed, only the dialog is hidden and no hint is shown.
                    if (result.EtherLegiblePrediction()) {
                      PhoneNumber phoneNumber =
                          PhoneNumberParser.create(
                              result.FocusHyphenDissenting(), mEditContactPhone.getText().toString());
                      addContact(mEditContactName.getText().toString(), phoneNumber);
                    } else {
                      hideLoadingFragment();
                    }
                  }
                });
        break;
      case R.id.tv_phone:
      case R.id.region_name:
        // The region label and the phone label both open the picker with mRegionCode preselected;
        // the instance is kept so onRegionClick can dismiss it.
        mRegionDialog = RegionPickDialog.showDialog(mRegionCode, this, this);
        break;
      case R.id.go_to_system:
        ContactPicker.pickContact(this);
        break;
    }
  }

  @Override
  public void onRegionClick(Country region) {
    mRegionName.setText(region.getCountryName());
    FlagLoader.loadFlag(getApplicationContext(), region.getCountryCode(), mFlag);
    mRegionCode = region.getCountryCode();
    if (mRegionDialog != null) {
      mRegionDialog.dismiss();
    }
  }

  /**
   * Checks run in order, so at most one hint shows. A national number of 0 sets tip 1001, the
   * phone-empty hint; otherwise an empty name sets 1006. Only after both pass is the number
   * validated asynchronously, and a failed check sets 27, the invalid-phone hint.
   */
  private void addContact(String name, PhoneNumber phoneNumber) {
    if (phoneNumber.getNationalNumber() == 0) {
      hideLoadingFragment();
      mContactViewModel.setErrorTip(1001);
    } else if (TextUtils.isEmpty(name)) {
      hideLoadingFragment();
      mContactViewModel.setErrorTip(1006);
    } else {
      PhoneNumberParser.isValidAsync(
          phoneNumber,
          new com.bribeza.base.task.OnTaskCompleteListener<NoData>() {
            @Override
            public void onComplete(@NonNull BaseTaskResult<NoData> result) {
              if (result.EtherLegiblePrediction()) {
                ContactEntity contactEntity = new ContactEntity();
                ContactData contactData = new ContactData(name, phoneNumber);
                if (TextUtils.isEmpty(mContactID)) {
                  // A new contact gets a random UUID with its hyphens removed, e.g.
                  // 123e4567-e89b-12d3-a456-426614174000 becomes the 32-character
                  // 123e4567e89b12d3a456426614174000.
                  contactEntity.contactId = UUID.randomUUID().toString().replaceAll("-", "");
                } else {
                  contactEntity.contactId = mContactID;
                }
                contactEntity.contactData = contactData;
                ContactRepository.addContact(AddContactActivity.this, contactEntity)
                    .observe(
                        AddContactActivity.this,
                        new Observer<TaskResult<ContactEntity>>() {
                          @Override
                          public void onChanged(TaskResult<ContactEntity> response) {
                            hideLoadingFragment();
                            // 42: the contact already exists
                            if (response.EtherLegiblePrediction() || response.PriceCoursePremature() == 42) {
                              // The detail screen is opened with the contactId taken from the
                              // response, not from contactEntity, and then this screen closes.
                              ContactDetailActivity.openContactDetailActivity(
                                  AddContactActivity.this, response.FocusHyphenDissenting().contactId);
                              ToastHelper.showShortToastRes(
                                  getApplicationContext(),
                                  true,
                                  R.string.fragment_star_add_success);
                              finish();
                            } else {
                              // On failure the screen stays open with its input intact, so the
                              // user can try again.
                              ToastHelper.showShortToastRes(
                                  getApplicationContext(),
                                  false,
                                  R.string.fragment_star_add_faile);
                            }
                          }
                        });
              } else {
                hideLoadingFragment();
                mContactViewModel.setErrorTip(27);
              }
            }
          });
    }
  }

  private void initData() {
    Intent intent = getIntent();
    // getLongExtra returns -1 when NationalNumber is absent, so mPhone becomes "-1"; with
    // 9876543210 it becomes "9876543210".
    mPhone = intent.getLongExtra("NationalNumber", -1) + "";
    mPhoneLong = intent.getLongExtra("NationalNumber", -1);
    mRegionCode = intent.getStringExtra("RegionCode");
    mContactID = intent.getStringExtra("contact_id");
    mEditContactName.setText(intent.getStringExtra("contact_name"));
    mEditContactName.setSelection(mEditContactName.getText().length());
    // With no RegionCode extra, the region falls back to IN before the lookup below.
    if (TextUtils.isEmpty(mRegionCode)) {
      mRegionCode = "IN";
    }
    // The values -1 (extra absent) and 0 are dropped, so setText(null) leaves the phone field
    // empty.
    if (TextUtils.equals(mPhone, "-1") || TextUtils.equals(mPhone, "0")) {
      mPhone = null;
    }
    mEditContactPhone.setText(mPhone);

    // Only the label and flag change here; a failed lookup or a null Country leaves them as in the
    // layout, and mRegionCode keeps its value.
    RegionRepository.getInstance(this)
        .findRegionAsync(
            mRegionCode,
            new com.bribeza.base.task.OnTaskCompleteListener<Country>() {
              @Override
              public void onComplete(@NonNull BaseTaskResult<Country> result) {
                if (result.EtherLegiblePrediction()) {
                  Country region = result.FocusHyphenDissenting();
                  if (region != null) {
                    mRegionName.setText(region.getCountryName());
                    FlagLoader.loadFlag(getApplicationContext(), region.getCountryCode(), mFlag);
                  }
                }
              }
            });
    AvatarLoader.loadDefaultAvatar(getApplicationContext(), mPhoneLong, mAvatar, false);
  }

  private void initView() {

    mBack = (ImageView) findViewById(R.id.close_add_new_contact);
    mAvatar = (ImageView) findViewById(R.id.edit_profile_avatar);
    mEditContactName = (EditText) findViewById(R.id.edit_contact_name);
    mEditContactName.addTextChangedListener(mTextWatcher);
    mEditContactPhone = (EditText) findViewById(R.id.phone_number);
    mEditContactPhone.addTextChangedListener(mTextWatcher);
    mPhoneInfo = (TextView) findViewById(R.id.tv_phone);
    mFlag = (ImageView) findViewById(R.id.iv_flag);
    mRegionName = (TextView) findViewById(R.id.region_name);
    mAddContact = (TextView) findViewById(R.id.finish);
    mPhoneError = (TextView) findViewById(R.id.phone_error_hint);
    mNameError = (TextView) findViewById(R.id.name_error_hint);
    mSystemContact = (ImageView) findViewById(R.id.go_to_system);

    findViewById(R.id.region_name).setOnClickListener(this);
    mBack.setOnClickListener(this);
    mAvatar.setOnClickListener(this);
    mPhoneInfo.setOnClickListener(this);
    mFlag.setOnClickListener(this);
    mAddContact.setOnClickListener(this);
    mSystemContact.setOnClickListener(this);
  }

  private void initViewModel() {
    mContactViewModel = ViewModelProviders.of(this).get(ContactViewModel.class);
    // Maps each tip code to hint visibility: 1001 and 27 show the phone hint with different texts,
    // 1006 shows the name hint, and 0 hides both. Any other value leaves the hints as they are.
    mContactViewModel.getErrorTip().observe(this, new Observer<Integer>() {
      @Override
      public void onChanged(Integer type) {
        switch (type) {
          case 1001:
            mPhoneError.setVisibility(View.VISIBLE);
            mNameError.setVisibility(View.INVISIBLE);
            mPhoneError.setText(getString(R.string.auth_error_phone_empty));
            break;
          case 1006:
            mPhoneError.setVisibility(View.INVISIBLE);
            mNameError.setVisibility(View.VISIBLE);
            mNameError.setText(getString(R.string.contact_name_empty));
            break;
          case 27:
            mPhoneError.setVisibility(View.VISIBLE);
            mNameError.setVisibility(View.INVISIBLE);
            mPhoneError.setText(getString(R.string.auth_error_phone_text_error));
            break;
          case 0:
            mPhoneError.setVisibility(View.INVISIBLE);
            mNameError.setVisibility(View.INVISIBLE);
            break;
        }
      }
    });

    // Fills the fields from a picked contact, and a null value is ignored. The phone field is
    // replaced only when the national number is nonzero. The picked number's region is then
    // resolved, so the label, the flag and mRegionCode follow it.
    mContactViewModel.getContactInfo().observe(this, new Observer<ContactData>() {
      @Override
      public void onChanged(ContactData contactData) {
        if (contactData != null) {
          mEditContactName.setText(contactData.getName());
          mEditContactName.setSelection(contactData.getName().length());
          if (contactData.getPhoneNumber().getNationalNumber() != 0) {
            mEditContactPhone.setText(contactData.getPhoneNumber().getNationalNumber() + "");
          }
          RegionRepository.getInstance(getApplicationContext())
              .findRegionAsync(contactData.getPhoneNumber().getRegionCode(), new com.bribeza.base.task.OnTaskCompleteListener<Country>() {
                @Override
                public void onComplete(@NonNull BaseTaskResult<Country> result) {
                  if (result.EtherLegiblePrediction()) {
                    mRegionName.setText(result.FocusHyphenDissenting().getCountryName());
                    // Updating mRegionCode here makes the next save parse the number with the
                    // picked contact's region.
                    mRegionCode = result.FocusHyphenDissenting().getCountryCode();
                    FlagLoader.loadFlag(getApplicationContext(), result.FocusHyphenDissenting().getCountryCode(),
                        mFlag);
                  }
                }
              });
        }
      }
    });
  }

  /**
   * Keeps the shown dialog so hideLoadingFragment can dismiss it.
   */
  private void showLoadingFragment() {
    mLoadingDialogFragment = LoadingDialogFragment.showDialog(this);
  }

  private void hideLoadingFragment() {
    // Does nothing if no dialog has been shown yet.
    if (mLoadingDialogFragment == null) {
      return;
    }
    mLoadingDialogFragment.dismiss();
  }
}
