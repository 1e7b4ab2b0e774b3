/*
 * Exposes the position broadcast by PlayingPositionNotifier as LiveData, subscribing for this
 * ViewModel's lifetime.
 */
package com.global.indiatalk.shortvideo.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class VideoVM extends AndroidViewModel {
    public VideoVM(@NonNull Application application) {
        super(application);
        // Field initializers, though declared below, run before this body, so the listener is
        // non-null here.
        PlayingPositionNotifier.getInstance().addListener(mUpdateShortVideoPreviewListener);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Without this, the singleton's list keeps this listener and keeps posting into a cleared
        // ViewModel.
        PlayingPositionNotifier.getInstance().removeListener(mUpdateShortVideoPreviewListener);
    }

    public MutableLiveData<Integer> getPlayingVideoPositionLiveData() {
        return mPlayingVideoPositionLiveData;
    }

    private MutableLiveData<Integer> mPlayingVideoPositionLiveData = new MutableLiveData<>();
    private PlayingPositionNotifier.PositionListener mUpdateShortVideoPreviewListener = new PlayingPositionNotifier.PositionListener() {
        @Override
        public void onPositionChanged(int position) {
            // postValue accepts calls from any thread; positions 3 then 4 posted in quick
            // succession may reach observers only as 4.
            mPlayingVideoPositionLiveData.postValue(position);
        }
    };
}
