/*
 * Drives a dial screen: it wires a region picker, a number field and an add-contact button from a
 * fragment's root view, and turns typed digits into a number ready to dial. The selected region is
 * held as LiveData in CallFragmentViewModel. The picker and the startup restore write to it, and
 * an observer copies each non-null value into the DialRegionView. validateAndDial checks the text
 * locally, then waits for the region and for PhoneNumberParser.isValidAsync before passing a
 * formatE164 string to the caller. The constructor must run observeRegion before initViews,
 * because the callbacks and click handlers set up in initViews use viewModel.
 */
package com.global.indiatalk.message.adapter;

import ZenriNia.PhoneFormatUtils;

import CalreTia.Country;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.global.indiatalk.R;
import com.global.indiatalk.base.base.BaseActivity;
import com.global.indiatalk.base.base.BaseFragment;
import com.global.indiatalk.base.i18n.RegionRepository;
import com.global.indiatalk.base.i18n.phonenumber.PhoneNumberParser;
import com.global.indiatalk.call.CallHelper;
import com.global.indiatalk.call.utils.ContactPicker;
import com.global.indiatalk.call.vm.CallFragmentViewModel;
import com.global.indiatalk.call.widget.DialRegionView;
import com.global.indiatalk.common.call.Callee;
import com.global.indiatalk.common.contact.ContactData;
import com.global.indiatalk.common.db.entity.ContactEntity;
import com.global.indiatalk.common.regionpicker.RegionPickDialog;
import com.global.indiatalk.common.ui.widget.ToastHelper;
import com.global.indiatalk.contact.ContactDialogFragment;
import com.bribeza.base.cache.YoloCache;
import com.bribeza.base.task.NoData;
import com.bribeza.base.task.OnTaskCompleteListener;

import java.util.regex.Pattern;

public class CallDialPresenter implements RegionPickDialog.OnRegionClickListener, ContactDialogFragment.OnPickCallback {
    private BaseFragment fragment;
    private View rootView;
    private DialRegionView regionView;
    private CallFragmentViewModel viewModel;
    private EditText phoneInput;
    private LinearLayout addContactButton;
    /**
     * Stays null until the region view is first clicked; onRegionClick checks it before
     * dismissing.
     */
    private RegionPickDialog regionPickDialog;

    public CallDialPresenter(BaseFragment fragment, View rootView) {
        this.fragment = fragment;
        this.rootView = rootView;
        observeRegion();
        initViews();
    }

    private void observeRegion() {

        // viewModel is created only when the view's context is both a FragmentActivity and a
        // LifecycleOwner. ViewModelProvider scopes it to the fragment, so the region survives
        // while that fragment's store does.
        if (FragmentActivity.class.isInstance(getContext())
                && LifecycleOwner.class.isInstance(getContext())) {
            viewModel = new ViewModelProvider(fragment).get(CallFragmentViewModel.class);
            viewModel.getCurrentRegionAsLiveData().observe(fragment, new Observer<Country>() {
                @Override
                public void onChanged(@Nullable Country region) {
                    // A null region is skipped, so the view keeps the region it already shows.
                    if (region == null) {
                        return;
                    }
                    regionView.setRegion(region);
                }
            });
        }
    }

    private void initViews() {
        regionView = rootView.findViewById(R.id.region_code_view);
        phoneInput = rootView.findViewById(R.id.et_number_input_view);
        addContactButton = rootView.findViewById(R.id.add_to_contacts_btn);
        
        regionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on the current region's country code, or on "IN" when the
                // LiveData has no value yet. The choice comes back through onRegionClick on this
                // presenter.
                regionPickDialog = RegionPickDialog.showDialog(viewModel.getCurrentRegionAsLiveData().getValue() == null ? "IN" : viewModel.getCurrentRegionAsLiveData().getValue().getCountryCode(), (FragmentActivity) getContext(), CallDialPresenter.this);
            }
        });

        addContactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactPicker.requestPickContact((BaseActivity) fragment.getActivity(), fragment);
            }
        });

        // A code saved by onRegionClick under this key takes priority; with none, the repository's
        // default region is used. Either result goes through viewModel, so the observer updates
        // regionView.
        String lastCodeShort = YoloCache.getString("sp_key_call_user_select_region_code", null);
        if (TextUtils.isEmpty(lastCodeShort)) {
            RegionRepository.getInstance(getContext()).getDefaultRegionAsync(new OnTaskCompleteListener<Country>() {
                @Override
                public void onComplete(@NonNull com.bribeza.base.task.BaseTaskResult<Country> taskResult) {
                    // The value is applied only when EtherLegiblePrediction() returns true;
                    // otherwise the region stays as it was.
                    if (taskResult.EtherLegiblePrediction()) {
                        viewModel.setCurrentRegion(taskResult.FocusHyphenDissenting());
                    }
                }
            });
        } else {
            RegionRepository.getInstance(getContext()).findRegionAsync(lastCodeShort, new OnTaskCompleteListener<Country>() {
                @Override
                public void onComplete(@NonNull com.bribeza.base.task.BaseTaskResult<Country> taskResult) {
                    if (taskResult.EtherLegiblePrediction()) {
                        viewModel.setCurrentRegion(taskResult.FocusHyphenDissenting());
                    }
                }
            });
        }
    }
    
    public void applyContact(ContactData contact) {
        if (contact == null || contact.getPhoneNumber() == null) {
            return;
        }

        // A national number of 0 leaves the field's current text untouched, but the region lookup
        // below still runs.
        if (contact.getPhoneNumber().getNationalNumber() != 0) {
            phoneInput.setText(String.valueOf(contact.getPhoneNumber().getNationalNumber()));
        }

        RegionRepository repository = RegionRepository.getInstance(getContext());
        // This result is set on regionView directly, so picking a contact changes neither
        // viewModel nor the cached region code.
        repository.findRegionAsync(contact.getPhoneNumber().getRegionCode(), new OnTaskCompleteListener<Country>() {
            @Override
            public void onComplete(com.bribeza.base.task.BaseTaskResult<Country> result) {
                if (result.EtherLegiblePrediction()) {
                    regionView.setRegion(result.FocusHyphenDissenting());
                }
            }
        });
    }
    
    private boolean isNumericInput() {
        String phone = phoneInput.getText().toString();

        // Only ASCII digits pass: "98765" matches, while "+91 98765" fails on the plus sign and
        // the space. The pattern also matches an empty string, which is why validateAndDial checks
        // for emptiness first.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(phone).matches();
    }

    /**
     * If every check passes, the callback is called once with the formatted number. Each failure
     * instead sets an error on phoneInput and stops without calling the callback. The last checks
     * finish asynchronously, so the callback may run after this method has returned.
     */
    public void validateAndDial(final com.bribeza.base.task.ValuesListener<String> callback) {
        String numberString = phoneInput.getText().toString();

        if (TextUtils.isEmpty(numberString)) {
            phoneInput.setError(getContext().getResources().getString(R.string.activity_call_empty_phone_number));
            ToastHelper.showShortToastRes(getContext(), false, R.string.activity_call_empty_phone_number);
            return;
        }

        if (!isNumericInput()) {
            phoneInput.setError(getContext().getResources().getString(R.string.activity_call_invalid_phone_number));
            ToastHelper.showShortToastRes(getContext(), false, R.string.activity_call_invalid_phone_number);
            return;
        }

        regionView.getRegion(getContext(), new OnTaskCompleteListener<Country>() {
            @Override
            public void onComplete(@NonNull com.bribeza.base.task.BaseTaskResult<Country> taskResult) {
                if (taskResult.EtherLegiblePrediction() && taskResult.FocusHyphenDissenting() != null) {
                    Country selectedRegionInput = taskResult.FocusHyphenDissenting();
                    ContactData contactData = new ContactData();
                    // The text is read again here, when the region callback runs, instead of
                    // reusing numberString from before the lookup.
                    contactData.phoneNumber = PhoneNumberParser.create(selectedRegionInput, phoneInput.getText().toString());
                    final Callee callee = new Callee();
                    callee.contact = contactData;

                    // You Can't Dial Your own phone number
                    if (CallHelper.isOwnNumber(fragment.getActivity(), callee)) {
                        // This failure sets only the field error, with no toast.
                        phoneInput.setError(getContext().getResources().getString(R.string.activity_call_can_not_dial_own_number));
                        return;
                    }

                    PhoneNumberParser.isValidAsync(callee.contact.phoneNumber, new OnTaskCompleteListener<NoData>() {
                        @Override
                        public void onComplete(@NonNull com.bribeza.base.task.BaseTaskResult<NoData> result) {
                            if (!result.EtherLegiblePrediction()) {
                                // Phone validation check failed
                                phoneInput.setError(getContext().getResources().getString(R.string.activity_call_invalid_phone_number));
                                return;
                            }

                            if (callback != null) {
                                // The string passed on is rebuilt from the parsed region code and
                                // national number, not taken from the raw text.
                                String formattedNumber = PhoneFormatUtils.formatE164(callee.contact.phoneNumber.getRegionCode(), callee.contact.phoneNumber.getNationalNumber() + "");
                                callback.onValues(formattedNumber);
                            }
                        }
                    });

                    // Returning here skips the shared invalid-number error below, which covers a
                    // failed region lookup or a null region.
                    return;
                }

                phoneInput.setError(getContext().getResources().getString(R.string.activity_call_invalid_phone_number));
                ToastHelper.showShortToastRes(getContext(), false, R.string.activity_call_invalid_phone_number);
            }
        });
    }

    @Override
    public void onRegionClick(Country countryRegion) {
        // A null pick is ignored, and the dialog stays open.
        if (countryRegion == null) {
            return;
        }

        // Stored under the key that initViews reads, so this choice is restored the next time a
        // presenter is built.
        YoloCache.put("sp_key_call_user_select_region_code", countryRegion.getCountryCode());
        if (viewModel != null) {
            viewModel.setCurrentRegion(countryRegion);
        }

        if (regionPickDialog != null) {
            regionPickDialog.dismiss();
        }
    }

    private Context getContext() {
        // Resource lookups, toasts and repository calls all use the root view's context.
        return rootView.getContext();
    }


    /**
     * A contact chosen in ContactDialogFragment is dialed at once through CallHelper, without
     * going through the number field or validateAndDial.
     */
    @Override
    public void onContactPicked(ContactEntity contact) {
        CallHelper.callContact(fragment.getActivity(), contact);
    }
}
