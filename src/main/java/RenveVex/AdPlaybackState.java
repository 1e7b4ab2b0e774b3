/*
 * Holds one ad's playback record: start, click and end timestamps, whether a reward was granted, a
 * last-reward value and the video platform type. Timestamps are stored as given and read back
 * divided by 1000 with integer truncation, so 1500 reads as 1. reset returns every field to its
 * initial value.
 */
package RenveVex;

//记录某一个广告的播放信息
public class AdPlaybackState {
    private long startPlayTime = 0;
    private long clickTime = 0;
    private long endTime = 0;
    private boolean reward = false;
    private long lastReward;
    private String videoPlatType;

    /**
     * 所有状态复位
     */
    public void reset(){
        startPlayTime = 0;
        clickTime = 0;
        endTime = 0;
        reward = false;
        lastReward = 0;
        videoPlatType = null;
    }

    public void setStartPlayTime(long startTime) {
        this.startPlayTime = startTime;
    }

    public long startTimeSeconds(){
        return startPlayTime / 1000;
    }

    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    public long clickTimeSeconds() {
        return clickTime /1000;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long endTimeSeconds() {
        return endTime /1000;
    }

    public void setReward(boolean reward) {
        this.reward = reward;
    }

    public boolean isReward() {
        return reward;
    }

    public void setLastReward(long lastReward) {
        this.lastReward = lastReward;
    }

    /**
     * Unlike the timestamps, lastReward is returned raw, with no division.
     */
    public long getLastReward() {
        return lastReward;
    }

    public void setVideoPlatType(String videoPlatType) {
        this.videoPlatType = videoPlatType;
    }

    public String getVideoPlatType() {
        return videoPlatType;
    }

}
