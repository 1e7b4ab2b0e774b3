/*
 * Runs call-record database writes away from the calling thread by handing each one to the shared
 * IO pool from ThreadPools. Every method returns at once and gives the caller no result or
 * completion signal. Each task looks up the DAO through DatabaseManager when it runs.
 */
package com.global.indiatalk.record.db;

import com.global.indiatalk.base.util.ThreadPools;
import com.global.indiatalk.common.db.DatabaseManager;
import com.global.indiatalk.common.db.dao.CallRecordDao;
import com.global.indiatalk.common.db.entity.CallRecordEntity;

import java.util.List;

public class CallRecordDbOps {

    public static void saveRecord(final CallRecordEntity record) {
        ThreadPools.io().execute(new Runnable() {
            @Override
            public void run() {
                DatabaseManager.getInstance().CallRecordDao().insert(record);
            }
        });
    }


    /**
     * delete old records,
     * only reserve latest 100
     */
    public static void deleteOldRecords(){
        ThreadPools.io().execute(new Runnable() {
            @Override
            public void run() {
                CallRecordDao dao = DatabaseManager.getInstance().CallRecordDao();
                int count = dao.count();
                int copyStart = count<100?0:count-100;
                List<CallRecordEntity> list = dao.getRecords(copyStart);
                dao.delete(list.toArray(new CallRecordEntity[list.size()]));
            }
        });
    }

    public static void deleteCallRecord(final CallRecordEntity record) {
        ThreadPools.io().execute(new Runnable() {
            @Override
            public void run() {
                DatabaseManager.getInstance().CallRecordDao().delete(record);
            }
        });
    }
}
