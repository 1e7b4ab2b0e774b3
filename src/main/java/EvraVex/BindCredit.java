/*
 * Holds the long Gson reads from JSON key bind_credit; the setter and getter touch only this
 * field.
 */
package EvraVex;

import com.google.gson.annotations.SerializedName;

public class BindCredit {
    @SerializedName("bind_credit")
    private long bindCredit;
    //绑定后获得的灵豆

    public void setBindCredit(long mCredits) {
        this.bindCredit = mCredits;
    }

    public long getBindCredit() {
        return bindCredit;
    }
}
