/*
 * Shows a bottom-anchored, full-screen-height dialog that lists synced contacts under a search box
 * and hands the tapped contact to an OnPickCallback. onCreate sets the style, onCreateDialog
 * builds an untitled dialog with a transparent background, and onCreateView inflates and wires the
 * views. onActivityCreated then runs initViewModel, initSearch and initAdapter in that order.
 * Typed text filters the adapter. The shared ContactViewModel's isEmpty flag switches between the
 * list and the no-contact message.
 */
package com.global.indiatalk.contact;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.indiatalk.R;
import com.global.indiatalk.base.widget.BaseDialogFragment;
import com.global.indiatalk.common.contact.ContactRepository;
import com.global.indiatalk.common.db.entity.ContactEntity;
import com.global.indiatalk.common.ui.widget.LoadingDialogFragment;
import com.bribeza.base.network.ApiResult;

import java.util.ArrayList;
import java.util.List;

public class ContactDialogFragment extends BaseDialogFragment implements ContactDialogListAdapter.OnItemClickListener {
    /**
     * Tag under which showDialog adds the dialog to the activity's fragment manager.
     */
    public static final String TAG_FRAGMENT = "tag_for_" + ContactDialogFragment.class.getSimpleName();

    private EditText            mSearch;
    private ImageView           mCancel;
    private RecyclerView        mContactList;
    private ImageView           mConfirm;
    private TextView            mNoContact;
    private LinearLayout        mOutside;


    /**
     * Stays null until setOnPickCallback runs, so onItemClick checks it before forwarding.
     */
    private OnPickCallback mCallback             = null;
    @SuppressWarnings({"FieldCanBeLocal"})
    private ContactDialogListAdapter mAdapter             = null;
    /**
     * Scoped to the activity by initViewModel, so the same instance outlives this dialog and is
     * shared with anything else in that activity. It must exist before initSearch or initAdapter
     * callbacks fire, because both write its empty flag.
     */
    private ContactViewModel   mContactViewModel = null;
    /**
     * Creates the adapter, subscribes to the repository sync for the fragment's lifecycle and
     * attaches the adapter to the RecyclerView.
     */
    private void initAdapter() {
        mAdapter = new ContactDialogListAdapter(getContext());
        // Reused across updates: each accepted result clears it and refills it, so later results
        // replace earlier ones instead of appending.
        final List<ContactEntity> contactList = new ArrayList<>();
        // The loading dialog stays up until the first update where isLoaded() is true.
        // That update dismisses it whether or not EtherLegiblePrediction() holds.
        final LoadingDialogFragment loadingDialog = LoadingDialogFragment.showDialog(getActivity());
        ContactRepository.syncContacts(getContext()).observe(this, new Observer<ApiResult<List<ContactEntity>>>() {
            @Override
            public void onChanged(ApiResult<List<ContactEntity>> listResource) {
                if (listResource.isLoaded()) {
                    loadingDialog.dismiss();
                    if (listResource.EtherLegiblePrediction()) {
                        contactList.clear();
                        contactList.addAll(listResource.FocusHyphenDissenting());
                        mAdapter.initData(contactList);
                        // initData resets the adapter's shown list to the full list, so the empty
                        // flag here follows the full list rather than any typed query.
                        mContactViewModel.setIsEmpty(contactList.isEmpty());
                    }
                }
            }
        });


        mAdapter.setOnItemClickListener(this);
        mContactList.setAdapter(mAdapter);
        mContactList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Looks up the views from the inflated layout and wires the clear, outside-tap and confirm
     * buttons.
     */
    private void initView(View view) {
        mSearch = view.findViewById(R.id.search_contact_editText);
        mCancel = view.findViewById(R.id.cancel_contact_imageView);
        mConfirm = view.findViewById(R.id.search_contact_imageView);
        mContactList = view.findViewById(R.id.contact_list);
        mNoContact = view.findViewById(R.id.no_contact);


        // Clearing the text fires the search watcher with an empty query, which shows every
        // contact and hides this button again.
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearch.setText("");
            }
        });

        // Tapping the area outside the panel closes the dialog.
        mOutside = view.findViewById(R.id.touch_outside);
        mOutside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the text to its own content fires the watcher again, so the filter
                // reruns on the current query before the keyboard is hidden.
                mSearch.setText(mSearch.getText());

                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

    }

    private void initViewModel() {
        mContactViewModel = new ViewModelProvider(getActivity()).get(ContactViewModel.class);
        mContactViewModel.getIsEmpty().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isEmpty) {
                // Exactly one of the message and the list is visible at any time.
                if (isEmpty) {
                    mNoContact.setVisibility(View.VISIBLE);
                    mContactList.setVisibility(View.GONE);
                } else {
                    mNoContact.setVisibility(View.GONE);
                    mContactList.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * The callback is set before showNow. showNow commits at once, so the dialog is already added
     * when this returns and can report a pick on the first tap.
     */
    public static ContactDialogFragment showDialog(FragmentActivity activity, OnPickCallback callback) {
        ContactDialogFragment dialog = new ContactDialogFragment();
        dialog.setOnPickCallback(callback);
        dialog.showNow(activity.getSupportFragmentManager(), TAG_FRAGMENT);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViewModel();
        initSearch();
        initAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getTheme later returns this style, and onCreateDialog passes it to the Dialog.
        setStyle(STYLE_NORMAL, R.style.custom_dialog_style);
        setCancelable(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a plain Dialog with no title bar and a transparent window, so only the inflated
        // layout's own background shows.
        Dialog dialog = new Dialog(getContext(), getTheme());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates against the dialog's content view with attachToRoot false. The parent then
        // supplies only the layout parameters, and the Dialog fragment attaches the view itself.
        View view = inflater.inflate(R.layout.dialog_contact_list, (ViewGroup) getDialog().getWindow().findViewById(android.R.id.content), false);
        initView(view);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The keyboard overlays the dialog instead of resizing it, so the bottom-anchored panel
        // keeps its size while typing.
        lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height is the display height in pixels (for example 2340 on a 2340-pixel display), so
        // the bottom-gravity window spans the whole screen height.
        lp.height = dm.heightPixels;
        window.setAttributes(lp);
        getDialog().getWindow().setWindowAnimations(R.style.dialogAnim);
        return view;
    }

    @Override
    public void onItemClick(ContactEntity contact) {
        // Ignores a null contact and taps made before a callback is set.
        if (contact != null && mCallback != null) {
            mCallback.onContactPicked(contact);
        }
    }

    @SuppressWarnings({"UnnecessaryLocalVariable"})
    private void initSearch() {
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The filter runs off the UI thread. Its listener is called back on the UI thread
                // after publishResults has swapped in the new list, so the item count read here
                // matches the new query.
                ContactDialogFragment.this.mAdapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        mContactViewModel.setIsEmpty(mAdapter.getItemCount() == 0);
                    }
                });
                // The clear button appears only while there is text to clear.
                if (s.length() == 0) {
                    mCancel.setVisibility(View.GONE);
                } else {
                    mCancel.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs right after onTextChanged, before the asynchronous filter finishes, so this
                // count still reflects the previous query. onFilterComplete then sets the flag
                // again from the new result.
                mContactViewModel.setIsEmpty(mAdapter.getItemCount() == 0);
            }
        });
    }

    /**
     * Receives the contact the user tapped in the list.
     */
    public interface OnPickCallback {
        void onContactPicked(ContactEntity contact);
    }

    public void setOnPickCallback(OnPickCallback callback) {
        mCallback = callback;
    }
}
