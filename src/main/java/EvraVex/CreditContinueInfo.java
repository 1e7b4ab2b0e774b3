/*
 * Gson maps four JSON keys onto these fields. When a key is absent, the counters stay 0 and
 * creditList and lastSignDate stay null, so check them before indexing or parsing.
 */
package EvraVex;

import com.google.gson.annotations.SerializedName;

public class CreditContinueInfo {
    @SerializedName("total_continue")
    private int totalContinue; // 总签到天数

    @SerializedName("continue")
    private int continueCount; // 连续签到天数

    @SerializedName("credit_list")
    private int[] creditList;//灵豆奖励列表

    @SerializedName("last_sign_date")
    private String lastSignDate;

    public int getTotalContinue() {
        return totalContinue;
    }

    /**
     * The array is stored, not copied, and getCreditList returns that same reference, so edits
     * made on either side show in both.
     */
    public void setCreditList(int[] creditList) {
        this.creditList = creditList;
    }

    public String getLastSignDate() {
        return lastSignDate;
    }

    public int[] getCreditList() {
        return creditList;
    }

    public int getContinueCount() {
        return continueCount;
    }

    public void setLastSignDate(String lastSignDate) {
        this.lastSignDate = lastSignDate;
    }

    public void setTotalContinue(int totalContinue) {
        this.totalContinue = totalContinue;
    }

    public void setContinueCount(int continueCount) {
        this.continueCount = continueCount;
    }
}
