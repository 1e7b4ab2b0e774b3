/*
 * Holds the bundle keys, request code, message status codes, chat row view types and paging
 * direction words that the message screens and adapters share and compare against.
 */
package com.global.indiatalk.message;

public class MessageConstants {

    public static final String CHAT_ID = "chat_id";
    public static final String MESSAGE_INTENT_NEW = "message_intent_new";
    public static final String FROM_NUMBER = "from_number";
    public static final String TO_NUMBER = "to_number";
    public static final String IS_NEW = "is_new";
    public static final int REQUEST_CODE_CHAT = 1001;
    public static final String NUMBER = "number";
    public static final String REGION_CODE = "region_code";

    /**
     * Status values are matched by equality in MessageChatAdapter; a value none of its branches
     * names, such as STATUS_RECEIVED, takes its final else branch.
     */
    public static final int STATUS_SENDING = 1;
    public static final int STATUS_FAILED = 2;
    public static final int STATUS_RECEIVED = 0;
    public static final int STATUS_SENT = 3;

    /**
     * Only VIEW_TYPE_RECEIVE picks the receive layout; any other type gets the send layout.
     */
    public static final int VIEW_TYPE_RECEIVE = 0;
    public static final int VIEW_TYPE_SEND = 1;
    public static final String PREVIOUS = "previous";
    public static final String NEXT = "next";
}
