/*
 * Gson holder for a video reward: a play_video flag, a credits amount and a next_after value. Each
 * is a primitive, so it defaults to false or 0 when its key is absent.
 */
package EvraVex;

import com.google.gson.annotations.SerializedName;

public class VideoCreditInfo {
    @SerializedName("play_video")
    private boolean playVideo;
    @SerializedName("credits")
    private long credits;
    @SerializedName("next_after")
    private long nextAfter;

    public void setCredits(long credits) {
        this.credits = credits;
    }

    public void setPlayVideo(boolean playVideoAble) {
        this.playVideo = playVideoAble;
    }

    public boolean isPlayVideo(){
        return this.playVideo;
    }
    public long getNextAfter() {
        return nextAfter;
    }

    public long getCredits() {
        return credits;
    }

    public void setNextAfter(long nextAfter) {
        this.nextAfter = nextAfter;
    }
}
