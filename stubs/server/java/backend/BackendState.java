// Stand-in state: users and cloud config of the backend stand-in, in memory.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/** Users by uid and device, and the cloud config the cfg endpoint serves. */
public class BackendState {

    /** A stored account. */
    public static final class Account {
        public final String uid;
        public final String did;
        public volatile String token;
        public final String sipPwd;
        public final JsonObject profile;

        Account(String uid, String did, String token, String sipPwd, JsonObject profile) {
            this.uid = uid;
            this.did = did;
            this.token = token;
            this.sipPwd = sipPwd;
            this.profile = profile;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final AtomicLong nextUid = new AtomicLong(100001);
    public final Map<String, Account> accountsByUid = new ConcurrentHashMap<>();
    public final Map<String, Account> visitorsByDid = new ConcurrentHashMap<>();
    /** Served as is by "cfg"; field names as the app's CloudConfigResponse reads them. */
    public final JsonObject cloudConfig = new JsonObject();

    public BackendState() {
        cloudConfig.addProperty("cloud_update_delay", 3600000L);
        cloudConfig.addProperty("force_update", 0);
        cloudConfig.addProperty("suggest_update", 0);
        cloudConfig.addProperty("update_title", "");
        cloudConfig.addProperty("link_url", "");
        JsonArray hotRegions = new JsonArray();
        hotRegions.add("IN");
        hotRegions.add("US");
        cloudConfig.add("hot_regions", hotRegions);
        cloudConfig.add("sipservers", new JsonArray());
        cloudConfig.addProperty("purchase_show_web", false);
        // The credits page's figures, as its endpoints pay them: a box (play = box 1, clean =
        // box 2), the best check-in day, the invite earnings cap, the wheel's slots.
        String box = CreditEndpoints.BOX_MIN + "-" + CreditEndpoints.BOX_MAX;
        cloudConfig.addProperty("credit_play", box);
        cloudConfig.addProperty("credit_clean", box);
        cloudConfig.addProperty("credit_feed", String.valueOf(java.util.Arrays.stream(CreditEndpoints.SIGN_CREDITS).max().getAsInt()));
        cloudConfig.addProperty("credit_invite_limit", InviteEndpoints.CREDIT_LIMIT);
        JsonArray wheel = new JsonArray();
        for (int slot : GameEndpoints.APP_WHEEL) {
            wheel.add(slot);
        }
        cloudConfig.add("spin_credit_conf", wheel);
        JsonArray games = new JsonArray();
        games.add(game("lightning", "Lightning", "Tap when the bolt strikes"));
        games.add(game("frog", "Frog Jump", "Hop across the pond"));
        cloudConfig.add("game_list_entrance", games);
    }

    /** A game of the game box, paying up to GameEndpoints.GAME_REWARD_MAX a play. */
    private static JsonObject game(String id, String title, String desc) {
        JsonObject game = new JsonObject();
        game.addProperty("game_id", id);
        game.addProperty("game_title", title);
        game.addProperty("game_desc", desc);
        game.addProperty("game_rating", 4.5);
        game.addProperty("game_credit", GameEndpoints.GAME_REWARD_MAX);
        game.addProperty("launch_url", TorveRio.ApiConstants.SGAMECENTER_URL + id);
        return game;
    }

    /** The account of a uid/token pair, null when they do not match. */
    public Account authorized(String uid, String token) {
        Account account = uid == null ? null : accountsByUid.get(uid);
        return account != null && account.token.equals(token) ? account : null;
    }

    /** The visitor of a device: created on its first login, a new token on each later one. */
    public synchronized Account visitor(String did) {
        Account account = visitorsByDid.get(did);
        if (account != null) {
            account.token = hex(16);
            return account;
        }
        String uid = String.valueOf(nextUid.getAndIncrement());
        JsonObject profile = new JsonObject();
        profile.addProperty("nickname", "Visitor" + uid);
        profile.addProperty("is_visitor", true);
        profile.addProperty("code", hex(3).toUpperCase());
        account = new Account(uid, did, hex(16), hex(8), profile);
        accountsByUid.put(uid, account);
        visitorsByDid.put(did, account);
        return account;
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
