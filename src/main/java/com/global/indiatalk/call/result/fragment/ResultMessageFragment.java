/*
 * Shows a summary of a finished call: the callee's name and avatar, the talk time split into
 * minutes and seconds, the credit spent and the credit remaining. The callee and the call info
 * come from the arguments in onCreate. In onActivityCreated, the views are bound, then filled with
 * text, then the credit observer is set up. The remaining-credit text is written several times:
 * first as balance minus spent credit, then as the current balance with commas, and again with
 * commas whenever the credit view model publishes a new balance.
 */
package com.global.indiatalk.call.result.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.global.indiatalk.R;
import com.global.indiatalk.base.base.BaseFragment;
import com.global.indiatalk.base.i18n.phonenumber.PhoneNumber;
import com.global.indiatalk.call.CallingInfo;
import com.global.indiatalk.common.call.Callee;
import com.global.indiatalk.common.call.CalleeInfo;
import com.global.indiatalk.common.contact.ContactData;
import com.global.indiatalk.credit.mvvm.CreditViewModel;
import com.global.indiatalk.credit.util.CreditDialogManager;

public class ResultMessageFragment extends BaseFragment {

    private ImageView mAvatarImageView;

    private TextView mNameTextView;

    private TextView mMinuteTextView;

    private TextView mSecondTextView;

    private TextView mSpendPointTextView;

    private TextView mRemainPointTextView;

    private TextView mRegionNameTextView;

    private Callee mCallee;

    private CallingInfo mCallingInfo;

    private CreditViewModel mCreditViewModel;

    private void initBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCallee = bundle.getParcelable("extra_name_for_callee");

            mCallingInfo = bundle.getParcelable("extra_name_for_calling_info");
        }
    }

    private void initObserver() {
        if (mCreditViewModel == null) {
            // The view model is fetched from the activity, so it is shared with other fragments of
            // the same activity.
            mCreditViewModel = ViewModelProviders.of(getActivity()).get(CreditViewModel.class);
        }
        String creditStr = String.valueOf(CreditDialogManager.getCreditBalance());
        mRemainPointTextView.setText(addComma(creditStr));
        // The activity is the lifecycle owner, so updates keep arriving while the activity is
        // active, independent of this fragment's view.
        mCreditViewModel.getCreditInfoLiveData().observe(getActivity(), new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                String creditStr = String.valueOf(aLong);

                mRemainPointTextView.setText(addComma(creditStr));
            }
        });
    }


    /**
     * Inserts a comma before every third character, counting from the right. For "1234567", length
     * 7 gives a first insert at 4, making "1234,567", then at 1, making "1,234,567", and -2 ends
     * the loop. Three or fewer characters come back unchanged, and null or empty input is returned
     * as is.
     */
    private String addComma(String value) {
        if (value == null || value.isEmpty()) {
            return value;
        }

        int length = value.length();
        StringBuilder builder = new StringBuilder(value);
        length = length - 3;

        while (length > 0) {
            builder.insert(length, ",");
            length = length - 3;
        }
        return builder.toString();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView(getView());
        initEvent();
        initObserver();
    }

    private void initView(View view) {
        mAvatarImageView = view.findViewById(R.id.iv_head_portrait_call_result);
        mNameTextView = view.findViewById(R.id.tv_name_call_result);
        mMinuteTextView = view.findViewById(R.id.tv_minute_call_result);
        mSecondTextView = view.findViewById(R.id.tv_second_call_result);
        mSpendPointTextView = view.findViewById(R.id.tv_point_call_result);
        mRemainPointTextView = view.findViewById(R.id.tv_point_remained_call_result);
        mRegionNameTextView = view.findViewById(R.id.tv_region_name);
    }

    private void setName() {
        // With a contact, its name is used, or else its phone number as text; without a contact,
        // the nickname from the callee info is used. When none of these gives text, the view keeps
        // what the layout set.
        if(mCallee == null) {
            return;
        }

        ContactData contactData = mCallee.contact;
        if(contactData == null) {
            CalleeInfo info = mCallee.info;
            if(info == null) {
                return;
            }

            String promotedAccount = info.getCalleeNickname();
            if(!TextUtils.isEmpty(promotedAccount)) {
                mNameTextView.setText(promotedAccount);
            }
        } else {
            String name = contactData.name;
            if(!TextUtils.isEmpty(name)) {
                mNameTextView.setText(name);
            } else {
                // Turning the phone number into text throws when the number is null; the error is
                // printed and the name view is left as is.
                try {
                    name = mCallee.contact.phoneNumber.toString();
                    if(!TextUtils.isEmpty(name)) {
                        mNameTextView.setText(name);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
    }

    private void setAvatar() {
        if(mCallee == null) {
            return;
        }

        ContactData contactData = mCallee.contact;
        if(contactData == null) {
            return;
        }

        PhoneNumber phoneNumber = contactData.phoneNumber;
        if(phoneNumber == null) {
            return;
        }

        // The national number of the contact's phone is passed as the id for the default avatar;
        // without a contact, a phone number or a context, no avatar is loaded.
        long contactId = phoneNumber.getNationalNumber();
        if(getContext() == null) {
            return;
        }
        ZenriNia.AvatarLoader.loadDefaultAvatar(getContext().getApplicationContext(), contactId, mAvatarImageView, false);
    }

    private void initEvent() {
        setName();
        setAvatar();
        // Name and avatar need only the callee, so they are set first; without call info, the
        // times and credits keep their layout text.
        if (mCallingInfo == null) {
            return;
        }
        //通话时间
        long second = mCallingInfo.duration;
        // A duration of 125 seconds gives minute "2" and second 5; seconds are not zero-padded, so
        // 65 seconds shows 1 and 5.
        String minute = String.valueOf(second / 60L);
        second %= 60L;

        String secondStr = String.valueOf(second);
        if (!TextUtils.isEmpty(minute)) {
            mMinuteTextView.setText(minute);
        }
        if (!TextUtils.isEmpty(secondStr)) {
            mSecondTextView.setText(secondStr);
        }

        //花费积分
        String spendPoint = String.valueOf(mCallingInfo.spentCredit);
        if (!TextUtils.isEmpty(spendPoint)) {
            mSpendPointTextView.setText(spendPoint);
        }

        //剩余积分
        long remainPoint = CreditDialogManager.getCreditBalance() - mCallingInfo.spentCredit;

        // Shows the balance minus spent credit without commas; initObserver runs next and replaces
        // this with the comma-formatted current balance.
        String remainPointStr = String.valueOf(remainPoint);
        if (!TextUtils.isEmpty(remainPointStr)) {
            mRemainPointTextView.setText(remainPointStr);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBundle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_result_message, null);
    }
}
