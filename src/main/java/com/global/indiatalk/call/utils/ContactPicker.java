/*
 * Lets a user pick a phone contact from the system picker and turns the choice into a ContactData
 * with a parsed number. requestPickContact asks for READ_CONTACTS when needed and waits on
 * PermissionVM before startPickIntent opens the picker. The caller must pass its onActivityResult
 * here, which reads the returned row on the IO pool, normalizes the number, parses it
 * asynchronously and calls a ContactCallback.
 */
package com.global.indiatalk.call.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.global.indiatalk.IndiaTalkApplication;
import com.global.indiatalk.R;
import com.global.indiatalk.base.base.BaseActivity;
import com.global.indiatalk.base.base.BaseFragment;
import com.global.indiatalk.base.i18n.RegionRepository;
import com.global.indiatalk.base.i18n.phonenumber.PhoneNumber;
import com.global.indiatalk.base.i18n.phonenumber.PhoneNumberParser;
import com.global.indiatalk.base.permission.PermissionUtils;
import com.global.indiatalk.base.permission.PermissionVM;
import com.global.indiatalk.base.util.ThreadPools;
import com.global.indiatalk.base.util.CloseUtils;
import com.global.indiatalk.common.contact.ContactData;
import com.bribeza.base.task.BaseTaskResult;

public class ContactPicker {
    private static final String TAG = "IoAcceptSimplified";
    private static final String PROFILE_MIME_TYPE = "vnd.android.cursor.item/com.global.free.india.talk.profile.call";
    /**
     * Request code given to startActivityForResult; onActivityResult reads only results that carry
     * it.
     */
    public static final int PICK_CONTACT_REQUEST_CODE = 0x3001;
    /**
     * Data-row column names; readAltContact reads its name and number from DATA6 and DATA7.
     */
    public static final String DATA1 = ContactsContract.Contacts.Data.DATA1;
    public static final String DATA2 = ContactsContract.Contacts.Data.DATA2;
    public static final String DATA3 = ContactsContract.Contacts.Data.DATA3;
    public static final String DATA6 = ContactsContract.Contacts.Data.DATA6;
    public static final String DATA7 = ContactsContract.Contacts.Data.DATA7;
    public static final String DATA8 = ContactsContract.Contacts.Data.DATA8;

    /**
     * target gets the picker result and must be a BaseFragment or BaseActivity. activity is used
     * for the permission check and as the PermissionVM scope.
     */
    public static void requestPickContact(final BaseActivity activity, final Object target) {
        if (PermissionUtils.hasPermission(activity, Manifest.permission.READ_CONTACTS)) {
            startPickIntent(target);
        } else {
            // Request code 2 here must match the only code the observer below accepts.
            PermissionUtils.SyraLio(activity, activity.getString(R.string.activity_call_rationale_read_contact), 2, Manifest.permission.READ_CONTACTS);
            ViewModelProvider provider = new ViewModelProvider(activity);
            final PermissionVM vm = provider.get(PermissionVM.class);
            // A value the LiveData already holds is sent to a new observer at once, so noting it
            // lets that first callback be dropped.
            final boolean hasOldCode = vm.getPermissionRequestCodeLiveData().getValue() != null;
            // With activity as owner, the observer is also dropped when the activity is destroyed.
            vm.getPermissionRequestCodeLiveData().observe(activity, new Observer<Integer>() {
                private boolean skipOldCode = hasOldCode;

                @Override
                public void onChanged(@Nullable Integer requestCode) {
                    // The value already held when observing comes from an earlier request.
                    if (skipOldCode) {
                        skipOldCode = false;
                        return;
                    }
                    // The observer removes itself on the first new code, so a denial ends this
                    // request and no later code opens the picker.
                    vm.getPermissionRequestCodeLiveData().removeObserver(this);
                    if (requestCode != null && requestCode == 2) {
                        startPickIntent(target);
                    }
                }
            });
        }
    }

    /**
     * Opens the system picker limited to phone-number rows. A target of any other type starts
     * nothing.
     */
    private static void startPickIntent(Object target) {
        IndiaTalkApplication.TextSuddenPrefixed.ignoreShowAD = true;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        try {

            if (target instanceof BaseFragment) {
                ((BaseFragment) target).startActivityForResult(intent, PICK_CONTACT_REQUEST_CODE);
            } else if (target instanceof BaseActivity) {
                ((BaseActivity) target).startActivityForResult(intent, PICK_CONTACT_REQUEST_CODE);
            }

        } catch (Throwable e) {
            // A launch failure, such as no app handling ACTION_PICK, is printed and swallowed, so
            // no callback follows.
            e.printStackTrace();
        }
    }


    /**
     * The result code is not checked. A null data Intent, as a cancelled pick usually brings, is
     * ignored by readContactInfo.
     */
    public static void onActivityResult(final Context context, int requestCode, final Intent data, final ContactCallback callback) {
        switch (requestCode) {
            case PICK_CONTACT_REQUEST_CODE: {
                readContactInfo(context, data, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, callback);
                break;
            }
        }
    }

    public static void pickContact(BaseActivity activity) {
        requestPickContact(activity, activity);
    }

    /**
     * Reads name and number from the DATA6 and DATA7 columns of the returned uri instead of the
     * display-name and phone-number columns.
     */
    public static void readAltContact(Context context, Intent data, ContactCallback callback) {
        readContactInfo(context, data, ContactPicker.DATA6, ContactPicker.DATA7, callback);
    }

    /**
     * The two name arguments are column names queried on the returned uri. callback may be null
     * and is called only when parsing succeeds.
     */
    public static void readContactInfo(final Context context, final Intent data, final String pickedContactName, final String pickedContactNumber, final ContactCallback callback) {
        if (data == null) {
            return;
        }
        // The content query runs on the IO pool, off the calling thread.
        ThreadPools.io().execute(new Runnable() {
            @Override
            public void run() {
                Cursor c = null;
                try {
                    Uri uri = data.getData();
                    c = context.getContentResolver().query(uri,
                            new String[]{pickedContactName, pickedContactNumber}, null, null, null);
                    String number = "";
                    String name = "";
                    // Each row overwrites the last, so the final row wins, and with no rows the
                    // number stays empty. A null cursor throws here and is printed.
                    while (c.moveToNext()) {
                        // get selected contact info
                        name = c.getString(c.getColumnIndex(pickedContactName));
                        number = c.getString(c.getColumnIndex(pickedContactNumber));
                    }
                    // This number may have '-', remove it
                    if (!TextUtils.isEmpty(number)) {
                        // Example: "98-765 43210" becomes "98 765 43210", then "9876543210".
                        number = number.replaceAll("-", " ").replaceAll(" ", "");
                    }
                    // Unlike readPhoneContacts, a "00" prefix is not converted here. An empty
                    // number becomes "+" followed by the default dial code alone.
                    if (!number.startsWith("+")) {
                        number = "+" + com.global.indiatalk.base.i18n.RegionRepository.getInstance(context).getDefaultRegion().getDialCode() + number;
                    }
                    final String contactName = name;
                    com.global.indiatalk.base.i18n.phonenumber.PhoneNumberParser.parseAsync(context, number, new com.bribeza.base.task.OnTaskCompleteListener<PhoneNumber>() {
                        @Override
                        public void onComplete(@NonNull BaseTaskResult<PhoneNumber> value) {
                            // A failed parse ends quietly and the callback is not called.
                            if (!value.EtherLegiblePrediction()) {
                                return;
                            }
                            // The ContactData pairs the picked name with the value read from the
                            // parse result.
                            ContactData contactData = new ContactData(contactName, value.FocusHyphenDissenting());
                            if (callback != null) {
                                callback.onContactLoaded(contactData);
                            }
                        }
                    });
                } catch (Throwable e) {
                    e.printStackTrace();
                } finally {
                    // The cursor is closed even when the query or the parse call throws.
                    CloseUtils.closeQuietly(c);
                }
            }
        });

    }

    public interface ContactCallback {
        void onContactLoaded(@NonNull ContactData contactData);
    }
}
