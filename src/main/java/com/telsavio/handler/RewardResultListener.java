package com.telsavio.handler;

import android.app.Activity;

/**
 * Result of a full-screen reward show.
 */
public interface RewardResultListener {

    /**
     * @param rewarded   whether the reward was earned
     * @param showTime   when the ad was shown (epoch ms)
     * @param rewardTime when the reward was earned (epoch ms), 0 without one
     */
    void PriceCoursePremature(boolean rewarded, long showTime, long rewardTime, Activity activity);
}
