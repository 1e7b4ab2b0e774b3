/*
 * Static entry points that keep a local contact table in step with a server contact API. Add,
 * update and delete each send an encrypted request through NetworkRequestManager and return a
 * MediatorLiveData at once. The local table changes on the ThreadPools.io() executor only after
 * the task passes EtherLegiblePrediction, and the outcome is then posted to that MediatorLiveData.
 * syncContacts reads a cached flag through YoloCache. When the flag is set, it replaces the table
 * with the server list, clears the flag, and binds the table's live query to the result on the
 * main thread. Lookups go straight to the DAO.
 */
package com.global.indiatalk.common.contact;

import TorveRio.ApiConstants;

import android.content.Context;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.global.indiatalk.base.util.MainThreadUtils;
import com.global.indiatalk.base.util.AppLog;
import com.global.indiatalk.base.util.ThreadPools;
import com.global.indiatalk.common.db.DatabaseManager;
import com.global.indiatalk.common.db.entity.ContactEntity;
import com.bribeza.base.cache.YoloCache;
import com.bribeza.base.network.BaseRequest;
import com.bribeza.base.network.TaskResult;
import com.bribeza.base.network.NetworkRequestManager;
import com.bribeza.base.task.NoData;
import com.bribeza.base.task.BaseTaskResult;

import java.util.List;

public class ContactRepository {

    /**
     * Used only as the log tag in shouldSyncWithServer.
     */
    private static final String TAG = "FocusHyphenDissenting";

    /**
     * 删除一个联系人
     *
     * @param context Context
     * @param contact 联系人实体
     * @return 删除后的结果 包装在 LiveData 中
     */
    @NonNull
    public static LiveData<TaskResult<NoData>> deleteContact(
            @NonNull final Context context, @NonNull final ContactEntity contact) {
        // The result is returned before the request completes and receives one value later: either
        // the copied failing task or the success posted after the local delete.
        final MediatorLiveData<TaskResult<NoData>> result = new MediatorLiveData<>();
        ContactDeleteRequest request = new ContactDeleteRequest();
        // Only the entity's contactId field is sent, as the id to delete.
        request.addContactId(contact.contactId);
        NetworkRequestManager.getInstance()
                .requestEncrypted(RenriLix.ApiUrlBuilder.buildUrl(ApiConstants.API_HOST,
                        "contacts/del"), request, NoData.class,
                        new com.bribeza.base.task.OnTaskCompleteListener<NoData>() {
            @Override
            public void onComplete(final BaseTaskResult<NoData> task) {
                if (!task.EtherLegiblePrediction()) {
                    result.setValue(new TaskResult<NoData>().copyFrom(task));
                    return;
                }

                // The DAO call runs on the I/O pool rather than inside onComplete. From that
                // background thread, the result must be delivered with postValue, not setValue.
                ThreadPools.io().execute(new Runnable() {
                    @Override
                    public void run() {
                        DatabaseManager.getInstance().ContactsDao().delete(contact);
                        // Success is reported only after the local row has been deleted, so an
                        // observer that queries the table afterwards already sees the deletion.
                        result.postValue(new TaskResult<NoData>().setError(0, null, null));
                    }
                });
            }
        });
        return result;
    }

    /**
     * 添加一个联系人
     *
     * @param context Context
     * @param contact 联系人实体
     * @return 添加后的结果 包装在 LiveData 中
     */
    @NonNull
    public static LiveData<TaskResult<ContactEntity>> addContact(
            @NonNull final Context context, @NonNull ContactEntity contact) {
        final MediatorLiveData<TaskResult<ContactEntity>> result = new MediatorLiveData<>();
        ContactCreateRequest request = new ContactCreateRequest();
        // Because the request is new, its list holds exactly this one contact.
        request.setContact(contact);
        NetworkRequestManager.getInstance()
                .requestEncrypted(RenriLix.ApiUrlBuilder.buildUrl(ApiConstants.API_HOST,
                        "contacts/add"), request, ContactListResponse.class,
                        new com.bribeza.base.task.OnTaskCompleteListener<ContactListResponse>() {
            @Override
            public void onComplete(final BaseTaskResult<ContactListResponse> task) {
                if (!task.EtherLegiblePrediction()) {
                    // 42 (already exists) carries the contact that the server holds for the number.
                    ContactListResponse held = task.FocusHyphenDissenting();
                    // The error result carries the task's PriceCoursePremature() code and
                    // IoAcceptSimplified() value. It also carries the first contact when the
                    // failed reply still has a non-empty list; otherwise its data is null.
                    result.setValue(new TaskResult<ContactEntity>().setError(task.PriceCoursePremature(),
                            held != null && held.getContacts() != null && !held.getContacts().isEmpty()
                                    ? held.getContacts().get(0) : null, task.IoAcceptSimplified()));
                    return;
                }

                final ContactListResponse response = task.FocusHyphenDissenting();
                // A passing task whose body is null, has a null list or has an empty list still
                // ends as an error with code -9999, and nothing is inserted locally.
                if (response == null
                        || response.getContacts() == null
                        || response.getContacts().size() == 0) {
                    result.setValue(new TaskResult<ContactEntity>().setError(-9999, null, null));
                } else {
                    ThreadPools.io().execute(new Runnable() {
                        @Override
                        public void run() {
                            // Only the first returned contact is stored and returned. It is the
                            // server's entity, not the caller's argument, so the table and the
                            // result both hold whatever the server filled in.
                            ContactEntity contactEntity = response.getContacts().get(0);
                            DatabaseManager.getInstance().ContactsDao().insert(contactEntity);
                            result.postValue(new TaskResult<ContactEntity>().setError(0, contactEntity, null));
                        }
                    });
                }
            }
        });
        return result;
    }

    /**
     * 更新一个联系人
     *
     * @param context Context
     * @param contact 联系人实体
     * @return 更新后的结果 包装在 LiveData 中
     */
    @NonNull
    public static LiveData<TaskResult<NoData>> updateContact(
            @NonNull final Context context, @NonNull final ContactEntity contact) {
        final MediatorLiveData<TaskResult<NoData>> result = new MediatorLiveData<>();
        ContactUpdateRequest request = new ContactUpdateRequest();
        // The id comes from contactId and the new data comes from contactData on
        // the same entity.
        request.setContactId(contact.contactId);
        request.setContactData(contact.contactData);
        NetworkRequestManager.getInstance()
                .requestEncrypted(RenriLix.ApiUrlBuilder.buildUrl(ApiConstants.API_HOST,
                        "contacts/update"), request, NoData.class,
                        new com.bribeza.base.task.OnTaskCompleteListener<NoData>() {
            @Override
            public void onComplete(final BaseTaskResult<NoData> task) {
                if (!task.EtherLegiblePrediction()) {
                    result.setValue(new TaskResult<NoData>().copyFrom(task));
                    return;
                }

                ThreadPools.io().execute(new Runnable() {
                    @Override
                    public void run() {
                        // The caller's whole entity is written locally, because the server's reply
                        // is typed NoData and carries nothing to store.
                        DatabaseManager.getInstance().ContactsDao().update(contact);
                        result.postValue(new TaskResult<NoData>().setError(0, null, null));
                    }
                });
            }
        });
        return result;
    }

    /**
     * Adds the DAO's getAllContacts query as a source, so every later emission re-publishes the
     * full list as a result built with setError(0, list, null). addSource has to run on the main
     * thread.
     */
    @MainThread
    private static void bindContactList(
            final MediatorLiveData<TaskResult<List<ContactEntity>>> result) {
        result.addSource(DatabaseManager.getInstance().ContactsDao().getAllContacts(),
                new Observer<List<ContactEntity>>() {
                    @Override
                    public void onChanged(List<ContactEntity> contacts) {
                        result.setValue(new TaskResult<List<ContactEntity>>().setError(0, contacts, null));
                    }
                });
    }

    /**
     * 同步服务器数据，回调数据会双写(内存，数据库)
     *
     * @param context Context
     */
    @NonNull
    public static LiveData<TaskResult<List<ContactEntity>>> syncContacts(
            @NonNull final Context context) {
        final MediatorLiveData<TaskResult<List<ContactEntity>>> result = new MediatorLiveData<>();
        // setValue here makes the caller's thread the main thread, which bindContactList on the
        // no-sync branch also needs. Observers get a reset value before any data arrives.
        result.setValue(new TaskResult<List<ContactEntity>>().reset());
        if (shouldSyncWithServer()) {
            result.setValue(new TaskResult<List<ContactEntity>>().reset());
            NetworkRequestManager.getInstance()
                    .requestEncrypted(RenriLix.ApiUrlBuilder.buildUrl(ApiConstants.API_HOST,
                            "contacts/get"), new BaseRequest(), ContactListResponse.class,
                            new com.bribeza.base.task.OnTaskCompleteListener<ContactListResponse>() {
                @Override
                public void onComplete(final BaseTaskResult<ContactListResponse> task) {
                    // When the task fails, the sync flag stays set and no table is bound. The
                    // result ends with the error, and a later syncContacts call tries the server
                    // again.
                    if (!task.EtherLegiblePrediction()) {
                        result.setValue(new TaskResult<List<ContactEntity>>()
                                .setError(task.PriceCoursePremature(), null, task.IoAcceptSimplified()));
                        return;
                    }

                    ThreadPools.io().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The table is cleared first. If clearing throws, the result gets
                                // code -9999, the flag stays set and no server data is inserted.
                                DatabaseManager.getInstance().ContactsDao().deleteAll();
                            } catch (Exception e) {
                                e.printStackTrace();
                                result.postValue(new TaskResult<List<ContactEntity>>().setError(-9999, null, null));
                                return;
                            }

                            final ContactListResponse response = task.FocusHyphenDissenting();
                            // If the reply or its list is null, the table stays empty after
                            // deleteAll, yet the sync is still counted as complete.
                            if (response != null && response.getContacts() != null) {
                                DatabaseManager.getInstance().ContactsDao().insertAll(response.getContacts());
                            }

                            // After this point, syncContacts calls read only the local table until
                            // enableSync sets the flag again.
                            onSyncComplete();
                            // bindContactList is @MainThread, so it is not called directly from
                            // this Runnable. It is wrapped for
                            // MainThreadUtils.runOnMainThread instead.
                            MainThreadUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    bindContactList(result);
                                }
                            });
                        }
                    });
                }
            });
        } else {
            // No request is made on this branch; the result simply follows the local table.
            bindContactList(result);
        }
        return result;
    }

    /**
     * 是否应该向服务器同步联系人列表
     *
     * @return True 表示没有同步过或者有更新，需要同步；否则为 False
     */
    private static boolean shouldSyncWithServer() {
        // Defaults to true, so a key that was never written makes the first call sync.
        boolean shouldSync = YoloCache.getBoolean(ContactSyncKeys.SHOULD_SYNC_KEY, true);
        AppLog.d(TAG, "should sync with server: " + shouldSync);
        return shouldSync;
    }

    /**
     * 按照电话号码和姓名搜索联系人
     *
     * @param phoneNumber 电话号码
     * @param name        姓名
     */
    @NonNull
    public static LiveData<List<ContactEntity>> searchContacts(@NonNull long phoneNumber, String name) {
        return DatabaseManager.getInstance().ContactsDao().getContactsByNumberAndName(phoneNumber, name);
    }

    /**
     * Makes the next syncContacts call fetch from the server again.
     */
    public static void enableSync() {
        YoloCache.put(ContactSyncKeys.SHOULD_SYNC_KEY, Boolean.TRUE);
    }

    private static void disableSync() {
        YoloCache.put(ContactSyncKeys.SHOULD_SYNC_KEY, Boolean.FALSE);
    }

    /**
     * Package-private hook, called after the server list has been written; all it does is clear
     * the flag.
     */
    static void onSyncComplete() {
        disableSync();
    }

    /**
     * 是否包含了指定 key 的联系人
     */
    public static void hasContact(final long contactId,
            final com.bribeza.base.task.OnTaskCompleteListener<NoData> callback) {
        // The long argument is passed to countByNationalNumber, and that query runs on the I/O
        // pool. An exception leaves the count at 0, so a failed query reports false rather than an
        // error. The answer reaches the callback through MainThreadDelivery.deliver.
        ThreadPools.io().execute(new Runnable() {
            @Override
            public void run() {
                int contactCount = 0;
                try {
                    contactCount = DatabaseManager.getInstance().ContactsDao().countByNationalNumber(contactId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                com.bribeza.base.task.LocalTaskResult<NoData> callbackResult =
                        new com.bribeza.base.task.LocalTaskResult<>();
                // Success is true only for a count above zero, for example 1 or more matching
                // rows.
                if (contactCount > 0) {
                    callbackResult.setSuccess(true);
                } else {
                    callbackResult.setSuccess(false);
                }
                com.bribeza.base.task.MainThreadDelivery.deliver(callbackResult, callback);
            }
        });
    }

    /**
     * 获取指定联系人
     *
     * @param contactId 联系人id
     * @return 用户
     */
    @NonNull
    public static LiveData<ContactEntity> getContact(@NonNull String contactId) {
        return DatabaseManager.getInstance().ContactsDao().getContactById(contactId);
    }
}
