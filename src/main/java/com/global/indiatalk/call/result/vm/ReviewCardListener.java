/*
 * Callback that gets each uuid passed to ReviewCardManager.notifyListeners.
 */
package com.global.indiatalk.call.result.vm;

public interface ReviewCardListener {
    void onReviewCardHidden(String uuid);
}
