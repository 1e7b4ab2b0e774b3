/*
 * Holds a callee's call terms and display details: minute and rate figures in a normal and a high
 * variant, nickname, avatar, area, time zone, a TLS flag, a call token and a SIP server list. Gson
 * fills it from JSON through the SerializedName keys, and it also moves between components as a
 * Parcelable. The two paths differ: the SIP server list is only set from JSON or the setter, so
 * after a parcel round trip getSipServers returns null. The setters let code build or adjust an
 * instance by hand.
 */
package com.global.indiatalk.common.call;

import BrareRen.SipServerInfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CalleeInfo implements Parcelable {
    // Not written to the parcel; only filled from JSON or via the setter
    @SerializedName("sip_server")
    private List<SipServerInfo> sipServers;

    /**
     * A key missing from the JSON leaves its field at 0, null or false, so zero here cannot tell
     * "absent" from "zero".
     */
    @SerializedName("afford_mins")
    private long affordMins = 0;
    @SerializedName("credit_rate")
    private long creditRate = 0;
    @SerializedName("high_afford_mins")
    private long highAffordMins = 0;
    @SerializedName("high_credit_rate")
    private long highCreditRate = 0;
    @SerializedName("callee_nickname")
    private String calleeNickname = null;
    @SerializedName("callee_avatar")
    private String calleeAvatar = null;
    @SerializedName("area")
    private String area = null;
    @SerializedName("tz")
    private String timeZone = null;
    @SerializedName("use_tls")
    private boolean useTls = false;
    @SerializedName("call_token")
    private String callToken = null;

    /**
     * Reads the same ten values in the same order writeToParcel writes them; sipServers is not
     * among them and stays null.
     */
    protected CalleeInfo(Parcel in) {
        affordMins = in.readLong();
        creditRate = in.readLong();
        highAffordMins = in.readLong();
        highCreditRate = in.readLong();
        calleeNickname = in.readString();
        calleeAvatar = in.readString();
        area = in.readString();
        timeZone = in.readString();
        // The flag goes over the parcel as an int; only 1 reads back as true, any other value as
        // false.
        useTls = (in.readInt() == 1);
        callToken = in.readString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(affordMins);
        dest.writeLong(creditRate);
        dest.writeLong(highAffordMins);
        dest.writeLong(highCreditRate);
        dest.writeString(calleeNickname);
        dest.writeString(calleeAvatar);
        dest.writeString(area);
        dest.writeString(timeZone);
        // Writes 1 or 0 so the constructor's comparison with 1 restores the same boolean.
        dest.writeInt(useTls ? 1 : 0);
        dest.writeString(callToken);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this creator to rebuild instances and arrays when unparceling, for example when
     * a CalleeInfo is nested inside a Callee.
     */
    public static final Creator<CalleeInfo> CREATOR = new Creator<CalleeInfo>() {
        @Override
        public CalleeInfo[] newArray(int size) {
            return new CalleeInfo[size];
        }

        @Override
        public CalleeInfo createFromParcel(Parcel in) {
            return new CalleeInfo(in);
        }
    };

    public void setCalleeNickname(String calleeNickname) {
        this.calleeNickname = calleeNickname;
    }

    public void setTimeZone(String timeZoneStr) {
        timeZone = timeZoneStr;
    }

    /**
     * Both setAffordMins and setAffordMinutes assign the same field, so either call has the same
     * effect.
     */
    public void setAffordMins(long affordMinutes) {
        affordMins = affordMinutes;
    }

    public String getCallToken() {
        return callToken;
    }

    public String getCalleeAvatar() {
        return calleeAvatar;
    }

    public String getArea() {
        return area;
    }

    /**
     * Null when the JSON had no "sip_server" key, when the object came out of a parcel, or when
     * setSipServers was never called.
     */
    public List<SipServerInfo> getSipServers() {
        return sipServers;
    }

    public void setCalleeAvatar(String calleeAvatarUrl) {
        calleeAvatar = calleeAvatarUrl;
    }

    public void setCreditRate(long creditRate) {
        this.creditRate = creditRate;
    }

    public void setHighAffordMins(long hdAffordMinutes) {
        highAffordMins = hdAffordMinutes;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public long getAffordMins() {
        return affordMins;
    }

    public void setCallToken(String callToken) {
        this.callToken = callToken;
    }

    public void setHighCreditRate(long hdCreditRate) {
        highCreditRate = hdCreditRate;
    }

    public long getCreditRate() {
        return creditRate;
    }

    public long getHighAffordMins() {
        return highAffordMins;
    }

    public boolean isUseTls() {
        return useTls;
    }

    public void setAffordMinutes(long affordMinutes) {
        affordMins = affordMinutes;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public long getHighCreditRate() {
        return highCreditRate;
    }

    public void setSipServers(List<SipServerInfo> sipServers) {
        this.sipServers = sipServers;
    }

    public String getCalleeNickname() {
        return calleeNickname;
    }

    public void setUseTls(boolean useTls) {
        this.useTls = useTls;
    }
}
