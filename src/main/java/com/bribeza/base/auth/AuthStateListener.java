package com.bribeza.base.auth;

/**
 * Auth state listener | 登录状态变化监听.
 */
public interface AuthStateListener {

    /**
     * A user signed in, changed or signed out.
     */
    void onAuthStateChanged();
}
