/*
 * Shows either all call records or only missed incoming ones, picked by a flag kept in the
 * fragment arguments. onActivityCreated looks up the views, wires the search box, then observes
 * the chosen RecordViewModel query. Each emitted list toggles the empty layouts and the list,
 * hides the loading view, and goes to the adapter. Search text is passed to the adapter's filter
 * on every change.
 */
package com.global.indiatalk.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.indiatalk.R;
import com.global.indiatalk.base.base.BaseFragment;
import com.global.indiatalk.call.CallHelper;
import com.global.indiatalk.common.db.entity.CallRecordEntity;
import com.global.indiatalk.common.ui.widget.LoadingLayout;

import java.util.List;

public class RecordFragment extends BaseFragment {

    private RecyclerView mRecordRecyclerView;
    private RecordViewModel mRecordViewModel;
    private RecordRecyclerViewAdapter mRecordRecyclerViewAdapter;
    private ImageView mCancelImageView;
    private View mCancelTextView;
    private LoadingLayout mRecordLoadingView;
    private LinearLayout mNoRecordLinearLayout;
    private LinearLayout mNoMissedLinearLayout;
    private EditText mSearchEditText;
    private InputMethodManager mInputMethodManager;

    /**
     * Argument key that carries the missed-only flag across recreation.
     */
    private static final String ARG_IS_MISS = "is_miss";

    /**
     * Set by the one-arg constructor, then reread from the arguments in bindViewModel, so the
     * arguments are what decide the mode.
     */
    private boolean mIsMissIncomingCallFragment;

    public RecordFragment() {
    }

    /**
     * isMiss picks which query bindViewModel observes; it is unboxed, so null throws. It is kept
     * in the arguments, so a fragment that the system recreates with the no-arg constructor gets
     * it back.
     */
    public RecordFragment(Boolean isMiss) {
        this.mIsMissIncomingCallFragment = isMiss;
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_MISS, isMiss);
        setArguments(args);
    }

    /**
     * Must run after initView, because the observer writes to the layouts, the RecyclerView and
     * the adapter.
     */
    private void bindViewModel() {
        if (getArguments() != null) {
            mIsMissIncomingCallFragment = getArguments().getBoolean(ARG_IS_MISS);
        }
        // The ViewModel is scoped to this fragment, so each tab instance has its own
        // RecordViewModel.
        mRecordViewModel = new ViewModelProvider(this).get(RecordViewModel.class);

        LiveData<List<CallRecordEntity>> listLiveData =
                mIsMissIncomingCallFragment ?
                        mRecordViewModel.getAllMissIncomingCallRecord() : mRecordViewModel.getAllCallRecord();
        // The fragment itself is the lifecycle owner, so updates arrive only while it is started.
        listLiveData.observe(this, new Observer<List<CallRecordEntity>>() {
            @Override
            public void onChanged(List<CallRecordEntity> callRecordEntities) {
                // A null list changes nothing, and the loading view stays visible.
                if (callRecordEntities == null) {
                    return;
                }
                // Only the empty layout that matches the mode is shown. Example: in missed mode an
                // empty list shows the no-missed layout and hides the no-record one.
                if (callRecordEntities.size() == 0) {
                    if (mIsMissIncomingCallFragment) {
                        mNoMissedLinearLayout.setVisibility(View.VISIBLE);
                        mNoRecordLinearLayout.setVisibility(View.GONE);
                    } else {
                        mNoMissedLinearLayout.setVisibility(View.GONE);
                        mNoRecordLinearLayout.setVisibility(View.VISIBLE);
                    }

                    mRecordRecyclerView.setVisibility(View.GONE);
                    stopLoading();
                    return;
                }
                // A non-empty list hides both empty layouts before it is handed to the adapter.
                mNoRecordLinearLayout.setVisibility(View.GONE);
                mNoMissedLinearLayout.setVisibility(View.GONE);
                mRecordRecyclerView.setVisibility(View.VISIBLE);
                stopLoading();
                // setData replaces both the full and the filtered list, so any current search text
                // is not reapplied until the text changes again.
                mRecordRecyclerViewAdapter.setData(callRecordEntities);
            }
        });
    }

    /**
     * Uses fields set in initView, so it must run after it.
     */
    private void initEvent() {

        mCancelImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires onTextChanged with length 0, which hides both cancel
                // views and filters with an empty query, bringing back the full list.
                mSearchEditText.setText("");
            }
        });

        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int before, int count) {

                // Filtering runs on every change. The filter works on the adapter's full list, so
                // deleting characters widens the results again.
                mRecordRecyclerViewAdapter.getFilter().filter(charSequence);
                if (charSequence.length() == 0) {
                    mCancelImageView.setVisibility(View.GONE);
                    mCancelTextView.setVisibility(View.GONE);
                } else {
                    mCancelImageView.setVisibility(View.VISIBLE);
                    mCancelTextView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // The field is made focusable only when tapped, and onResume takes that back, so the
        // keyboard appears only on an explicit tap.
        mSearchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSearchEditText.setFocusable(true);
                mSearchEditText.setFocusableInTouchMode(true);
                mSearchEditText.requestFocus();
                mSearchEditText.findFocus();
                // SHOW_FORCED asks for the keyboard even though the field has just gained focus
                // programmatically.
                mInputMethodManager.showSoftInput(mSearchEditText, InputMethodManager.SHOW_FORCED);
            }
        });
    }

    private void initView(View rootView) {
        mRecordRecyclerView = rootView.findViewById(R.id.record_record_recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecordRecyclerView.setLayoutManager(linearLayoutManager);
        mCancelImageView = rootView.findViewById(R.id.cancel_record_imageView);
        mCancelTextView = rootView.findViewById(R.id.cancel_record_textView);
        mSearchEditText = (EditText) rootView.findViewById(R.id.search_record_editText);
        mRecordLoadingView = rootView.findViewById(R.id.record_loading_view);
        mRecordRecyclerViewAdapter = new RecordRecyclerViewAdapter(getActivity());
        mRecordRecyclerView.setAdapter(mRecordRecyclerViewAdapter);
        mNoRecordLinearLayout = rootView.findViewById(R.id.no_record_record_linearLayout);
        mNoMissedLinearLayout = rootView.findViewById(R.id.no_record_miss_linearLayout);

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_record, container, false);
    }

    /**
     * The order is fixed: views first, then listeners that use them, then the observer that fills
     * them.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView(getView());
        initEvent();
        bindViewModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing focus on each resume stops the search field from keeping focus and reopening
        // the keyboard.
        if (mSearchEditText != null) {
            mSearchEditText.setFocusable(false);
            mSearchEditText.clearFocus();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Every result is passed to CallHelper with its request code, whatever the result code is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CallHelper.handleContactSelection(getActivity(), requestCode, data);
    }

    /**
     * Only ever hides the loading view, and nothing here shows it again.
     */
    private void stopLoading() {
        mRecordLoadingView.setVisibility(View.GONE);
    }
}
