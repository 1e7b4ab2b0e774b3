// Stand-in endpoints of the invite program: invite/info (the config), invite/count (friends who
// entered the user's code) and invite/by (entering an invite code, also used for the install
// reward), and the invite tiers claimed through event/reward. A user's own code is the "code" of
// their profile; credits go to the credits page's wallet (CreditEndpoints).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * invite/by answers: 31 no such code, 32 the user's own code, 33 the user already entered a
 * code, 35 another account of the same device already did. A valid code gives the user
 * {@link #PER_CREDIT} credits and counts one more friend for the code's owner. A tier of
 * {@link #TASKS} (event id invite_N_friends) pays its credits once, when N friends entered the code.
 */
public class InviteEndpoints {

    public static final int PER_CREDIT = 50;
    public static final int CREDIT_LIMIT = 5000;
    public static final int COUNT_LIMIT = 100;
    public static final int[][] TASKS = {{3, 100}, {5, 200}, {10, 500}};

    private static final Map<BackendServer, InviteEndpoints> BY_SERVER = new WeakHashMap<>();

    private final BackendServer server;
    private final BackendState state;
    /** uid → the code it entered. */
    public final Map<String, String> enteredByUid = new ConcurrentHashMap<>();
    /** device id → uid that entered a code from it. */
    public final Map<String, String> enteredByDid = new ConcurrentHashMap<>();
    /** uid → friends who entered its code. */
    public final Map<String, Integer> friendsByUid = new ConcurrentHashMap<>();

    private InviteEndpoints(BackendServer server) {
        this.server = server;
        this.state = server.state;
    }

    public static void register(BackendServer server) {
        InviteEndpoints endpoints = new InviteEndpoints(server);
        synchronized (BY_SERVER) {
            BY_SERVER.put(server, endpoints);
        }
        server.register("invite/info", endpoints::info);
        server.register("invite/count", endpoints::count);
        server.register("invite/by", endpoints::by);
    }

    public static InviteEndpoints of(BackendServer server) {
        synchronized (BY_SERVER) {
            return BY_SERVER.get(server);
        }
    }

    /**
     * The credits of the invite tier an event/reward id names, for a user with enough friends;
     * 0 when the id is no tier or the user's friends are still fewer.
     */
    static long tierReward(BackendState state, String uid, String eid) {
        InviteEndpoints endpoints = null;
        synchronized (BY_SERVER) {
            for (InviteEndpoints e : BY_SERVER.values()) {
                if (e.state == state) {
                    endpoints = e;
                }
            }
        }
        for (int[] task : TASKS) {
            if (endpoints != null && ("invite_" + task[0] + "_friends").equals(eid)
                    && endpoints.friendsByUid.getOrDefault(uid, 0) >= task[0]) {
                return task[1];
            }
        }
        return 0;
    }

    private BackendState.Account account(BackendServer.Call call) {
        return state.authorized(call.field("uid"), call.field("token"));
    }

    private static String codeOf(BackendState.Account account) {
        return account.profile.has("code") ? account.profile.get("code").getAsString() : "";
    }

    private BackendServer.Reply info(BackendServer.Call call) {
        if (account(call) == null) {
            return BackendServer.Reply.error(1, "not logged in");
        }
        JsonObject data = new JsonObject();
        data.addProperty("invite_default_credit", PER_CREDIT);
        data.addProperty("invite_per_credit", PER_CREDIT);
        data.addProperty("invite_credit_limit", CREDIT_LIMIT);
        data.addProperty("invite_count_limit", COUNT_LIMIT);
        String[] names = {"first", "second", "third"};
        for (int i = 0; i < TASKS.length; i++) {
            data.addProperty("invite_task_" + names[i] + "_count", TASKS[i][0]);
            data.addProperty("invite_task_" + names[i] + "_credit", TASKS[i][1]);
        }
        JsonObject country = new JsonObject();
        JsonArray countries = new JsonArray();
        countries.add("IN");
        country.add("countries", countries);
        country.addProperty("reward", String.valueOf(PER_CREDIT));
        JsonArray conf = new JsonArray();
        conf.add(country);
        data.add("invite_country_conf", conf);
        return BackendServer.Reply.ok(data);
    }

    private BackendServer.Reply count(BackendServer.Call call) {
        BackendState.Account account = account(call);
        if (account == null) {
            return BackendServer.Reply.error(1, "not logged in");
        }
        int friends = friendsByUid.getOrDefault(account.uid, 0);
        JsonObject data = new JsonObject();
        data.addProperty("invite_count", friends);
        data.addProperty("invite_total_credit", Math.min(friends * PER_CREDIT, CREDIT_LIMIT));
        return BackendServer.Reply.ok(data);
    }

    private synchronized BackendServer.Reply by(BackendServer.Call call) {
        BackendState.Account account = account(call);
        if (account == null) {
            return BackendServer.Reply.error(1, "not logged in");
        }
        String code = call.field("invite_code");
        BackendState.Account owner = null;
        for (BackendState.Account a : state.accountsByUid.values()) {
            if (code != null && !code.isEmpty() && codeOf(a).equalsIgnoreCase(code)) {
                owner = a;
            }
        }
        if (owner == null) {
            return BackendServer.Reply.error(31, "no such code");
        }
        if (owner.uid.equals(account.uid)) {
            return BackendServer.Reply.error(32, "own code");
        }
        if (enteredByUid.containsKey(account.uid)) {
            return BackendServer.Reply.error(33, "already entered a code");
        }
        String did = call.field("did");
        if (did != null && enteredByDid.containsKey(did)) {
            return BackendServer.Reply.error(35, "device already entered a code");
        }
        enteredByUid.put(account.uid, code);
        if (did != null) {
            enteredByDid.put(did, account.uid);
        }
        friendsByUid.merge(owner.uid, 1, Integer::sum);
        CreditEndpoints.Wallet wallet = CreditEndpoints.of(server).wallet(account.uid);
        synchronized (wallet) {
            wallet.credit += PER_CREDIT;
        }
        JsonObject data = new JsonObject();
        data.addProperty("invite_credit", PER_CREDIT);
        return BackendServer.Reply.ok(data);
    }
}
