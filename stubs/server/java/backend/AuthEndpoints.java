// Stand-in endpoints of sign-in and account: login/google, login/facebook, bind/google,
// bind/facebook, profile, profile/update, avatar/default, delete_account.
package backend;

import android.util.Base64;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Accounts signed in with Google (by the "sub" of the ID token) or Facebook (by the access token,
 * as no graph lookup exists here), bound to visitors, edited and deleted, in memory.
 */
public class AuthEndpoints {

    /** Code the app reads as "this Google/Facebook account already belongs to another user". */
    static final int ALREADY_BOUND = 7;
    /** Code the app reads as "identify error" (uid/token pair unknown). */
    static final int IDENTIFY_ERROR = 1;

    private final BackendState state;
    /** Uids of accounts made here, apart from the visitors' range. */
    private final AtomicLong nextUid = new AtomicLong(900001);
    /** "google:&lt;sub&gt;" / "facebook:&lt;token&gt;" to uid. */
    public final Map<String, String> uidByIdentity = new ConcurrentHashMap<>();
    /** The default avatars served by avatar/default. */
    public final JsonArray defaultAvatars = new JsonArray();

    AuthEndpoints(BackendState state) {
        this.state = state;
        defaultAvatars.add("https://avatars.invalid/default/1.png");
        defaultAvatars.add("https://avatars.invalid/default/2.png");
        defaultAvatars.add("https://avatars.invalid/default/3.png");
    }

    /** The endpoints of the server's own state (one per server). */
    public static AuthEndpoints register(BackendServer server) {
        AuthEndpoints endpoints = new AuthEndpoints(server.state);
        server.register("login/google", endpoints::loginGoogle);
        server.register("login/facebook", endpoints::loginFacebook);
        server.register("bind/google", endpoints::bindGoogle);
        server.register("bind/facebook", endpoints::bindFacebook);
        server.register("profile", endpoints::profile);
        server.register("profile/update", endpoints::updateProfile);
        server.register("avatar/default", endpoints::defaultAvatar);
        server.register("delete_account", endpoints::deleteAccount);
        sInstances.put(server, endpoints);
        return endpoints;
    }

    private static final Map<BackendServer, AuthEndpoints> sInstances = new ConcurrentHashMap<>();

    /** The endpoints registered on a server. */
    public static AuthEndpoints of(BackendServer server) {
        return sInstances.get(server);
    }

    BackendServer.Reply loginGoogle(BackendServer.Call call) {
        JsonObject idToken = googlePayload(call.field("gtoken"));
        if (idToken == null) {
            return BackendServer.Reply.error(2, "bad gtoken");
        }
        String name = idToken.has("name") ? idToken.get("name").getAsString() : null;
        String email = idToken.has("email") ? idToken.get("email").getAsString() : null;
        return login("google:" + idToken.get("sub").getAsString(), "Google", name, email);
    }

    BackendServer.Reply loginFacebook(BackendServer.Call call) {
        String ftoken = call.field("ftoken");
        String fbId = call.field("fb_id");
        if (ftoken == null || ftoken.isEmpty() || fbId == null || fbId.isEmpty()) {
            return BackendServer.Reply.error(2, "missing ftoken or fb_id");
        }
        return login("facebook:" + ftoken, "Facebook", null, null);
    }

    BackendServer.Reply bindGoogle(BackendServer.Call call) {
        JsonObject idToken = googlePayload(call.field("gtoken"));
        if (idToken == null) {
            return BackendServer.Reply.error(2, "bad gtoken");
        }
        return bind(call, "google:" + idToken.get("sub").getAsString(), "Google");
    }

    BackendServer.Reply bindFacebook(BackendServer.Call call) {
        String ftoken = call.field("ftoken");
        if (ftoken == null || ftoken.isEmpty()) {
            return BackendServer.Reply.error(2, "missing ftoken");
        }
        return bind(call, "facebook:" + ftoken, "Facebook");
    }

    BackendServer.Reply profile(BackendServer.Call call) {
        BackendState.Account account = state.authorized(call.field("uid"), call.field("token"));
        if (account == null) {
            return BackendServer.Reply.error(IDENTIFY_ERROR, "unknown user");
        }
        return BackendServer.Reply.ok(account.profile);
    }

    BackendServer.Reply updateProfile(BackendServer.Call call) {
        BackendState.Account account = state.authorized(call.field("uid"), call.field("token"));
        if (account == null) {
            return BackendServer.Reply.error(IDENTIFY_ERROR, "unknown user");
        }
        for (String key : new String[]{"avatar", "nickname", "cat_name"}) {
            if (call.field(key) != null) {
                account.profile.addProperty(key, call.field(key));
            }
        }
        return BackendServer.Reply.ok(loginData(account, false));
    }

    BackendServer.Reply defaultAvatar(BackendServer.Call call) {
        if (state.authorized(call.field("uid"), call.field("token")) == null) {
            return BackendServer.Reply.error(IDENTIFY_ERROR, "unknown user");
        }
        JsonObject data = new JsonObject();
        data.add("default_avatar", defaultAvatars);
        return BackendServer.Reply.ok(data);
    }

    BackendServer.Reply deleteAccount(BackendServer.Call call) {
        BackendState.Account account = state.authorized(call.field("uid"), call.field("token"));
        if (account == null) {
            return BackendServer.Reply.error(IDENTIFY_ERROR, "unknown user");
        }
        state.accountsByUid.remove(account.uid);
        state.visitorsByDid.values().remove(account);
        uidByIdentity.values().removeIf(account.uid::equals);
        return BackendServer.Reply.ok(new JsonObject());
    }

    private synchronized BackendServer.Reply login(String identity, String plat, String name, String email) {
        String uid = uidByIdentity.get(identity);
        BackendState.Account account = uid == null ? null : state.accountsByUid.get(uid);
        boolean created = account == null;
        if (created) {
            uid = String.valueOf(nextUid.getAndIncrement());
            JsonObject profile = new JsonObject();
            profile.addProperty("nickname", name != null ? name : "User" + uid);
            profile.addProperty("is_visitor", false);
            // Signed-in (not visitor) accounts may enter invite codes and see invite rewards.
            profile.addProperty("is_visible_reward_invite", true);
            profile.addProperty("plat", plat);
            if (email != null) {
                profile.addProperty("email", email);
            }
            profile.addProperty("code", state.hex(3).toUpperCase());
            account = new BackendState.Account(uid, null, state.hex(16), state.hex(8), profile);
            state.accountsByUid.put(uid, account);
            uidByIdentity.put(identity, uid);
        } else {
            account.token = state.hex(16);
        }
        return BackendServer.Reply.ok(loginData(account, created));
    }

    private synchronized BackendServer.Reply bind(BackendServer.Call call, String identity, String plat) {
        BackendState.Account account = state.authorized(call.field("uid"), call.field("token"));
        if (account == null) {
            return BackendServer.Reply.error(IDENTIFY_ERROR, "unknown user");
        }
        String owner = uidByIdentity.get(identity);
        if (owner != null && !owner.equals(account.uid)) {
            return BackendServer.Reply.error(ALREADY_BOUND, "already bound");
        }
        uidByIdentity.put(identity, account.uid);
        account.profile.addProperty("is_visitor", false);
        account.profile.addProperty("is_visible_reward_invite", true);
        String plats = account.profile.has("plat") ? account.profile.get("plat").getAsString() : "";
        if (!plats.contains(plat)) {
            account.profile.addProperty("plat", plats.isEmpty() ? plat : plats + "," + plat);
        }
        return BackendServer.Reply.ok(loginData(account, false));
    }

    private JsonObject loginData(BackendState.Account account, boolean created) {
        JsonObject data = new JsonObject();
        data.addProperty("uid", account.uid);
        data.addProperty("token", account.token);
        data.addProperty("sippwd", account.sipPwd);
        data.addProperty("regcredit", 0);
        data.add("profile", account.profile);
        return data;
    }

    /** The payload of a Google ID token (a JWT), or null when it has none or no "sub". */
    private static JsonObject googlePayload(String gtoken) {
        if (gtoken == null) {
            return null;
        }
        String[] parts = gtoken.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            String json = new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING),
                    Charset.forName("UTF-8"));
            JsonObject payload = JsonParser.parseString(json).getAsJsonObject();
            return payload.has("sub") ? payload : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
