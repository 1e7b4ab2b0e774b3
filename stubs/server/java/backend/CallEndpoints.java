// Stand-in endpoints call/callee_rate (rates, affordable minutes and SIP servers for a callee) and
// sip_server (the SIP servers the app registers at).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * call/callee_rate: the callee ("callee", country code and national number as digits) is looked up
 * in a rate table by its longest known dial prefix; the minutes are the caller's credits (the
 * credits page's wallet, see {@link CreditEndpoints}) divided by the rate of each line. Answers 27 for a callee that is not a number and 23 for a
 * prefix without a rate, as the confirm dialog reads them.
 */
public class CallEndpoints {

    /** One rate row: credits per minute on the normal and the HD line, area name, time zone. */
    public static final class Rate {
        public final long creditRate;
        public final long highCreditRate;
        public final String area;
        public final String tz;

        public Rate(long creditRate, long highCreditRate, String area, String tz) {
            this.creditRate = creditRate;
            this.highCreditRate = highCreditRate;
            this.area = area;
            this.tz = tz;
        }
    }

    /** Rates by dial prefix. */
    public final Map<String, Rate> rates = new ConcurrentHashMap<>();
    /** Nicknames of callees that are users of the app, by callee number. */
    public final Map<String, String> nicknames = new ConcurrentHashMap<>();
    /** SIP servers handed out with each rate, and whether calls go over TLS. */
    public final JsonArray sipServers = new JsonArray();
    public volatile boolean useTls = false;

    private final BackendServer server;
    private final BackendState state;

    CallEndpoints(BackendServer server) {
        this.server = server;
        this.state = server.state;
        rates.put("91", new Rate(10, 20, "India", "Asia/Kolkata"));
        rates.put("1", new Rate(15, 30, "United States", "America/New_York"));
        JsonObject sipServer = new JsonObject();
        sipServer.addProperty("ip", "127.0.0.1");
        sipServer.addProperty("weight", 100);
        sipServers.add(sipServer);
    }

    /** Registers this class's endpoints on the server. */
    public static CallEndpoints register(BackendServer server) {
        CallEndpoints endpoints = new CallEndpoints(server);
        server.register("call/callee_rate", endpoints::calleeRate);
        server.register("sip_server", endpoints::sipServer);
        return endpoints;
    }

    /** sip_server: the same servers as call/callee_rate hands out. */
    BackendServer.Reply sipServer(BackendServer.Call call) {
        JsonObject data = new JsonObject();
        data.add("sip_server", sipServers.deepCopy());
        return BackendServer.Reply.ok(data);
    }

    BackendServer.Reply calleeRate(BackendServer.Call call) {
        String callee = call.field("callee");
        if (callee == null || !callee.matches("\\d{4,17}")) {
            return BackendServer.Reply.error(27, "invalid callee");
        }
        Rate rate = null;
        for (int i = Math.min(4, callee.length() - 1); i >= 1 && rate == null; i--) {
            rate = rates.get(callee.substring(0, i));
        }
        if (rate == null) {
            return BackendServer.Reply.error(23, "callee not supported");
        }
        String uid = call.field("uid");
        long credit = uid == null ? 0 : CreditEndpoints.of(server).wallet(uid).credit;
        JsonObject data = new JsonObject();
        data.addProperty("credit_rate", rate.creditRate);
        data.addProperty("afford_mins", credit / rate.creditRate);
        data.addProperty("high_credit_rate", rate.highCreditRate);
        data.addProperty("high_afford_mins", credit / rate.highCreditRate);
        data.addProperty("callee_nickname", nicknames.get(callee));
        data.addProperty("area", rate.area);
        data.addProperty("tz", rate.tz);
        data.addProperty("use_tls", useTls);
        data.addProperty("call_token", state.hex(8));
        data.add("sip_server", sipServers.deepCopy());
        return BackendServer.Reply.ok(data);
    }
}
