/*
 * Lets the user edit a stored contact's name, region and phone number, then save it. initData
 * reads the contact id from the intent extra, loads the entry from ContactRepository and fills the
 * form. A contact picked from the device, or a region chosen in RegionPickDialog, replaces fields
 * through the view model or onRegionClick. mRegionCode is shared state that these paths write and
 * the save reads. Saving resolves the region, parses the number, checks it with AuthValidator,
 * updates the repository and opens the detail screen, while validation failures travel as integer
 * error tips.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.global.indiatalk.IndiaTalkApplication;
import com.global.indiatalk.R;
import com.global.indiatalk.auth.AuthValidator;
import com.global.indiatalk.base.i18n.phonenumber.PhoneNumber;
import com.global.indiatalk.common.contact.ContactData;
import com.global.indiatalk.base.i18n.FlagLoader;
import com.global.indiatalk.base.i18n.RegionRepository;
import com.global.indiatalk.base.i18n.phonenumber.PhoneNumberParser;
import com.global.indiatalk.call.utils.ContactPicker;
import com.global.indiatalk.common.contact.ContactRepository;
import com.global.indiatalk.common.db.entity.ContactEntity;
import com.global.indiatalk.common.regionpicker.RegionPickDialog;
import com.global.indiatalk.common.ui.ToolbarCommonActivity;
import com.global.indiatalk.common.ui.widget.LoadingDialogFragment;
import com.bribeza.base.task.NoData;
import com.bribeza.base.task.BaseTaskResult;

public class EditContactActivity extends ToolbarCommonActivity implements View.OnClickListener, RegionPickDialog.OnRegionClickListener {

    private EditText mEditContactName;
    private EditText mEditContactPhone;
    LinearLayout mRegionInfo;
    LinearLayout mRegionCodeInfo;
    private TextView mRegionName;
    private TextView mRegionISDCode;
    private TextView mAddContact;
    private TextView mPhoneError;
    private TextView mNameError;
    ImageView mFlag;
    /**
     * Region code of the current selection; written by initData, the picked-contact lookup and
     * onRegionClick, and read by the save and by the region picker.
     */
    private String mRegionCode;
    /**
     * Kept so onRegionClick can dismiss the picker; onCreate re-fetches it from the fragment
     * manager after recreation.
     */
    private RegionPickDialog mRegionDialog;
    private ContactViewModel mContactViewModel;
    private String mContactID;
    /**
     * National number of the stored contact, used only to prefill the phone field.
     */
    private long mPhoneLong;

    /**
     * Any edit to the name or phone field resets the error tip to 0, hiding both hints; setText
     * calls made while the form loads also fire it.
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
        com.global.indiatalk.base.util.UiUtils.setLightStatusBar(getWindow(), true);
        setContentView(R.layout.activity_edit_contact);
        // Views must exist before the observers and loaders below write to them.
        initView();
        // The view model has to exist before initData, because the setText calls there fire
        // mTextWatcher, which uses mContactViewModel.
        initViewModel();
        initData();
        // A region picker restored with the activity gets this activity back as its callback.
        mRegionDialog = (RegionPickDialog) getSupportFragmentManager().findFragmentByTag(RegionPickDialog.TAG_FRAGMENT);
        if (mRegionDialog != null) {
            mRegionDialog.setOnPickCallback(this);
        }
        setToolbarMainTitle(R.string.string_common_edit);
    }

    private void initViewModel() {
        mContactViewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        mContactViewModel.getErrorTip().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer errorTip) {
                // The switch unboxes errorTip, so only non-null codes may be posted; unlisted
                // codes leave both hints unchanged.
                switch (errorTip) {
                    // Code 0 collapses the phone hint (GONE) but keeps the name hint's space
                    // (INVISIBLE), so the layout below the name does not shift.
                    case 0:
                        mPhoneError.setVisibility(View.GONE);
                        mNameError.setVisibility(View.INVISIBLE);
                        break;
                    case 1001:
                        // phone number is empty
                        mPhoneError.setVisibility(View.VISIBLE);
                        mNameError.setVisibility(View.INVISIBLE);
                        mPhoneError.setText(getString(R.string.auth_error_phone_empty));
                        break;
                    case 27:
                        // phone number is invalid
                        mPhoneError.setVisibility(View.VISIBLE);
                        mNameError.setVisibility(View.INVISIBLE);
                        mPhoneError.setText(getString(R.string.auth_error_phone_text_error));
                        break;
                    case 1006:
                        // contact name is empty
                        mPhoneError.setVisibility(View.GONE);
                        mNameError.setVisibility(View.VISIBLE);
                        mNameError.setText(getString(R.string.contact_name_empty));
                        break;
                    default:
                        break;
                }
            }
        });
        // Runs when a contact is picked from the device through onActivityResult; the cursor is
        // placed at the end of the new name.
        mContactViewModel.getContactInfo().observe(this, new Observer<ContactData>() {
            @Override
            public void onChanged(ContactData contactData) {
                if (contactData != null) {
                    mEditContactName.setText(contactData.getName());
                    mEditContactName.setSelection(contactData.getName().length());
                    mEditContactPhone.setText(contactData.getPhoneNumber().getNationalNumber()+"");
                    // Region labels, flag and mRegionCode change only when the lookup's
                    // EtherLegiblePrediction() is true; otherwise the earlier region stays
                    // selected while the phone field already shows the new number.
                    RegionRepository.getInstance(getApplicationContext())
                            .findRegionAsync(contactData.getPhoneNumber().getRegionCode(), new com.bribeza.base.task.OnTaskCompleteListener<CalreTia.Country>() {
                                @Override
                                public void onComplete(BaseTaskResult<CalreTia.Country> pResult) {
                                    if (pResult.EtherLegiblePrediction()) {
                                        mRegionName.setText(pResult.FocusHyphenDissenting().getCountryName());
                                        mRegionISDCode.setText("+"+pResult.FocusHyphenDissenting().getDialCode());
                                        FlagLoader.loadFlag(getApplicationContext(), pResult.FocusHyphenDissenting().getCountryCode(), mFlag);
                                        mRegionCode = pResult.FocusHyphenDissenting().getCountryCode();
                                    }

                                }
                            });
                }

            }
        });
    }


    private void initData() {

        Intent intent = getIntent();
        // A missing extra gives null, which is passed to getContact unchanged.
        mContactID = intent.getStringExtra(ContactKeys.CONTACT_ID);
        // Every value delivered to this observer rewrites the name, phone and region fields with
        // the stored data.
        ContactRepository.getContact(mContactID).observe(this, new Observer<ContactEntity>() {
            @Override
            public void onChanged(ContactEntity contactEntity) {
				if (contactEntity != null) {
					if (contactEntity.contactData != null) {
						mPhoneLong = contactEntity.contactData.getPhoneNumber().getNationalNumber();
						mRegionCode = contactEntity.contactData.getPhoneNumber().getRegionCode();
						mEditContactName.setText(contactEntity.contactData.getName());
						mEditContactName.setSelection(contactEntity.contactData.getName().length());
						// Stored contacts without a region default to "IN". mRegionCode is set
						// before the lookup, so a failed lookup still leaves that code for saving.
						if (TextUtils.isEmpty(mRegionCode)) {
							mRegionCode = "IN";
						}
						// Only the national number is shown, for example 9876543210; the dial
						// prefix sits separately in mRegionISDCode.
						mEditContactPhone.setText(String.valueOf(mPhoneLong));
						RegionRepository.getInstance(EditContactActivity.this)
								.findRegionAsync(mRegionCode, new com.bribeza.base.task.OnTaskCompleteListener<CalreTia.Country>() {
                                    @Override
                                    public void onComplete(@NonNull BaseTaskResult<CalreTia.Country> result) {
                                        if (result.EtherLegiblePrediction()) {
                                            CalreTia.Country region = result.FocusHyphenDissenting();
                                            if (region != null) {
                                                mRegionName.setText(region.getCountryName());
                                                mRegionISDCode.setText("+" + region.getDialCode());
                                                FlagLoader.loadFlag(getApplicationContext(), region.getCountryCode(), mFlag);
                                            }
                                        }
                                    }
                                });
					}
				}
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picked contact is copied into a new ContactData holding only its name and phone
        // number. Posting it to the view model lets the getContactInfo observer fill the form.
        ContactPicker.onActivityResult(this, requestCode, data, new ContactPicker.ContactCallback() {
            @Override
            public void onContactLoaded(@NonNull ContactData contactData) {
                ContactData contact = new ContactData(contactData.getName(), contactData.getPhoneNumber());
                mContactViewModel.setContactInfo(contact);
            }
        });
    }

    private void initView() {
        mEditContactName = findViewById(R.id.edit_contact_name);
        mEditContactName.addTextChangedListener(mTextWatcher);
        mEditContactPhone = findViewById(R.id.phone_number);
        mEditContactPhone.addTextChangedListener(mTextWatcher);
        mRegionInfo = findViewById(R.id.region_info);
        mRegionCodeInfo = findViewById(R.id.region_code_info);
        mFlag = findViewById(R.id.flag);
        mRegionName = findViewById(R.id.region_name);
        mRegionISDCode = findViewById(R.id.region_isd_code);
        mAddContact = findViewById(R.id.finish);
        mPhoneError = findViewById(R.id.phone_error_hint);
        mNameError = findViewById(R.id.name_error_hint);
        mRegionInfo.setOnClickListener(EditContactActivity.this);
        mRegionCodeInfo.setOnClickListener(EditContactActivity.this);
        mAddContact.setOnClickListener(EditContactActivity.this);
        setRightView();

    }

    private void setRightView() {
        // The toolbar's right area is emptied and holds only this labelled contacts icon. Tapping
        // it opens the device contact picker, whose result returns through onActivityResult.
        TextView contact = setToolbarRightIcon(R.mipmap.ic_contacts_white, R.string.bottom_navigation_contact);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.toolbar_right_image_width), getResources().getDimensionPixelOffset(R.dimen.toolbar_right_image_width));
        // 25 is a raw pixel margin, not scaled by screen density.
        layoutParams.setMarginEnd(25);
        contact.setLayoutParams(layoutParams);
        mRlTbRightLayout.setVisibility(View.VISIBLE);
        mRlTbRightLayout.removeAllViews();
        mRlTbRightLayout.addView(contact);
        setToolbarRightViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContactPicker.pickContact(EditContactActivity.this);
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finish:
            	// The region is looked up again at save time because PhoneNumberParser.create
            	// needs the region object, not just its code. When EtherLegiblePrediction() is
            	// false nothing is saved and no hint appears.
            	RegionRepository.getInstance(getApplicationContext()).findRegionAsync(mRegionCode, new com.bribeza.base.task.OnTaskCompleteListener<CalreTia.Country>() {
					@Override
					public void onComplete(@NonNull BaseTaskResult<CalreTia.Country> result) {
						if (result.EtherLegiblePrediction()) {
							// The phone field's text is passed as typed, so checking the number is
							// left to updateContact.
							PhoneNumber phoneNumber = PhoneNumberParser.create(result.FocusHyphenDissenting(), mEditContactPhone.getText().toString());
							updateContact(mContactID, mEditContactName.getText().toString(), phoneNumber);
						}
					}
				});
                break;
            case R.id.region_info:
            case R.id.region_code_info:
                // The returned dialog is stored so onRegionClick can dismiss it after a pick.
                mRegionDialog = RegionPickDialog.showDialog(mRegionCode, this, this);
                break;
            default:
        }
    }


    /**
     * Only the name is checked locally: an empty name posts 1006 and returns before any phone
     * check, while a name made of spaces is not empty and passes.
     */
    private void updateContact(String contactId, String contactName, PhoneNumber phoneNumber) {
        if (TextUtils.isEmpty(contactName)) {
            mContactViewModel.setErrorTip(1006);
            return;
        }
        // The number is checked by sending a phone code for its country code and national number.
        // A result whose EtherLegiblePrediction() is false posts 27, the invalid-number hint.
        AuthValidator.sendPhoneCode(phoneNumber.getCountryCode(), phoneNumber.getNationalNumber() + "", new com.bribeza.base.task.OnTaskCompleteListener<NoData>() {
            @Override
            public void onComplete(BaseTaskResult<NoData> result) {
                if (result.EtherLegiblePrediction()) {
                    // The new entity carries the edited name and number under the original contact
                    // id.
                    ContactEntity contactEntity = new ContactEntity();
                    contactEntity.contactData = new ContactData(contactName, phoneNumber);
                    contactEntity.contactId = contactId;
                    // The loading dialog appears only after the phone check passes, and the update
                    // observer below dismisses it.
                    LoadingDialogFragment pDialog = LoadingDialogFragment.showDialog(EditContactActivity.this);
                    ContactRepository.updateContact(getApplicationContext(), contactEntity)
                            .observe(EditContactActivity.this, new Observer<com.bribeza.base.network.TaskResult<NoData>>() {
                                @Override
                                public void onChanged(com.bribeza.base.network.TaskResult<NoData> pResult) {
                                    // Results for which isLoaded() is false are skipped,
                                    // and the loading dialog stays up.
                                    if (!pResult.isLoaded()) {
                                        return;
                                    }
                                    // Any loaded result dismisses the dialog; results matching
                                    // neither condition below leave the user on this screen with
                                    // no hint.
                                    pDialog.dismiss();
                                    // 42: the contact already exists
                                    if (pResult.EtherLegiblePrediction()
                                            || pResult.PriceCoursePremature() == 42) {
                                        // On either accepted outcome the detail screen opens for
                                        // the same id and this editor finishes, so going back does
                                        // not return to it.
                                        ContactDetailActivity.openContactDetailActivity(EditContactActivity.this, contactEntity.contactId);
                                        EditContactActivity.this.finish();
                                    }
                                }
                            });
                } else {
                    mContactViewModel.setErrorTip(27);
                }
            }
        });


    }


    @Override
    public void onRegionClick(CalreTia.Country regionEntity) {
        // A picked region changes only the labels, flag and mRegionCode; the typed number is
        // parsed against the new region when saving.
        mRegionName.setText(regionEntity.getCountryName());
        mRegionISDCode.setText("+" + regionEntity.getDialCode());
        FlagLoader.loadFlag(getApplicationContext(), regionEntity.getCountryCode(), mFlag);
        mRegionCode = regionEntity.getCountryCode();
        if (mRegionDialog != null) {
            mRegionDialog.dismiss();
        }

    }

    @Override
    public void unblockAD() {
        // Sets the application-wide IndiaTalkApplication.TextSuddenPrefixed.ignoreShowAD flag to
        // false.
        IndiaTalkApplication.TextSuddenPrefixed.ignoreShowAD = false;
    }

}
