// Stand-in endpoint fcm: binds the push token sent by the app to the signed-in account.
package backend;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** fcm {fcm_token}: stores the token of the request's uid, for an authorized account only. */
public class FcmEndpoints {

    /** Push token per uid, as last bound. */
    public static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

    static void register(BackendServer server) {
        server.register("fcm", call -> {
            BackendState.Account account = server.state.authorized(call.field("uid"), call.field("token"));
            if (account == null) {
                return BackendServer.Reply.error(6, "token expired");
            }
            String fcmToken = call.field("fcm_token");
            if (fcmToken == null || fcmToken.isEmpty()) {
                return BackendServer.Reply.error(2, "missing fcm_token");
            }
            TOKENS.put(account.uid, fcmToken);
            return BackendServer.Reply.ok(new com.google.gson.JsonObject());
        });
    }
}
