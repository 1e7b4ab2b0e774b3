/*
 * Drives the dial pad screen. Digits arrive as NumberEditVM live-data events and go into the
 * number input view, and the region view supplies a country; the two are parsed into a PhoneNumber
 * that either opens the add-contact screen or starts a call. onActivityCreated runs initVM before
 * initUI, so the observers and CallFragmentViewModel exist before the saved or default region is
 * loaded into the view model, whose observer then shows it in the region view. The action button's
 * tag switches as the input gains or loses text, and it decides whether a tap adds a contact or
 * opens the contact picker. A region picked in RegionPickDialog is stored in YoloCache and
 * reloaded the next time the UI is built.
 */
package com.global.indiatalk.call;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.global.indiatalk.R;
import com.global.indiatalk.base.base.BaseActivity;
import com.global.indiatalk.base.base.BaseFragment;
import com.global.indiatalk.base.i18n.phonenumber.PhoneNumber;
import com.global.indiatalk.base.i18n.phonenumber.PhoneNumberParser;
import com.global.indiatalk.call.vm.CallFragmentViewModel;
import com.global.indiatalk.call.vm.DialPadVisibilityVM;
import com.global.indiatalk.call.vm.NumberEditVM;
import com.global.indiatalk.call.widget.DialNumberInputView;
import com.global.indiatalk.call.widget.DialPadView;
import com.global.indiatalk.call.widget.DialRegionView;
import com.global.indiatalk.common.call.Callee;
import com.global.indiatalk.common.contact.ContactData;
import com.global.indiatalk.common.regionpicker.RegionPickDialog;
import com.global.indiatalk.common.ui.widget.LoadingDialogFragment;
import com.global.indiatalk.contact.AddContactActivity;
import com.bribeza.base.cache.YoloCache;
import com.bribeza.base.task.NoData;
import com.bribeza.base.task.BaseTaskResult;
import com.bribeza.base.task.OnTaskCompleteListener;

/**
 * Implements RegionPickDialog.OnRegionClickListener so a picked region comes back through
 * onRegionClick.
 */
public class DialPadFragment extends BaseFragment implements RegionPickDialog.OnRegionClickListener {

    private DialRegionView mRegionCodeView;

    private DialNumberInputView mNumberInputView;

    /**
     * Kept so onRegionClick can dismiss it; after recreation retainDialogFragment reattaches it.
     */
    private RegionPickDialog mRegionPickDialog;

    /**
     * Stays null when the host is not both a FragmentActivity and a LifecycleOwner, because initVM
     * returns before assigning it.
     */
    private CallFragmentViewModel mCallFragmentViewModel;

    private LinearLayout mAddContact;
    private ImageView mAddContactIcon;
    private TextView mAddContactLabel;

    /**
     * Created on the first call attempt that passes the own-number check and reused for later
     * attempts.
     */
    private LoadingDialogFragment loadingDialogFragment;

    /**
     * Rejects non-numeric input at once, then resolves the region asynchronously and opens
     * AddContactActivity with the parsed region code and national number as extras.
     */
    private void addContact() {
        if(!mNumberInputView.isInputNumeric()) {
            mNumberInputView.showErrorText(R.string.activity_call_invalid_phone_number);
            return;
        }

        mRegionCodeView.getRegion(getContext(), new OnTaskCompleteListener<CalreTia.Country>() {
            @Override
            public void onComplete(@NonNull BaseTaskResult<CalreTia.Country> result) {
                // The callback can arrive after the fragment has left its activity, so a missing
                // or finishing activity drops the result instead of starting a screen.
                if(!result.EtherLegiblePrediction() || result.FocusHyphenDissenting() == null || getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                PhoneNumber number = PhoneNumberParser.create(result.FocusHyphenDissenting(), mNumberInputView.getNumberInputStr());

                Intent contactIntent = new Intent(getActivity(), AddContactActivity.class);
                contactIntent.putExtra("RegionCode", number.getRegionCode());
                contactIntent.putExtra("NationalNumber", number.getNationalNumber());
                com.global.indiatalk.base.util.ActivityLauncher.start(getContext(), contactIntent);
            }
        });
    }

    // The tag records which action the button currently performs.
    private void changeActionIcon(boolean isAddContact) {
        // Both branches apply the same primary-colour tint; only the icon, the tag and the label
        // differ.
        if(isAddContact) {
            mAddContactIcon.setImageResource(R.mipmap.ic_add_contact);
            mAddContactIcon.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
            mAddContact.setTag(R.mipmap.ic_add_contact);
            mAddContactLabel.setText(R.string.call_result_add_contact);
        } else {
            mAddContactIcon.setImageResource(R.mipmap.ic_call_from_contact);
            mAddContactIcon.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
            mAddContact.setTag(R.mipmap.ic_call_from_contact);
            mAddContactLabel.setText(R.string.bottom_navigation_contact);
        }
    }

    private void initUI() {
        // getView() is available here because onActivityCreated runs after onCreateView has
        // returned the inflated layout.
        final DialPadView dialPadView = getView().findViewById(R.id.call_dial_pad_view);

        dialPadView.getDialBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.global.indiatalk.core.utils.DtmfTonePlayer.vibrate(30L);
                tryMakeCall();
            }
        });

        dialPadView.getHideBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding goes out through a shared singleton, so whatever listens to it decides
                // how the pad is hidden.
                com.global.indiatalk.call.vm.DialPadVisibilityManager.getInstance().notifyVisibilityChanged(false);
            }
        });

        mNumberInputView = getView().findViewById(R.id.number_input_view);
        mNumberInputView.getDialNumberInputEt().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text enables the clear and delete style and turns the action
                // button into add-contact; emptying the field switches it back to the contact
                // picker.
                dialPadView.setClearBtnAndDeleteBtnStyle(s.length() > 0);
                changeActionIcon(s.length() > 0);
            }
        });
        mRegionCodeView = getView().findViewById(R.id.region_code_view);
        mRegionCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preselects the current region's country code and falls back to "IN" while no
                // region has loaded yet; the cast needs the host context to be a FragmentActivity.
                mRegionPickDialog = RegionPickDialog
                        .showDialog(mCallFragmentViewModel.getCurrentRegionAsLiveData().getValue() == null ? "IN" : mCallFragmentViewModel.getCurrentRegionAsLiveData().getValue().getCountryCode()
                                , (FragmentActivity) getContext(), DialPadFragment.this);
            }
        });

        mAddContactIcon = getView().findViewById(R.id.add_to_contacts_btn_icon);
        mAddContact = getView().findViewById(R.id.add_to_contacts_btn);
        mAddContactLabel = getView().findViewById(R.id.add_to_contacts_btn_label);
        // Starts in picker mode to match the empty input, because the text watcher changes the tag
        // only on later edits.
        mAddContact.setTag(R.mipmap.ic_call_from_contact);
        mAddContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any tag other than the add-contact icon id opens the contact picker, whose
                // result comes back through onActivityResult.
                if((int) v.getTag() == R.mipmap.ic_add_contact) {
                    addContact();
                } else {
                    com.global.indiatalk.call.utils.ContactPicker.requestPickContact( (BaseActivity) getActivity(), DialPadFragment.this);
                }
            }
        });


        // A region the user picked earlier, stored by onRegionClick, takes precedence; when none
        // is stored, the default region is looked up instead.
        String dialCountryRegion = YoloCache.getString("sp_key_call_user_select_region_code", null);

        if(TextUtils.isEmpty(dialCountryRegion)) {
            com.global.indiatalk.base.i18n.RegionRepository.getInstance(getContext()).getDefaultRegionAsync(new OnTaskCompleteListener<CalreTia.Country>() {
                @Override
                public void onComplete(@NonNull BaseTaskResult<CalreTia.Country> result) {
                    // The view model is updated only when EtherLegiblePrediction() is true;
                    // otherwise the region view keeps what it already shows.
                    if(result.EtherLegiblePrediction()) {
                        mCallFragmentViewModel.setCurrentRegion(result.FocusHyphenDissenting());
                    }
                }
            });
        } else {
            com.global.indiatalk.base.i18n.RegionRepository.getInstance(getContext()).findRegionAsync(dialCountryRegion, new OnTaskCompleteListener<CalreTia.Country>() {
                @Override
                public void onComplete(@NonNull BaseTaskResult<CalreTia.Country> result) {
                    if(result.EtherLegiblePrediction()) {
                        mCallFragmentViewModel.setCurrentRegion(result.FocusHyphenDissenting());
                    }
                }
            });
        }


    }

    /**
     * A host that is not a FragmentActivity skips all wiring. mCallFragmentViewModel then stays
     * null, which onRegionClick guards against.
     */
    private void initVM() {
        if(!(FragmentActivity.class.isInstance(getContext()) && LifecycleOwner.class.isInstance(getContext()))) {
            return;
        }

        Observer<String> addNumberObserver = new Observer<String>() {
            @Override
            public void onChanged(String number) {
                // The views are assigned later in initUI, so each observer checks the input view
                // for null; every edit also hides any error text that is shown.
                if(mNumberInputView != null) {
                    mNumberInputView.addNumber(number);
                    mNumberInputView.hideErrorText();
                }
            }
        };
        Observer<Boolean> clearNumberObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean n) {
                if(mNumberInputView != null) {
                    mNumberInputView.clearNumberInput();
                    mNumberInputView.hideErrorText();
                }
            }
        };
        Observer<Boolean> deleteOneObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean n) {
                if(mNumberInputView != null) {
                    mNumberInputView.deleteOneCharNumber();
                    mNumberInputView.hideErrorText();
                }
            }
        };

        // These view models are scoped to this fragment. Their observers follow the fragment
        // view's lifecycle.
        NumberEditVM numberEditVm = new ViewModelProvider(this).get(NumberEditVM.class);
        numberEditVm.getAddNumLiveData().observe(getViewLifecycleOwner(), addNumberObserver);
        numberEditVm.getClearNumLiveData().observe(getViewLifecycleOwner(), clearNumberObserver);
        numberEditVm.getDeleteOneNumLiveData().observe(getViewLifecycleOwner(), deleteOneObserver);

        mCallFragmentViewModel = new ViewModelProvider(this).get(CallFragmentViewModel.class);

        mCallFragmentViewModel.getCurrentRegionAsLiveData().observe(getViewLifecycleOwner(), new Observer<CalreTia.Country>() {
            @Override
            public void onChanged(@Nullable CalreTia.Country region) {
                // A null value is ignored, so the region view keeps its last region.
                if(region == null) {
                    return;
                }
                mRegionCodeView.setRegion(region);
            }
        });

        // Each pair replaces the typed number (second) and the region (first) together.
        new ViewModelProvider(this).get(DialPadVisibilityVM.class).getDialNumberChangeLiveData().observe(getViewLifecycleOwner(), new Observer<Pair<CalreTia.Country, String>>() {
            @Override
            public void onChanged(Pair<CalreTia.Country, String> objectStringPair) {
                if(objectStringPair == null) {
                    return;
                }
                mNumberInputView.setNumberInputStr(objectStringPair.second);
                mRegionCodeView.setRegion(objectStringPair.first);
            }
        });
    }

    /**
     * A restored RegionPickDialog needs this new fragment as its callback, so it is looked up by
     * tag and rebound; on a first creation there is nothing to restore.
     */
    private void retainDialogFragment(@Nullable Bundle savedInstanceState) {
        if(savedInstanceState == null) {
            return;
        }

        // Any failure while finding or casting the dialog is only logged.
        try {
            mRegionPickDialog = (RegionPickDialog) getActivity()
                    .getSupportFragmentManager().findFragmentByTag(RegionPickDialog.TAG_FRAGMENT);
            if(mRegionPickDialog != null) {
                mRegionPickDialog.setOnPickCallback(this);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in order: empty input, non-numeric input, region resolution, the own-number
     * check, then an asynchronous validity check behind a loading dialog. Only input that passes
     * every step reaches the call confirmation dialog.
     */
    private void tryMakeCall() {
        if(mNumberInputView.isNumberInputEmpty()) {
            mNumberInputView.showErrorText(R.string.activity_call_empty_phone_number);
            return;
        }

        if(!mNumberInputView.isInputNumeric()) {
            mNumberInputView.showErrorText(R.string.activity_call_invalid_phone_number);
            return;
        }

        mRegionCodeView.getRegion(getContext(), new OnTaskCompleteListener<CalreTia.Country>() {
            @Override
            public void onComplete(@NonNull BaseTaskResult<CalreTia.Country> result) {

                if (!result.EtherLegiblePrediction() || result.FocusHyphenDissenting() == null) {
                    mNumberInputView.showErrorText(R.string.activity_call_invalid_phone_number);
                    return;
                }

                CalreTia.Country region = result.FocusHyphenDissenting();

                ContactData contact = new ContactData();
                contact.phoneNumber = PhoneNumberParser.create(region, mNumberInputView.getNumberInputStr());
                final Callee callee = new Callee();
                callee.contact = contact;

                // Dialing the user's own number is refused before the loading dialog appears.
                if(CallHelper.isOwnNumber(getActivity(), callee)) {
                    mNumberInputView.showErrorText(R.string.activity_call_can_not_dial_own_number);
                    return;
                }

                if(loadingDialogFragment == null) {
                    loadingDialogFragment = new LoadingDialogFragment();
                }
                try {
                    // showNow can throw, for example after the activity has saved its state; the
                    // error is only logged and validation continues without the dialog.
                    loadingDialogFragment.showNow(getActivity().getSupportFragmentManager(), "Loading");
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                PhoneNumberParser.isValidAsync(callee.contact.phoneNumber, new OnTaskCompleteListener<NoData>() {
                    @Override
                    public void onComplete(@NonNull BaseTaskResult<NoData> result) {
                        // The dialog is dismissed before either outcome is handled, and allowing
                        // state loss lets the dismissal run even after the activity has saved its
                        // state.
                        if(loadingDialogFragment.isAdded()) {
                            loadingDialogFragment.dismissAllowingStateLoss();
                        }
                        if(!result.EtherLegiblePrediction()) {
                            mNumberInputView.showErrorText(R.string.activity_call_invalid_phone_number);
                            return;
                        }

                        CallHelper.showCallConfirmDialog(getActivity(), callee);
                    }
                });
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initVM must run first, because the region lookup in initUI writes into
        // mCallFragmentViewModel, which initVM creates.
        initVM();
        initUI();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to CallHelper together with its request code, which leaves CallHelper
        // to pick out the contact-picker result.
        CallHelper.handleContactSelection(getActivity(), requestCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reattaches a restored region dialog as early as possible in the lifecycle.
        retainDialogFragment(savedInstanceState);
    }

    @Override
    public void onRegionClick(CalreTia.Country region) {

        // A null pick is ignored entirely: nothing is stored, applied or dismissed.
        if(region == null) return;

        // Persists the choice so the next initUI restores this region instead of the default.
        YoloCache.put("sp_key_call_user_select_region_code", region.getCountryCode());

        if(mCallFragmentViewModel != null) {
            mCallFragmentViewModel.setCurrentRegion(region);
        }

        if(mRegionPickDialog != null) {
            mRegionPickDialog.dismiss();
        }

        if(mNumberInputView != null) {
            mNumberInputView.hideErrorText();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dial_pad, container, false);
    }
}
