/*
 * Cache bean for the rewarded-video state: the last reward time, the total, played and remaining
 * counts, and whether a play is allowed now, each with a plain getter and setter.
 */
package com.global.indiatalk.common.credit.bean;

import com.global.indiatalk.base.cache.BaseCacheBean;

public class VideoRewardCache extends BaseCacheBean {

	// 上次领取的时间
	private long mLastRewardDate;
	// 总共可以领取的次数
	private int mTotalTimes;
	// 已经领取的次数
	private int mPlayTimes;
	// 剩余次数
	private int mRemindTimes;
	// 当前是否可播放
	private boolean mCurrentPlayAvailable;

	public long getLastRewardDate() {
		return mLastRewardDate;
	}

	public int getPlayTimes() {
		return mPlayTimes;
	}

	public int getRemindTimes() {
		return mRemindTimes;
	}

	public int getTotalTimes() {
		return mTotalTimes;
	}

	public boolean isCurrentPlayAvailable() {
		return mCurrentPlayAvailable;
	}

	public void setCurrentPlayAvailable(boolean currentPlayAvailable) {
		this.mCurrentPlayAvailable = currentPlayAvailable;
	}

	public void setLastRewardDate(long lastRewardDate) {
		this.mLastRewardDate = lastRewardDate;
	}

	public void setPlayTimes(int playTimes) {
		this.mPlayTimes = playTimes;
	}

	/**
	 * Each count is set on its own, and nothing here keeps the remaining count equal to total
	 * minus played; with total 5 and played 2, the remaining count reads 3 only if the caller sets
	 * 3.
	 */
	public void setRemindTimes(int remindTimes) {
		this.mRemindTimes = remindTimes;
	}

	public void setTotalTimes(int totalTimes) {
		this.mTotalTimes = totalTimes;
	}

}
