/*
 * Holds one SIP server entry read from JSON: an ip and a weight, plus a latency that starts at
 * DEFAULT_LATENCY. Sorting orders entries by descending weight, while equality and hashing use
 * only ip.
 */
package BrareRen;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class SipServerInfo implements Comparable<SipServerInfo> {

    public static final int DEFAULT_LATENCY = 5000;
    @SerializedName("ip")
    public String ip;
    @SerializedName("weight")
    public Integer weight;

    public Integer latency = DEFAULT_LATENCY;

    public SipServerInfo() {

    }

    public SipServerInfo(String ip, int weight, Integer latency) {
        this.ip = ip;
        this.weight = weight;
        this.latency = latency;
    }

    @Override
    public int compareTo(SipServerInfo o) {
        // Reversed operands sort heavier entries first, so weights 3 and 7 order as 7, 3; both
        // weights must be non-null, and equal weights compare as 0 even when the ips differ.
        return o.weight.compareTo(this.weight);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        SipServerInfo other = (SipServerInfo) obj;
        return TextUtils.equals(other.ip, this.ip) ? true : false;
    }

    @Override
    public int hashCode() {
        // Matches equals: only ip contributes.
        return ip == null ? 0 : ip.hashCode();
    }
}
