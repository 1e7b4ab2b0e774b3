// Stand-in endpoint feedback/: keeps what each user sent, in memory.
package backend;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** feedback/: stores {content, email} under the request's uid; both must be present. */
public class FeedbackEndpoints {

    /** One feedback as received. */
    public static final class Feedback {
        public final String content;
        public final String email;

        Feedback(String content, String email) {
            this.content = content;
            this.email = email;
        }
    }

    private static final Map<BackendServer, Map<String, List<Feedback>>> FEEDBACK = new ConcurrentHashMap<>();

    /** What the server received, by uid ("" for a request without uid). */
    public static Map<String, List<Feedback>> feedbackOf(BackendServer server) {
        return FEEDBACK.computeIfAbsent(server, k -> new ConcurrentHashMap<>());
    }

    public static void register(BackendServer server) {
        final Map<String, List<Feedback>> feedbackByUid = feedbackOf(server);
        server.register("feedback/", call -> {
            String content = call.field("content");
            String email = call.field("email");
            if (content == null || content.isEmpty() || email == null || email.isEmpty()) {
                return BackendServer.Reply.error(2, "missing content or email");
            }
            String uid = call.field("uid") == null ? "" : call.field("uid");
            feedbackByUid.computeIfAbsent(uid, k -> new CopyOnWriteArrayList<>())
                    .add(new Feedback(content, email));
            return BackendServer.Reply.ok(null);
        });
    }
}
