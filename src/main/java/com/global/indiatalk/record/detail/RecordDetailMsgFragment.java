/*
 * Shows one call record and offers add-contact and call-back buttons. onCreate pulls the record
 * from the arguments. onCreateView finds the views, shows the history banner ad and then fills in
 * the record. initEvent starts an asynchronous contact check whose listener either hides the
 * add-contact row or wires its click. The call-back click searches contacts for a call screen id
 * through LiveData before starting the call. The banner ad shown in initView is torn down in
 * onDestroy.
 */
package com.global.indiatalk.record.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.global.indiatalk.R;
import com.global.indiatalk.base.base.BaseFragment;
import com.global.indiatalk.base.util.ActivityLauncher;
import com.global.indiatalk.call.CallHelper;
import com.global.indiatalk.common.ad.helper.HistoryBannerAd;
import com.global.indiatalk.common.contact.ContactRepository;
import com.global.indiatalk.common.db.entity.CallRecordEntity;
import com.global.indiatalk.common.db.entity.ContactEntity;
import com.global.indiatalk.contact.AddContactActivity;
import com.bribeza.base.task.NoData;

import java.util.List;

public class RecordDetailMsgFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Must match RecordDetailActivity.EXTRA_NAME_FOR_CALL_RECORD, or initBundle finds nothing and
     * mCallRecord stays null.
     */
    private static final String EXTRA_NAME_FOR_CALL_RECORD = "EXTRA_NAME_FOR_CALL_RECORD";

    private TextView mNameTextView;
    private TextView mSpendPointTextView;
    private TextView mSecondTextView;
    private TextView mTimeTextView;
    private ImageView mAvatarImageView;

    private ImageView mIvAddContact;
    private ImageView mIvReCall;
    private TextView mDateTextView;
    private TextView mRegionNameTextView;
    private TextView mMinuteTextView;
    private ImageView mCallStateImageView;

    private CallRecordEntity mCallRecord;

    /**
     * Runs when ContactRepository.hasContact finishes, possibly after the fragment has gone. The
     * guard drops results that arrive once the activity is finishing or the fragment is detached.
     */
    private com.bribeza.base.task.OnTaskCompleteListener<NoData> checkIsOurContactListener = new com.bribeza.base.task.OnTaskCompleteListener<NoData>() {

        @Override
        public void onComplete(com.bribeza.base.task.BaseTaskResult< NoData > result) {
            if(getActivity()== null || getActivity().isFinishing()||!isAdded()) return;
            // A true result hides the add-contact row. Otherwise the button gets its click
            // listener only now, so it does nothing until the check completes.
            if (result.EtherLegiblePrediction() ) {
                // The button and its label go together.
                ((View) mIvAddContact.getParent()).setVisibility(View.GONE);
            } else {
                mIvAddContact.setOnClickListener( RecordDetailMsgFragment.this);
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done in onCreate so that mCallRecord is set before onCreateView calls initEvent.
        initBundle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_message, container, false);
        // initView must run first, because initEvent writes into the views it finds.
        initView(view);
        initEvent();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with HistoryBannerAd.show in initView. The helper is static, so this runs
        // once per fragment destroy.
        HistoryBannerAd.destroy();
    }

    private void initBundle() {
        Bundle extra = getArguments();
        if (extra == null) return;
        mCallRecord = extra.getParcelable(EXTRA_NAME_FOR_CALL_RECORD);
    }


    private void initView( View view ){

        mAvatarImageView = view.findViewById(R.id.iv_head_portrait_call_detail); //avatar icon
        mNameTextView = view.findViewById(R.id.tv_name_call_detail); //contact name
        mSpendPointTextView = view.findViewById(R.id.tv_point_call_result); //spend points
        mSecondTextView = view.findViewById(R.id.tv_second_call_detail); //call second
        mMinuteTextView = view.findViewById(R.id.tv_minute_call_result); //call minute
        mDateTextView = view.findViewById(R.id.tv_date_call_detail);//show date
        mTimeTextView = view.findViewById(R.id.tv_point_remained_call_result);//show time
        mIvAddContact = view.findViewById(R.id.iv_add_contact_call_result);//icon add contact
        mIvReCall = view.findViewById(R.id.iv_call_contact_call_result); //icon call
        mCallStateImageView = view.findViewById(R.id.tv_remaining_point_call_result);
        mRegionNameTextView = view.findViewById(R.id.tv_region_name);
        HistoryBannerAd.show(getActivity(), (ViewGroup) view.findViewById(R.id.rl_ad_banner_container));

    }

    private void initEvent() {
        mIvReCall.setOnClickListener(this);

        // If the check is skipped, the add-contact button never gets a click listener.
        if (getContext() != null && mCallRecord != null) {
            ContactRepository.hasContact(mCallRecord.phoneNumber, checkIsOurContactListener);
        }

        // The call-back listener is already set. With no record, its click reaches
        // tryToGetContactDatToCallLiveData with null, which returns at once.
        if (mCallRecord == null)
            return;

        if (!TextUtils.isEmpty(mCallRecord.name)) {
            mNameTextView.setText(mCallRecord.name);
        } else if (!TextUtils.isEmpty(mCallRecord.userName)) {
            mNameTextView.setText(mCallRecord.userName);
        } else {
            // Neither name: the number, as the history row shows it.
            mNameTextView.setText(String.valueOf(mCallRecord.phoneNumber));
        }

        mSpendPointTextView.setText(String.valueOf(mCallRecord.spendCredit));
        // Duration is split into minutes and leftover units. For example, 125 shows 2 in the
        // minute view and 5 in the second view.
        mSecondTextView.setText(String.valueOf(mCallRecord.duration % 60));
        mMinuteTextView.setText(String.valueOf(mCallRecord.duration / 60));
        if (getContext() != null) {
            ZenriNia.AvatarLoader.loadDefaultAvatar(getContext().getApplicationContext(), mCallRecord.phoneNumber, mAvatarImageView,false);
        }
        mDateTextView.setText(ZenriNia.DateTimeUtils.formatDate(mCallRecord.startTime));
        mTimeTextView.setText(ZenriNia.DateTimeUtils.formatClock(mCallRecord.startTime));

        // regionCode is used as the name of a string resource. getIdentifier returns 0 when there
        // is no such string, and the region view then keeps its layout text.
        int regionNameResId = getResources().getIdentifier(mCallRecord.regionCode, "string", getActivity().getPackageName());
        if (regionNameResId != 0) {
            mRegionNameTextView.setText(regionNameResId);
        }
        // call state icon by record type
        switch (mCallRecord.callType) {
            // Types 1 and 2 share the call-out icon and type 0 gets the failure icon. Any other
            // value leaves the layout's default image.
            case 1:
            case 2:
                mCallStateImageView.setImageResource(R.mipmap.india_ic_history_callout);
                break;
            case 0:
                mCallStateImageView.setImageResource(R.mipmap.india_ic_history_callfail);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_contact_call_result:
                // Any throwable from building or launching the intent is only printed. On success
                // the detail activity is closed after the add-contact screen starts.
                try {
                    Intent intent = new Intent(getActivity(),
                            AddContactActivity.class);
                    intent.putExtra("RegionCode", mCallRecord.regionCode);
                    intent.putExtra("NationalNumber", mCallRecord.phoneNumber);
                    intent.putExtra("contact_name", mCallRecord.name);
                    ActivityLauncher.start(getContext(), intent);
                    getActivity().finish();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_call_contact_call_result:
                tryToGetContactDatToCallLiveData(mCallRecord);
                break;
        }

    }

    /**
     * Calls the record's number with the first matching contact's call screen id. When no
     * contact matches, an empty id is passed.
     */
    private void tryToGetContactDatToCallLiveData(@NonNull CallRecordEntity record) {
        if (record == null) return;
        final CallRecordEntity temp = record;
        // The search uses both the number and the name. The result arrives later through LiveData,
        // not here.
        final LiveData<List<ContactEntity>> liveData = ContactRepository.searchContacts(temp.phoneNumber,temp.name);
        // The observer is tied to the fragment's lifecycle and removes itself after its first
        // delivery, so each click starts at most one call.
        liveData.observe(this,new Observer< List<ContactEntity> >() {
            @Override
            public void onChanged(List< ContactEntity > contactEntities) {
                // Stays empty when the list is null or empty, and is then passed to toCallee as
                // is.
                String callScreenId = "";
                if(contactEntities !=null && contactEntities.size()>0){
                    callScreenId = contactEntities.get(0).contactData.getCallScreenId();
                }
                CallHelper.startCall(getActivity(), temp.toCallee(callScreenId));
                liveData.removeObserver(this);
            }
        });
    }
}
