/*
 * Holds four observable values for a contact screen: the contact being shown, an error tip as an
 * int, an empty flag and a contact-loading flag. Each setter calls setValue, so it must run on the
 * main thread, and active observers receive the value at once. The getters return read-only
 * LiveData, except the loading flag, which is handed out as MutableLiveData that callers can also
 * write.
 */
package com.global.indiatalk.contact;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.global.indiatalk.common.contact.ContactData;

public class ContactViewModel extends AndroidViewModel {

  /**
   * Taken from the Application rather than an activity, so it lives as long as the process.
   */
  private Context mAPPContext;

  private MutableLiveData<Boolean> mIsEmpty;

  private MutableLiveData<Integer> mErrorTip;

  private MutableLiveData<ContactData> mContactInfo;

  private MutableLiveData<Boolean> mIsLoadContact;

  public ContactViewModel(Application application) {
    super(application);
    mIsEmpty = new MutableLiveData<>();
    mErrorTip = new MutableLiveData<>();
    mContactInfo = new MutableLiveData<>();
    mIsLoadContact = new MutableLiveData<>();
    mAPPContext = application.getApplicationContext();
  }

  public LiveData<ContactData> getContactInfo() {
    return mContactInfo;
  }

  public LiveData<Integer> getErrorTip() {
    return mErrorTip;
  }

  public LiveData<Boolean> getIsEmpty() {
    return mIsEmpty;
  }

  /**
   * Returns the mutable type, so callers can set the loading flag directly as well as through
   * setmIsLoadContact.
   */
  public MutableLiveData<Boolean> getmIsLoadContact() {
    return mIsLoadContact;
  }

  public void setContactInfo(ContactData contactInfo) {
    mContactInfo.setValue(contactInfo);
  }

  public void setErrorTip(int errorTip) {
    mErrorTip.setValue(errorTip);
  }

  public void setIsEmpty(boolean isEmpty) {
    mIsEmpty.setValue(isEmpty);
  }

  public void setmIsLoadContact(Boolean mIsLoadContact) {
    this.mIsLoadContact.setValue(mIsLoadContact);
  }
}
