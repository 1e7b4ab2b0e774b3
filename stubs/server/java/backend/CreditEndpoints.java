// Stand-in endpoints of the credits page: balance, daily check-in, the two boxes, rewarded videos,
// their doubling, the point-task tiers, event rewards and short-video watch rewards.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Each user's credits by uid, in memory. A check-in is taken once per server day and continues
 * the run of consecutive days (back to day 1 after a gap or after day 7); a box opens only when
 * its wait has passed and then starts the wait again; rewarded videos count against a daily limit;
 * a point-task tier is claimed once per day and only when the balance has reached its target.
 * Every reward goes to the balance that credit/info returns.
 */
public class CreditEndpoints {

    /** Reward of each day of a 7-day check-in run. */
    public static final int[] SIGN_CREDITS = {10, 20, 30, 40, 50, 60, 100};
    /** Waits of box 1 and box 2 after opening, in seconds. */
    public static final long BOX1_WAIT_S = 30 * 60;
    public static final long BOX2_WAIT_S = 4 * 60 * 60;
    /** Credits range of a box. */
    static final int BOX_MIN = 50;
    static final int BOX_MAX = 300;
    /** Rewarded videos per day and credits per video. */
    public static final int VIDEO_ALLOW = 10;
    public static final int VIDEO_CREDIT = 30;
    /** Paid for a rewarded video closed before its end. */
    public static final int VIDEO_SKIP_CREDIT = 10;
    /** Point-task tiers: credit target, reward (served to the app as cfg point_task_info). */
    public static final int[][] TASK_TIERS = {{3, 100}, {20, 200}, {35, 500}, {40, 700}};
    /** Seconds of short video watched per reward, and the reward. */
    public static final int VIDEO_REWARD_SECONDS = 30;
    public static final long VIDEO_REWARD_CREDIT = 5;

    /** One user's credits state. */
    public static final class Wallet {
        public long credit;
        public String lastSignDate;
        public int continueCount;
        public int totalSign;
        public int lastSignReward;
        public boolean signDoubled = true;
        public long box1OpenAt;
        public long box2OpenAt;
        public long lastBoxReward;
        public boolean boxDoubled = true;
        public String videoDate;
        public int videoCount;
        /** Point-task key to the day it was claimed. */
        public final Map<String, String> taskClaims = new ConcurrentHashMap<>();
        /** Event ids claimed, once each. */
        public final Map<String, Long> events = new ConcurrentHashMap<>();
        public long watchedSeconds;
    }

    private static final Map<BackendState, CreditEndpoints> BY_STATE =
            java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    /** The credit endpoints of a server, for reading its users' wallets. */
    public static CreditEndpoints of(BackendServer server) {
        return BY_STATE.get(server.state);
    }

    public final Map<String, Wallet> wallets = new ConcurrentHashMap<>();
    private final BackendState state;
    private final Random random = new Random();
    private final Gson gson = new Gson();

    CreditEndpoints(BackendState state) {
        this.state = state;
    }

    /** Registers the credit endpoints and serves the task tiers in the cloud config. */
    public static CreditEndpoints register(BackendServer server) {
        CreditEndpoints e = new CreditEndpoints(server.state);
        JsonArray tiers = new JsonArray();
        for (int[] tier : TASK_TIERS) {
            JsonObject pair = new JsonObject();
            pair.addProperty("first", tier[0]);
            pair.addProperty("second", tier[1]);
            tiers.add(pair);
        }
        server.state.cloudConfig.add("point_task_info", tiers);
        server.register("credit/info", call -> e.user(call, e::info));
        server.register("sign/status", call -> e.user(call, e::signStatus));
        server.register("sign", call -> e.user(call, e::sign));
        server.register("box/1", call -> e.user(call, (c, w) -> e.box(w, 1)));
        server.register("box/2", call -> e.user(call, (c, w) -> e.box(w, 2)));
        server.register("ad/box_double", call -> e.user(call, e::boxDouble));
        server.register("ad/sign_double", call -> e.user(call, e::signDouble));
        server.register("ad/video", call -> e.user(call, e::video));
        server.register("credit/task", call -> e.user(call, e::task));
        server.register("event/reward", call -> e.user(call, e::event));
        server.register("video/reward", call -> e.user(call, e::videoReward));
        BY_STATE.put(server.state, e);
        return e;
    }

    interface UserHandler {
        BackendServer.Reply handle(BackendServer.Call call, Wallet wallet);
    }

    /** The wallet of the request's uid; code 6 (log in again) without a known uid and token. */
    private BackendServer.Reply user(BackendServer.Call call, UserHandler handler) {
        BackendState.Account account = state.authorized(call.field("uid"), call.field("token"));
        if (account == null) {
            return BackendServer.Reply.error(6, "token expired");
        }
        Wallet wallet = wallet(account.uid);
        synchronized (wallet) {
            return handler.handle(call, wallet);
        }
    }

    public Wallet wallet(String uid) {
        return wallets.computeIfAbsent(uid, k -> new Wallet());
    }

    static String today() {
        return LocalDate.now().toString();
    }

    private static long secondsLeft(long openAt) {
        long left = openAt - System.currentTimeMillis();
        return left <= 0 ? 0 : (left + 999) / 1000;
    }

    /** An error envelope that still carries data (the waits of codes 7 and 8). */
    private BackendServer.Reply error(int code, String msg, Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("error", code);
        envelope.add("data", gson.toJsonTree(data));
        envelope.addProperty("msg", msg);
        return BackendServer.Reply.raw(gson.toJson(envelope), true);
    }

    private void rollVideoDay(Wallet w) {
        if (!today().equals(w.videoDate)) {
            w.videoDate = today();
            w.videoCount = 0;
        }
    }

    private BackendServer.Reply info(BackendServer.Call call, Wallet w) {
        rollVideoDay(w);
        JsonObject data = new JsonObject();
        data.addProperty("credit", w.credit);
        data.addProperty("video_count", w.videoCount);
        data.addProperty("video_allow_count", VIDEO_ALLOW);
        data.addProperty("box1_next_after", secondsLeft(w.box1OpenAt));
        data.addProperty("box2_next_after", secondsLeft(w.box2OpenAt));
        JsonArray claimed = new JsonArray();
        for (Map.Entry<String, String> claim : w.taskClaims.entrySet()) {
            if (today().equals(claim.getValue())) {
                claimed.add(claim.getKey());
            }
        }
        data.add("claimed_tasks", claimed);
        return BackendServer.Reply.ok(data);
    }

    private JsonObject signData(Wallet w) {
        JsonObject data = new JsonObject();
        data.addProperty("total_continue", w.totalSign);
        data.addProperty("continue", w.continueCount);
        data.add("credit_list", gson.toJsonTree(SIGN_CREDITS));
        return data;
    }

    private BackendServer.Reply signStatus(BackendServer.Call call, Wallet w) {
        JsonObject data = signData(w);
        data.addProperty("last_sign_date", w.lastSignDate == null ? "" : w.lastSignDate);
        return BackendServer.Reply.ok(data);
    }

    private BackendServer.Reply sign(BackendServer.Call call, Wallet w) {
        String today = today();
        if (today.equals(w.lastSignDate)) {
            return error(7, "already signed today", signData(w));
        }
        String yesterday = LocalDate.now().minusDays(1).toString();
        boolean continues = yesterday.equals(w.lastSignDate) && w.continueCount < SIGN_CREDITS.length;
        w.continueCount = continues ? w.continueCount + 1 : 1;
        w.totalSign++;
        w.lastSignDate = today;
        w.lastSignReward = SIGN_CREDITS[w.continueCount - 1];
        w.signDoubled = false;
        w.credit += w.lastSignReward;
        return BackendServer.Reply.ok(signData(w));
    }

    private BackendServer.Reply box(Wallet w, int box) {
        long openAt = box == 1 ? w.box1OpenAt : w.box2OpenAt;
        JsonObject data = new JsonObject();
        data.addProperty("play_video", true);
        long left = secondsLeft(openAt);
        if (left > 0) {
            data.addProperty("credits", 0);
            data.addProperty("next_after", left);
            return error(7, "box not open yet", data);
        }
        long wait = box == 1 ? BOX1_WAIT_S : BOX2_WAIT_S;
        long credits = BOX_MIN + random.nextInt(BOX_MAX - BOX_MIN + 1);
        long next = System.currentTimeMillis() + wait * 1000L;
        if (box == 1) {
            w.box1OpenAt = next;
        } else {
            w.box2OpenAt = next;
        }
        w.credit += credits;
        w.lastBoxReward = credits;
        w.boxDoubled = false;
        data.addProperty("credits", credits);
        data.addProperty("next_after", wait);
        return BackendServer.Reply.ok(data);
    }

    private static boolean done(BackendServer.Call call) {
        String done = call.field("is_done");
        return "true".equals(done) || "1".equals(done);
    }

    private static long number(BackendServer.Call call, String name) {
        String value = call.field(name);
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The last box reward again, once, after a watched video. */
    private BackendServer.Reply boxDouble(BackendServer.Call call, Wallet w) {
        if (w.boxDoubled || !done(call) || number(call, "reward") != w.lastBoxReward) {
            return BackendServer.Reply.error(7, "nothing to double");
        }
        w.boxDoubled = true;
        w.credit += w.lastBoxReward;
        return BackendServer.Reply.ok(new JsonObject());
    }

    /** Today's check-in reward again, once, after a watched video. */
    private BackendServer.Reply signDouble(BackendServer.Call call, Wallet w) {
        if (w.signDoubled || !today().equals(w.lastSignDate) || !done(call)
                || number(call, "reward") != w.lastSignReward) {
            return BackendServer.Reply.error(7, "nothing to double");
        }
        w.signDoubled = true;
        w.credit += w.lastSignReward;
        return BackendServer.Reply.ok(new JsonObject());
    }

    private BackendServer.Reply video(BackendServer.Call call, Wallet w) {
        rollVideoDay(w);
        JsonObject data = new JsonObject();
        data.addProperty("allow_count", VIDEO_ALLOW);
        if (w.videoCount >= VIDEO_ALLOW) {
            data.addProperty("count", w.videoCount);
            data.addProperty("credit", 0);
            return error(8, "video limit reached", data);
        }
        if (!done(call)) {
            // cut short: a smaller reward, and today's videos stay as they are
            w.credit += VIDEO_SKIP_CREDIT;
            data.addProperty("count", w.videoCount);
            data.addProperty("credit", VIDEO_SKIP_CREDIT);
            return BackendServer.Reply.ok(data);
        }
        w.videoCount++;
        w.credit += VIDEO_CREDIT;
        data.addProperty("count", w.videoCount);
        data.addProperty("credit", VIDEO_CREDIT);
        return BackendServer.Reply.ok(data);
    }

    private BackendServer.Reply task(BackendServer.Call call, Wallet w) {
        String key = call.field("task_id");
        for (int[] tier : TASK_TIERS) {
            if (("get_credit_" + tier[0]).equals(key)) {
                if (today().equals(w.taskClaims.get(key))) {
                    return BackendServer.Reply.error(7, "task already claimed");
                }
                if (w.credit < tier[0]) {
                    return BackendServer.Reply.error(2, "target not reached");
                }
                w.taskClaims.put(key, today());
                w.credit += tier[1];
                JsonObject data = new JsonObject();
                data.addProperty("reward", tier[1]);
                return BackendServer.Reply.ok(data);
            }
        }
        return BackendServer.Reply.error(2, "unknown task");
    }

    private BackendServer.Reply event(BackendServer.Call call, Wallet w) {
        String eid = call.field("eid");
        long reward = number(call, "reward");
        if (reward <= 0) {
            // The invite tiers come without a reward: the server knows it.
            reward = InviteEndpoints.tierReward(state, call.field("uid"), eid);
        }
        if (eid == null || eid.isEmpty() || reward <= 0) {
            return BackendServer.Reply.error(2, "unknown event");
        }
        if (w.events.containsKey(eid)) {
            // The app marks the event claimed under the eid of the answer.
            JsonObject claimed = new JsonObject();
            claimed.addProperty("eid", eid);
            return error(7, "event already claimed", claimed);
        }
        w.events.put(eid, reward);
        w.credit += reward;
        JsonObject data = new JsonObject();
        data.addProperty("reward", reward);
        data.addProperty("eid", eid);
        return BackendServer.Reply.ok(data);
    }


    /** Credits for each full VIDEO_REWARD_SECONDS of short video watched. */
    private BackendServer.Reply videoReward(BackendServer.Call call, Wallet w) {
        long before = w.watchedSeconds / VIDEO_REWARD_SECONDS;
        w.watchedSeconds += Math.max(0, number(call, "duration"));
        long credit = (w.watchedSeconds / VIDEO_REWARD_SECONDS - before) * VIDEO_REWARD_CREDIT;
        w.credit += credit;
        JsonObject data = new JsonObject();
        data.addProperty("credit", credit);
        data.addProperty("reward_seconds", VIDEO_REWARD_SECONDS - w.watchedSeconds % VIDEO_REWARD_SECONDS);
        return BackendServer.Reply.ok(data);
    }
}
