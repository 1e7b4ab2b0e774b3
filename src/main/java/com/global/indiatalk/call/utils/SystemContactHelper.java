/*
 * Copies the phone-number rows of the device contacts into the app database and serves them as
 * LiveData of TaskResult. Success carries code 0 with the list; failure or denial carries code -1
 * with no list. getContacts reads the system only while the cache flag
 * sp_key_contact_system_contact is unset, then serves the database, and forceLoadContacts always
 * rereads. requestAndLoadContacts checks or requests READ_CONTACTS, reads rows on the IO pool
 * through readPhoneContacts, replaces the stored rows, sets the flag, then attaches the database
 * LiveData through postContactsFromDb on the main thread.
 */
package com.global.indiatalk.call.utils;

import android.Manifest;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.global.indiatalk.R;
import com.global.indiatalk.base.base.BaseActivity;
import com.global.indiatalk.base.i18n.phonenumber.PhoneNumber;
import com.global.indiatalk.base.i18n.RegionRepository;
import com.global.indiatalk.base.i18n.phonenumber.PhoneNumberParser;
import com.global.indiatalk.base.permission.PermissionUtils;
import com.global.indiatalk.base.permission.PermissionVM;
import com.global.indiatalk.base.util.MainThreadUtils;
import com.global.indiatalk.base.util.ThreadPools;
import com.global.indiatalk.base.util.CloseUtils;
import com.global.indiatalk.common.contact.SystemContactData;
import com.global.indiatalk.common.db.DatabaseManager;
import com.global.indiatalk.common.db.entity.SystemContactEntity;
import com.bribeza.base.cache.YoloCache;
import com.bribeza.base.network.TaskResult;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public class SystemContactHelper {
    private static final String TAG = "SystemContactHelper";

    /**
     * Lists the raw contact id of every phone data row, then inserts one phone data row built from
     * fixed values. Failures in either step are printed and swallowed.
     */
    public static void insertTestContact(Context context, String name, String number, String accountName) {
        List<String> rawIds = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(ContactsContract.Data.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
                            ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME},
                    ContactsContract.CommonDataKinds.Phone.MIMETYPE + " = ?",
                    new String[]{ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE}, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID));
                    String phoneNum = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    String phoneName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    rawIds.add(contactId);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        try {
            ArrayList<ContentProviderOperation> operationList = new ArrayList<>();
            ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);
            builder.withValue(ContactsContract.Data.RAW_CONTACT_ID, "2614");
            builder.withValue(ContactsContract.Data._ID, "6982");
            builder.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);// 注意这里是设置data表的内容
            builder.withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, "12312321188");// 注意这里是设置data表的内容
            builder.withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);// 注意这里是设置data表的内容
            operationList.add(builder.build());
            // applyBatch runs the single insert under the contacts authority.
            context.getContentResolver().applyBatch(
                    ContactsContract.AUTHORITY, operationList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Results reach liveData either as a code -1 post or through the database source that
     * postContactsFromDb adds.
     */
    private static void requestAndLoadContacts(final BaseActivity activity, final MediatorLiveData<TaskResult<List<SystemContactEntity>>> liveData) {
        if (PermissionUtils.hasPermission(activity.getApplicationContext(), Manifest.permission.READ_CONTACTS)) {
            ThreadPools.io().async(new Callable<List<SystemContactEntity>>() {
                @Override
                public List<SystemContactEntity> call() throws Exception {
                    // Any error inside readPhoneContacts comes back as a RuntimeException, which
                    // sends control to onFailed.
                    return readPhoneContacts(activity);
                }
            }, new com.lzh.easythread.AsyncCallback<List<SystemContactEntity>>() {
                @Override
                public void onSuccess(final List<SystemContactEntity> contacts) {
                    // The database work runs on the IO pool so it stays off whatever thread
                    // delivers onSuccess.
                    ThreadPools.io().execute(new Runnable() {
                        @Override
                        public void run() {
                            // Old rows are deleted first, so the table holds only this read, and
                            // each reload gives every row a new contactId.
                            DatabaseManager.getInstance().SysContactDao().deleteAll();
                            DatabaseManager.getInstance().SysContactDao().insertAll(contacts);
                            // The flag is set only after the rows are written. A write that throws
                            // leaves getContacts reading the system again next time.
                            YoloCache.put("sp_key_contact_system_contact", true);
                            // MediatorLiveData.addSource must be called on the main thread, hence
                            // the switch before postContactsFromDb.
                            MainThreadUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    postContactsFromDb(liveData);
                                }
                            });
                        }
                    });
                }

                @Override
                public void onFailed(Throwable e) {
                    MainThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // Code -1 with no data reports the failed read.
                            liveData.postValue(new TaskResult<List<SystemContactEntity>>().setError(-1, null, null));
                        }
                    });
                }
            });
        } else {
            // Request code 2 is the one the observer below accepts as the answer to this request.
            PermissionUtils.SyraLio(activity, activity.getString(R.string.activity_call_rationale_read_contact), 2, Manifest.permission.READ_CONTACTS);
            ViewModelProvider provider = new ViewModelProvider(activity);
            final PermissionVM vm = provider.get(PermissionVM.class);
            // A new observer is handed any value already held, so a code left by an earlier
            // request is skipped.
            final boolean[] skipHeld = {vm.getPermissionRequestCodeLiveData().getValue() != null};
            // Tied to the activity's lifecycle, the observer handles only the first new code and
            // then removes itself.
            vm.getPermissionRequestCodeLiveData().observe(activity, new Observer<Integer>() {
                @Override
                public void onChanged(@Nullable Integer requestCode) {
                    if (skipHeld[0]) {
                        skipHeld[0] = false;
                        return;
                    }
                    vm.getPermissionRequestCodeLiveData().removeObserver(this);
                    // A missing or different code counts as a denial and ends with code -1.
                    if (null == requestCode || requestCode != 2) {
                        liveData.postValue(new TaskResult<List<SystemContactEntity>>().setError(-1, null, null));
                        return;
                    }
                    // The permission is checked again rather than trusted from the code. If it is
                    // still missing, the load ends with status -1.
                    if (!PermissionUtils.hasPermission(activity.getApplicationContext(), Manifest.permission.READ_CONTACTS)) {
                        liveData.postValue(new TaskResult<List<SystemContactEntity>>().setError(-1, null, null));
                        return;
                    }
                    // The recursive call now takes the permission branch and reads the contacts.
                    requestAndLoadContacts(activity, liveData);
                }
            });
        }
    }

    /**
     * Builds one entry per phone data row, so a contact with three numbers gives three entries.
     * An exception fails the whole read.
     */
    private static List<SystemContactEntity> readPhoneContacts(Context context) {
        RegionRepository.getInstance(context).getDefaultRegion();
        List<SystemContactEntity> contactsList = new ArrayList<>();
        Cursor cursor = null;
         /*
              * 获取手机通讯录
              * */
        try {
            // The selection keeps only phone-number data rows, so each stored number is one row.
            cursor = context.getContentResolver().query(
                    ContactsContract.Data.CONTENT_URI,
                    new String[]{ContactsContract.Contacts._ID, ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.DATA3,
                            ContactsContract.Contacts.Data.DATA1,
                            ContactsContract.Contacts.Data.DATA8, ContactsContract.RawContacts.ACCOUNT_NAME},
                    "mimetype = ? ",
                    new String[]{ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE}, null);

            // An empty or null cursor gives an empty list.
            if (null != cursor && cursor.moveToFirst()) {
                // Rows skipped by continue still move on, because continue in a do-while jumps to
                // the moveToNext condition.
                do {
                    String name = cursor.getString(
                            cursor.getColumnIndex(
                                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    String number = cursor.getString(
                            cursor.getColumnIndex(
                                    ContactsContract.CommonDataKinds.Phone.NUMBER));
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                    String rawContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID));
                    String dataId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
                    String columnAccountType = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA3));
                    SystemContactEntity contactData = new SystemContactEntity();
                    contactData.contactData = new SystemContactData();
                    PhoneNumber phoneNumber;
                    // A row with a null NUMBER is skipped. A "00" prefix becomes
                    // "+", so "00919876543210" becomes "+919876543210". Otherwise the number gets
                    // "+" and the default region's dial code; with "91", "9876543210" becomes
                    // "+919876543210".
                    if (null == number) {
                        continue;
                    }
                    if (number.startsWith("+")) {
                        phoneNumber = PhoneNumberParser.parse(context, number);
                    } else if (number.startsWith("00")) {
                        phoneNumber = PhoneNumberParser.parse(context, number.replaceFirst("00", "+"));
                    } else {
                        phoneNumber = PhoneNumberParser.parse(context, "+" + RegionRepository.getInstance(context).getDefaultRegion().getDialCode() + number);
                    }
                    // A random UUID without hyphens, 32 hex characters, becomes the entity key, so
                    // keys change on every reload.
                    contactData.contactId = UUID.randomUUID().toString().replaceAll("-", "");
                    // Both the parsed number and the raw string are stored; setOriginalNumber
                    // keeps the text before any prefix rewriting.
                    contactData.contactData.setPhoneNumber(phoneNumber);
                    contactData.contactData.setOriginalNumber(number);
                    contactData.contactData.setName(name);
                    contactData.contactData.setRawContactId(rawContactId);
                    contactData.contactData.setSysContactId(contactId);
                    contactData.contactData.setDataId(dataId);
                    contactData.contactData.setAccountType(columnAccountType);
                    new StringBuilder().append("name=").append(name).append(";phone=")
                            .append(phoneNumber.getNationalNumber()).append(";original=").append(number)
                            .append(";;contactId=").append(contactId).append(";rawContactId=").append(rawContactId)
                            .append(";dataId=").append(dataId).append(";columnAccountType=").append(columnAccountType);
                    contactsList.add(contactData);
                } while (cursor.moveToNext());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Wrapping the error in a RuntimeException fails the whole read instead of returning a
            // partial list; the async callback then reports code -1.
            throw new RuntimeException(e);
        } finally {
            // The cursor is closed on both the normal and the failing path.
            CloseUtils.closeQuietly(cursor);
        }
        return contactsList;
    }

    /**
     * Each call returns a new MediatorLiveData, so callers see only the loads they started.
     */
    public static LiveData<TaskResult<List<SystemContactEntity>>> getContacts(final BaseActivity activity) {
        final MediatorLiveData<TaskResult<List<SystemContactEntity>>> liveData = new MediatorLiveData<>();
        // While the flag is false or unset, the system contacts are read. Otherwise the database
        // is served with no permission check.
        boolean systemCached = YoloCache.getBoolean("sp_key_contact_system_contact", false);
        if (!systemCached) {
            requestAndLoadContacts(activity, liveData);
        } else {
            MainThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    postContactsFromDb(liveData);
                }
            });
        }
        return liveData;
    }

    /**
     * Always rereads the system contacts; on success it replaces the stored rows and sets the
     * flag, even if the flag was already set.
     */
    public static LiveData<TaskResult<List<SystemContactEntity>>> forceLoadContacts(BaseActivity activity) {
        MediatorLiveData<TaskResult<List<SystemContactEntity>>> liveData = new MediatorLiveData<>();
        requestAndLoadContacts(activity, liveData);
        return liveData;
    }

    /**
     * Serves stored rows only, with no permission request and no system read.
     */
    public static LiveData<TaskResult<List<SystemContactEntity>>> getContactsFromDb() {
        final MediatorLiveData<TaskResult<List<SystemContactEntity>>> liveData = new MediatorLiveData<>();
        MainThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                postContactsFromDb(liveData);
            }
        });
        return liveData;
    }

    /**
     * Adds the DAO's LiveData as a source. While liveData is observed, every value that source
     * emits is posted again as a code 0 result.
     */
    private static void postContactsFromDb(final MediatorLiveData<TaskResult<List<SystemContactEntity>>> liveData) {
        liveData.addSource(DatabaseManager.getInstance().SysContactDao().getAllContacts(), new Observer<List<SystemContactEntity>>() {
            @Override
            public void onChanged(List<SystemContactEntity> systemContactDaos) {
                // Code 0 with the rows as data marks success, even though the call is setError.
                liveData.postValue(new TaskResult<List<SystemContactEntity>>().setError(0, systemContactDaos, null));
            }
        });

    }

    /**
     * Returns the DAO's LiveData directly, with no load or permission check.
     */
    public static LiveData<SystemContactEntity> getContactById(String id) {
        return DatabaseManager.getInstance().SysContactDao().getContactById(id);
    }

}
