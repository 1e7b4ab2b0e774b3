/*
 * Gives the record screen LiveData queries over the call-record table and a background insert. The
 * DAO comes from the DatabaseManager singleton once, when the ViewModel is built.
 */
package com.global.indiatalk.record;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.global.indiatalk.base.util.ThreadPools;
import com.global.indiatalk.common.db.DatabaseManager;
import com.global.indiatalk.common.db.dao.CallRecordDao;
import com.global.indiatalk.common.db.entity.CallRecordEntity;

import java.util.List;

public class RecordViewModel extends AndroidViewModel {

    private CallRecordDao callRecordDao;

    public RecordViewModel(@NonNull Application application) {
        super(application);
        callRecordDao = DatabaseManager.getInstance().CallRecordDao();
    }

    public LiveData<List<CallRecordEntity>> getAllCallRecord() {
        // Each call asks the DAO again, so callers should keep the LiveData they get back.
        return callRecordDao.getAll();
    }

    public LiveData<List<CallRecordEntity>> getAllMissIncomingCallRecord() {
        return callRecordDao.getAllMissedIncoming();
    }

    /**
     * The insert is queued on the io pool and this method returns before it runs, so the write
     * never blocks the caller's thread.
     */
    public void insertCallRecord(CallRecordEntity recordEntity) {
        ThreadPools.io().execute(new Runnable() {
            @Override
            public void run() {
                callRecordDao.insert(recordEntity);
            }
        });
    }

}
