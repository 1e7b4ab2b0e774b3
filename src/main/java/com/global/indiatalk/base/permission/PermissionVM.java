package com.global.indiatalk.base.permission;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Carries the request code of the last permission request that was answered in this activity:
 * the code itself when everything was granted, -1 on a denial.
 */
public class PermissionVM extends ViewModel {
    private final MutableLiveData<Integer> mPermissionRequestCodeLiveData = new MutableLiveData<>();

    public MutableLiveData<Integer> getPermissionRequestCodeLiveData() {
        return mPermissionRequestCodeLiveData;
    }
}
