// Stand-in endpoints of the second-number messages: number/conversation_list, number/conversation,
// number/send_sms. Conversations are kept per number, numbers per uid; an SMS is paid from the
// credits page's wallet (CreditEndpoints), the one balance the app refreshes after a send.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Each user owns one second number, given on first use. A conversation is the SMS between one
 * own number and one other number; sending one costs {@link #SEND_CREDIT} credits from the user's
 * credits wallet, and a balance below that is answered with code 87.
 */
public class MessageEndpoints {

    public static final int SEND_CREDIT = 3;
    public static final int RECEIVE_CREDIT = 0;
    /** Messages per page of number/conversation. */
    public static final int PAGE = 20;

    /** One SMS as the app's bean reads it: type 0 received / 1 sent, status, ct in ms, uuid. */
    public static final class Sms {
        public final int type;
        public final String body;
        public final long ct;
        public final String uuid;

        Sms(int type, String body, long ct, String uuid) {
            this.type = type;
            this.body = body;
            this.ct = ct;
            this.uuid = uuid;
        }
    }

    public static final class Conversation {
        public final String id;
        public final String userNumber;
        public final String otherNumber;
        public final List<Sms> messages = new ArrayList<>();

        Conversation(String id, String userNumber, String otherNumber) {
            this.id = id;
            this.userNumber = userNumber;
            this.otherNumber = otherNumber;
        }

        long lastTime() {
            return messages.isEmpty() ? 0 : messages.get(messages.size() - 1).ct;
        }
    }

    private static final Map<BackendServer, MessageEndpoints> BY_SERVER = new WeakHashMap<>();

    private final BackendServer server;
    private final BackendState state;
    private final AtomicLong nextNumber = new AtomicLong(15550100001L);
    private final AtomicLong nextConversation = new AtomicLong(1);
    public final Map<String, String> numberByUid = new ConcurrentHashMap<>();
    public final Map<String, Conversation> conversations = new ConcurrentHashMap<>();

    private MessageEndpoints(BackendServer server) {
        this.server = server;
        this.state = server.state;
    }

    public static void register(BackendServer server) {
        MessageEndpoints endpoints = new MessageEndpoints(server);
        synchronized (BY_SERVER) {
            BY_SERVER.put(server, endpoints);
        }
        server.register("number/conversation_list", endpoints::conversationList);
        server.register("number/conversation", endpoints::conversation);
        server.register("number/send_sms", endpoints::sendSms);
    }

    public static MessageEndpoints of(BackendServer server) {
        synchronized (BY_SERVER) {
            return BY_SERVER.get(server);
        }
    }

    /** The second number of a user, given on the first call. */
    public String numberOf(String uid) {
        return numberByUid.computeIfAbsent(uid, u -> "+" + nextNumber.getAndIncrement());
    }

    /** A message from another number to a user's number, as the carrier would deliver it. */
    public synchronized Conversation receive(String userNumber, String otherNumber, String body, long ct) {
        Conversation conversation = find(userNumber, otherNumber);
        conversation.messages.add(new Sms(0, body, ct, null));
        return conversation;
    }

    private synchronized Conversation find(String userNumber, String otherNumber) {
        for (Conversation c : conversations.values()) {
            if (c.userNumber.equals(userNumber) && c.otherNumber.equals(otherNumber)) {
                return c;
            }
        }
        Conversation c = new Conversation("c" + nextConversation.getAndIncrement(), userNumber, otherNumber);
        conversations.put(c.id, c);
        return c;
    }

    private BackendState.Account account(BackendServer.Call call) {
        return state.authorized(call.field("uid"), call.field("token"));
    }

    private static long longField(BackendServer.Call call, String name) {
        String value = call.field(name);
        return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
    }

    /** number, ut (seconds), orientation: none for all, "next" newer, "previous" older than ut. */
    private BackendServer.Reply conversationList(BackendServer.Call call) {
        BackendState.Account account = account(call);
        if (account == null) {
            return BackendServer.Reply.error(1, "not logged in");
        }
        String number = call.field("number");
        if (number == null || !number.equals(numberOf(account.uid))) {
            return BackendServer.Reply.error(2, "not your number");
        }
        long ut = longField(call, "ut");
        String orientation = call.field("orientation");
        List<Conversation> found = new ArrayList<>();
        synchronized (this) {
            for (Conversation c : conversations.values()) {
                long seconds = c.lastTime() / 1000;
                if (!c.userNumber.equals(number) || c.messages.isEmpty()
                        || ("next".equals(orientation) && seconds <= ut)
                        || ("previous".equals(orientation) && seconds >= ut)) {
                    continue;
                }
                found.add(c);
            }
        }
        found.sort((a, b) -> Long.compare(b.lastTime(), a.lastTime()));
        JsonArray list = new JsonArray();
        for (Conversation c : found) {
            Sms last = c.messages.get(c.messages.size() - 1);
            JsonObject item = new JsonObject();
            item.addProperty("conversation_id", c.id);
            item.addProperty("from", c.userNumber);
            item.addProperty("to", c.otherNumber);
            item.addProperty("body", last.body);
            item.addProperty("ut", String.valueOf(last.ct / 1000));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("conversation_list", list);
        return BackendServer.Reply.ok(data);
    }

    /** conversation_id, ct (ms), orientation: "next" newer than ct, "previous" older than ct. */
    private BackendServer.Reply conversation(BackendServer.Call call) {
        BackendState.Account account = account(call);
        if (account == null) {
            return BackendServer.Reply.error(1, "not logged in");
        }
        Conversation c = conversations.get(String.valueOf(call.field("conversation_id")));
        if (c == null || !c.userNumber.equals(numberOf(account.uid))) {
            return BackendServer.Reply.error(2, "no such conversation");
        }
        long ct = longField(call, "ct");
        boolean previous = "previous".equals(call.field("orientation"));
        List<Sms> page = new ArrayList<>();
        synchronized (this) {
            for (Sms sms : c.messages) {
                if (previous ? sms.ct < ct : sms.ct > ct) {
                    page.add(sms);
                }
            }
        }
        // The newest PAGE of what matched: a chat opens ("next" from 0) at its latest messages and
        // pages back to older ones ("previous" before its oldest shown).
        if (page.size() > PAGE) {
            page = page.subList(page.size() - PAGE, page.size());
        }
        JsonArray messages = new JsonArray();
        for (Sms sms : page) {
            JsonObject m = new JsonObject();
            m.addProperty("type", sms.type);
            m.addProperty("body", sms.body);
            m.addProperty("status", sms.type == 1 ? 3 : 0);
            m.addProperty("ct", sms.ct);
            m.addProperty("uuid", sms.uuid);
            messages.add(m);
        }
        JsonObject data = new JsonObject();
        data.addProperty("conversation_id", c.id);
        data.addProperty("user_number", c.userNumber);
        data.addProperty("other_number", c.otherNumber);
        data.addProperty("send_credit", SEND_CREDIT);
        data.addProperty("receive_credit", RECEIVE_CREDIT);
        data.add("conversation", messages);
        return BackendServer.Reply.ok(data);
    }

    /** from, to, body, send_ts, uuid: costs SEND_CREDIT, 87 when the balance is lower. */
    private BackendServer.Reply sendSms(BackendServer.Call call) {
        BackendState.Account account = account(call);
        if (account == null) {
            return BackendServer.Reply.error(1, "not logged in");
        }
        String from = call.field("from");
        String to = call.field("to");
        String body = call.field("body");
        if (from == null || !from.equals(numberOf(account.uid))) {
            return BackendServer.Reply.error(2, "not your number");
        }
        if (to == null || to.isEmpty() || body == null || body.isEmpty()) {
            return BackendServer.Reply.error(2, "missing to or body");
        }
        long sendTs = longField(call, "send_ts");
        String uuid = call.field("uuid");
        CreditEndpoints.Wallet wallet = CreditEndpoints.of(server).wallet(account.uid);
        synchronized (wallet) {
            if (wallet.credit < SEND_CREDIT) {
                return BackendServer.Reply.error(87, "not enough credit");
            }
            wallet.credit -= SEND_CREDIT;
        }
        synchronized (this) {
            find(from, to).messages.add(new Sms(1, body, sendTs, uuid));
        }
        JsonObject data = new JsonObject();
        data.addProperty("uuid", uuid);
        data.addProperty("send_ts", sendTs);
        data.addProperty("spent_credit", SEND_CREDIT);
        return BackendServer.Reply.ok(data);
    }
}
