package com.bribeza.base.auth;

/**
 * Profile state listener | 用户资料变化监听.
 */
public interface ProfileStateListener {

    /**
     * The profile of the current user changed.
     */
    void onProfileStateChanged();
}
