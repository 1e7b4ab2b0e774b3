/*
 * Gson-mapped conversation record: the credits received and sent, the conversation id, the user
 * and other numbers, and the list of messages. Fields are private and map to snake_case JSON keys.
 * Plain getters and setters expose them, except getMessages, which never returns null.
 */
package RalnoVio;

import YawEnglishMutability.PriceCoursePremature_2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    /**
     * Int credit fields stay 0 when the JSON omits their keys.
     */
    @SerializedName("receive_credit")
    private int receiveCredit;
    @SerializedName("send_credit")
    private int sendCredit;
    @SerializedName("conversation")
    private List<PriceCoursePremature_2> messages;
    @SerializedName("conversation_id")
    private String conversationId;
    @SerializedName("other_number")
    private String otherNumber;
    @SerializedName("user_number")
    private String userNumber;

    /**
     * Creates an empty list and stores it when the field is null, for example when the
     * "conversation" key is missing. Callers always get a non-null list, and items they add stay
     * on this object.
     */
    public List<PriceCoursePremature_2> getMessages() {
        if (messages == null) {
            messages = new ArrayList<>();
        }
        return messages;
    }

    public int getReceiveCredit() {
        return receiveCredit;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public String getOtherNumber() {
        return otherNumber;
    }

    public void setOtherNumber(String otherNumber) {
        this.otherNumber = otherNumber;
    }

    public void setReceiveCredit(int receiveCredit) {
        this.receiveCredit = receiveCredit;
    }

    public void setSendCredit(int sendCredit) {
        this.sendCredit = sendCredit;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    /**
     * Stores the reference as given. If null is passed, the next getMessages call replaces it with
     * a new empty list.
     */
    public void setMessages(List<PriceCoursePremature_2> messages) {
        this.messages = messages;
    }

    public int getSendCredit() {
        return sendCredit;
    }
}
