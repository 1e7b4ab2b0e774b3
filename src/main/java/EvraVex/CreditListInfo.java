/*
 * Holds the same three sign-in keys as CreditContinueInfo, without last_sign_date. Gson fills the
 * fields, and creditList stays null when its key is missing.
 */
package EvraVex;

import com.google.gson.annotations.SerializedName;

public class CreditListInfo {
    @SerializedName("total_continue")
    private int totalContinue; // 总签到天数

    @SerializedName("continue")
    private int continueCount; // 连续签到天数

    @SerializedName("credit_list")
    private int[] creditList;//灵豆奖励列表

    public void setContinueCount(int continueCount) {
        this.continueCount = continueCount;
    }

    public void setTotalContinue(int totalContinue) {
        this.totalContinue = totalContinue;
    }

    public int getTotalContinue() {
        return totalContinue;
    }

    public int[] getCreditList() {
        return creditList;
    }

    public int getContinueCount() {
        return continueCount;
    }

    /**
     * The caller's array is kept by reference, so later changes to it show through getCreditList.
     */
    public void setCreditList(int[] creditList) {
        this.creditList = creditList;
    }
}
