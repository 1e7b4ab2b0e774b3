/*
 * Callback with three outcome methods, success, failure, cancellation, none carrying data.
 */
package com.telsavio.telsavio.server;

public interface RequestCallback
{
    void onSuccess();
    void onFailure();
    void onCancel();
}
