/*
 * Hosts the call-record detail screen. onCreate reads the record from the launching intent, then
 * sets the layout and title, then adds RecordDetailMsgFragment into the message container, passing
 * the record on under the same extra key. The record must be read before attachFragment runs,
 * because the fragment's arguments are built from mCallRecord.
 */
package com.global.indiatalk.record.detail;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.global.indiatalk.R;
import com.global.indiatalk.base.util.UiUtils;
import com.global.indiatalk.common.db.entity.CallRecordEntity;
import com.global.indiatalk.common.ui.ToolbarCommonActivity;

public class RecordDetailActivity extends ToolbarCommonActivity {

    private CallRecordEntity mCallRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UiUtils.setLightStatusBar(getWindow(), false);
        initBundle();
        setContentView(R.layout.activity_call_detail);
        setToolbarMainTitle(getString(R.string.activity_call_detail_title));
        // On recreation the fragment manager restores the fragment that was already added, so
        // adding it again here would stack a second copy.
        if (savedInstanceState == null) {
            attachFragment();
        }
    }

    private void attachFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        RecordDetailMsgFragment fragment = new RecordDetailMsgFragment();

        Bundle bundle = new Bundle();
        // RecordDetailMsgFragment reads this with its own private constant, which must hold the
        // same string. A null mCallRecord is passed through as is.
        bundle.putParcelable(EXTRA_NAME_FOR_CALL_RECORD, mCallRecord);
        fragment.setArguments(bundle);

        ft.add(R.id.message_call_detail_relativeLayout, fragment);

        /*
         *  Directly commit transaction, for current logic, this will have little side effect.
         *  But normally, we should use #commit method.
         */
        ft.commitNow();
    }

    private void initBundle() {
        Intent mIntent = getIntent();
        // Without extras mCallRecord stays null, and the fragment then shows no record data.
        if (mIntent == null || mIntent.getExtras() == null) return;
        Bundle extra = mIntent.getExtras();

        mCallRecord = extra.getParcelable(EXTRA_NAME_FOR_CALL_RECORD);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public static final String EXTRA_NAME_FOR_CALL_RECORD = "EXTRA_NAME_FOR_CALL_RECORD";
}
