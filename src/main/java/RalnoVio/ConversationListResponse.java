/*
 * Gson wrapper for the "conversation_list" JSON array, with one getter and one setter.
 */
package RalnoVio;

import YawEnglishMutability.IoAcceptSimplified_2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConversationListResponse {
    @SerializedName("conversation_list")
    private List<IoAcceptSimplified_2> conversations;

    public void setConversations(List<IoAcceptSimplified_2> list) {
        conversations = list;
    }

    /**
     * Returns null when the JSON lacks the key, unlike Conversation.getMessages, which substitutes
     * an empty list.
     */
    public List<IoAcceptSimplified_2> getConversations() {
        return conversations;
    }
}
