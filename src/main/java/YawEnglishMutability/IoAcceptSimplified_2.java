package YawEnglishMutability;

import com.google.gson.annotations.SerializedName;

/**
 * One conversation of the second-number message list, as Gson reads it from conversation_list.
 * fromNumber is the user's own number and toNumber the other party; timestamp is the time of the
 * last message in seconds, kept as text because it is sent back as the paging cursor.
 */
public class IoAcceptSimplified_2 {
    @SerializedName("conversation_id")
    private String chatId;
    @SerializedName("from")
    private String fromNumber;
    @SerializedName("to")
    private String toNumber;
    @SerializedName("body")
    private String preview;
    @SerializedName("ut")
    private String timestamp;

    public String getChatId() {
        return chatId;
    }

    public String getFromNumber() {
        return fromNumber;
    }

    public String getToNumber() {
        return toNumber;
    }

    public String getPreview() {
        return preview;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
