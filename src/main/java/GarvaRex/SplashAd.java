/*
 * Adds skip and countdown times, read from the "skiptime" and "countdowntime" keys, to an AdItem
 * used in the splash ad list.
 */
package GarvaRex;

import com.google.gson.annotations.SerializedName;

public class SplashAd extends AdItem {
    @SerializedName("skiptime")
    private int skipTime = 0;
    @SerializedName("countdowntime")
    private int countDownTime = 0;

    /**
     * Load delay and platform cache type are not parameters here, so they keep the AdItem initial
     * values of 0 and 100001.
     */
    public SplashAd(String name, int id, int weight, String unit, double showDelayMin, int countdowntime,int skiptime ) {
        this.setName(name);
        this.setId(id);
        this.setWeight(weight);
        this.setUnit(unit);
        this.setShowDelayMinute(showDelayMin);
        this.setCountDownTime(countdowntime);
        this.setSkipTime(skiptime);
    }

    public int getSkipTime() {
        return skipTime;
    }

    public void setSkipTime(int skipTime) {
        this.skipTime = skipTime;
    }

    public void setCountDownTime(int countDownTime) {
        this.countDownTime = countDownTime;
    }

    public int getCountDownTime() {
        return countDownTime;
    }
}
