package YawEnglishMutability;

import com.google.gson.annotations.SerializedName;

/**
 * One SMS of a conversation. type is the view type (0 received, 1 sent), status one of the
 * MessageConstants STATUS_ values, time the send time used as the paging cursor, and uuid the
 * local id that matches a send result back to its row.
 */
public class PriceCoursePremature_2 {
    @SerializedName("type")
    private int type;
    @SerializedName("body")
    private String content;
    @SerializedName("status")
    private int status;
    @SerializedName("ct")
    private long time;
    @SerializedName("uuid")
    private String uuid;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
