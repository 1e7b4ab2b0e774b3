// Stand-in endpoints of the games: lucky spin (board/wheel, ad/wheel), lucky card
// (playingcard/deal, playingcard/bid) and the H5 game box (game/reward, game/reward_pool).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Game endpoints on in-memory state: per uid the spins and game plays of the day (credits go to
 * the credits page's wallet), the open lucky card deal, and the winner board of the wheel.
 */
public class GameEndpoints {

    /** Spins a user may watch an ad for per day. */
    public static final int SPINS_PER_DAY = 10;
    /** Seconds to wait between two spins. */
    public static final int SPIN_INTERVAL_S = 60;
    /** Price of one lucky card round. */
    public static final int CARD_COST = 100;
    /** The slots the app's wheel shows when the cloud config has none. */
    static final int[] APP_WHEEL = {80, 100, 0, 150, 50, -9999, 200, 999};
    /** Values a lucky card may carry; a deal takes three different ones. */
    static final int[] CARD_VALUES = {20, 50, 80, 100, 150, 200, 300, 500};
    /** Rewarded plays per game and day; code 8 past it. */
    public static final int GAME_PLAYS_PER_DAY = 10;
    /** Score points per credit of a game play. */
    public static final int SCORE_PER_CREDIT = 10;
    /** Credits one game play pays at most. */
    public static final int GAME_REWARD_MAX = 200;

    private static final Map<BackendServer, GameEndpoints> BY_SERVER = new WeakHashMap<>();

    private final BackendServer server;
    private final BackendState state;
    private final SecureRandom random = new SecureRandom();
    /** Last prize of the wheel per uid. */
    public final Map<String, Integer> lastSpinPrize = new ConcurrentHashMap<>();
    private final Map<String, Integer> spinsToday = new ConcurrentHashMap<>();
    private final Map<String, Long> nextSpinAt = new ConcurrentHashMap<>();
    /** The dealt, not yet bid cards per uid. */
    public final Map<String, List<Integer>> openDeal = new ConcurrentHashMap<>();
    private final Map<String, Integer> playsToday = new ConcurrentHashMap<>();
    private final Map<String, Long> gameCredits = new ConcurrentHashMap<>();
    private final Map<String, Boolean> poolClaimed = new ConcurrentHashMap<>();
    /** Winner lines of the wheel, newest first. */
    public final List<JsonObject> board = new CopyOnWriteArrayList<>();

    private GameEndpoints(BackendServer server) {
        this.server = server;
        this.state = server.state;
    }

    /** Registers the game endpoints on a server. */
    public static void register(BackendServer server) {
        GameEndpoints games = new GameEndpoints(server);
        synchronized (BY_SERVER) {
            BY_SERVER.put(server, games);
        }
        server.register("board/wheel", games::board);
        server.register("ad/wheel", games::wheel);
        server.register("playingcard/deal", games::deal);
        server.register("playingcard/bid", games::bid);
        server.register("game/reward", games::gameReward);
        server.register("game/reward_pool", games::rewardPool);
    }

    /** The game state of a server. */
    public static GameEndpoints of(BackendServer server) {
        synchronized (BY_SERVER) {
            return BY_SERVER.get(server);
        }
    }

    /** The user's balance: the credits page's wallet, which prizes, rewards and costs change too. */
    public long balanceOf(String uid) {
        return CreditEndpoints.of(server).wallet(uid).credit;
    }

    private void addCredit(String uid, long credit) {
        CreditEndpoints.Wallet wallet = CreditEndpoints.of(server).wallet(uid);
        synchronized (wallet) {
            wallet.credit += credit;
        }
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    private BackendServer.Reply board(BackendServer.Call call) {
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject line : board) {
            list.add(line);
        }
        data.add("board_list", list);
        return BackendServer.Reply.ok(data);
    }

    /**
     * The wheel's prizes: the positive slots of the cloud config's spin_credit_conf, or of the
     * wheel the app shows without one.
     */
    private List<Integer> wheelPrizes() {
        List<Integer> prizes = new ArrayList<>();
        JsonElement conf = state.cloudConfig.get("spin_credit_conf");
        if (conf != null && conf.isJsonArray() && conf.getAsJsonArray().size() > 0) {
            for (JsonElement e : conf.getAsJsonArray()) {
                if (e.getAsInt() > 0) {
                    prizes.add(e.getAsInt());
                }
            }
        } else {
            for (int slot : APP_WHEEL) {
                if (slot > 0) {
                    prizes.add(slot);
                }
            }
        }
        return prizes;
    }

    private BackendServer.Reply wheel(BackendServer.Call call) {
        String uid = call.field("uid");
        if (uid == null) {
            return BackendServer.Reply.error(6, "not logged in");
        }
        if (!"true".equals(call.field("is_done"))) {
            return BackendServer.Reply.error(2, "video not watched");
        }
        long now = System.currentTimeMillis() / 1000;
        Long next = nextSpinAt.get(uid);
        if (next != null && now < next) {
            return BackendServer.Reply.error(7, "too early");
        }
        String dayKey = uid + "|" + today();
        int spins = spinsToday.getOrDefault(dayKey, 0);
        List<Integer> prizes = wheelPrizes();
        if (spins >= SPINS_PER_DAY || prizes.isEmpty()) {
            return BackendServer.Reply.error(8, "no spins left today");
        }
        int credits = prizes.get(random.nextInt(prizes.size()));
        spinsToday.put(dayKey, spins + 1);
        nextSpinAt.put(uid, now + SPIN_INTERVAL_S);
        addCredit(uid, credits);
        lastSpinPrize.put(uid, credits);
        BackendState.Account account = state.accountsByUid.get(uid);
        JsonObject line = new JsonObject();
        line.addProperty("name", account == null ? uid : account.profile.get("nickname").getAsString());
        line.addProperty("msg", "+" + credits + " credits");
        board.add(0, line);

        JsonObject data = new JsonObject();
        data.addProperty("credits", credits);
        data.addProperty("play_video", spins + 1 < SPINS_PER_DAY);
        data.addProperty("next_after", SPIN_INTERVAL_S);
        return BackendServer.Reply.ok(data);
    }

    private BackendServer.Reply deal(BackendServer.Call call) {
        String uid = call.field("uid");
        if (uid == null) {
            return BackendServer.Reply.error(6, "not logged in");
        }
        List<Integer> values = new ArrayList<>();
        for (int v : CARD_VALUES) {
            values.add(v);
        }
        Collections.shuffle(values, random);
        List<Integer> cards = new ArrayList<>(values.subList(0, 3));
        openDeal.put(uid, cards);
        JsonObject data = new JsonObject();
        data.addProperty("cost", CARD_COST);
        JsonArray array = new JsonArray();
        for (int card : cards) {
            array.add(card);
        }
        data.add("cards", array);
        return BackendServer.Reply.ok(data);
    }

    /** Settles the open deal: the picked card's value is paid, the round's cost taken. */
    private BackendServer.Reply bid(BackendServer.Call call) {
        String uid = call.field("uid");
        if (uid == null) {
            return BackendServer.Reply.error(6, "not logged in");
        }
        List<Integer> cards = openDeal.get(uid);
        if (cards == null) {
            return BackendServer.Reply.error(2, "no open deal");
        }
        int card = Integer.parseInt(call.field("card"));
        int cost = Integer.parseInt(call.field("cost"));
        if (!cards.contains(card) || cost != CARD_COST) {
            return BackendServer.Reply.error(2, "card or cost not of this deal");
        }
        openDeal.remove(uid);
        addCredit(uid, card - cost);
        JsonObject data = new JsonObject();
        data.addProperty("reward", card);
        data.addProperty("cost", cost);
        return BackendServer.Reply.ok(data);
    }

    private BackendServer.Reply gameReward(BackendServer.Call call) {
        String uid = call.field("uid");
        String gameId = call.field("game_id");
        if (uid == null || gameId == null) {
            return BackendServer.Reply.error(2, "missing uid or game");
        }
        String dayKey = uid + "|" + gameId + "|" + today();
        int count = playsToday.getOrDefault(dayKey, 0);
        JsonObject data = new JsonObject();
        data.addProperty("total_count", GAME_PLAYS_PER_DAY);
        if (count >= GAME_PLAYS_PER_DAY) {
            return BackendServer.Reply.error(8, "daily limit reached");
        }
        int score = Math.max(0, Integer.parseInt(call.field("score")));
        int reward = Math.min(GAME_REWARD_MAX, score / SCORE_PER_CREDIT);
        playsToday.put(dayKey, count + 1);
        gameCredits.merge(dayKey, (long) reward, Long::sum);
        addCredit(uid, reward);
        data.addProperty("count", count + 1);
        data.addProperty("reward", reward);
        return BackendServer.Reply.ok(data);
    }

    /** Pays, once per game and day, the credits the user's plays of that game earned on that day. */
    private BackendServer.Reply rewardPool(BackendServer.Call call) {
        String uid = call.field("uid");
        String gameId = call.field("game_id");
        String date = call.field("date");
        if (uid == null || gameId == null || date == null) {
            return BackendServer.Reply.error(2, "missing uid, game or date");
        }
        String dayKey = uid + "|" + gameId + "|" + date;
        if (poolClaimed.putIfAbsent(dayKey, Boolean.TRUE) != null) {
            return BackendServer.Reply.error(9, "pool already claimed");
        }
        long pool = gameCredits.getOrDefault(dayKey, 0L);
        addCredit(uid, pool);
        JsonObject data = new JsonObject();
        data.addProperty("reward", String.valueOf(pool));
        return BackendServer.Reply.ok(data);
    }
}
