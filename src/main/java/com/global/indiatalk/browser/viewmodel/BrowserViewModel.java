/*
 * Keeps the Application handed to it as an AndroidViewModel in a private field, and exposes no
 * data or methods beyond its constructor.
 */
package com.global.indiatalk.browser.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class BrowserViewModel extends AndroidViewModel {

    private Application application;



    public BrowserViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
    }



}
