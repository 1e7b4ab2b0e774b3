/*
 * Exposes one integer fragment index to observers as read-only LiveData; the constants below name
 * its values, 0 through 4, for the auth screens.
 */
package com.global.indiatalk.auth.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class AuthActivityViewModel extends AndroidViewModel {
  /**
   * Constants are declared out of numeric order: sign-in is 1, register 2, reset 3, bind 4.
   */
  public static final int INDEX_MAIN = 0;
  public static final int INDEX_REGISTER = 2;
  public static final int INDEX_RESET = 3;
  public static final int INDEX_SIGN_IN = 1;
  public static final int INDEX_BIND = 4;

  private MutableLiveData<Integer> mCurrentFragmentLiveData = new MutableLiveData<>();

  public AuthActivityViewModel(@NonNull Application application) {
    super(application);
  }

  public LiveData<Integer> getCurrentFragmentLiveData() {
    return mCurrentFragmentLiveData;
  }
}
