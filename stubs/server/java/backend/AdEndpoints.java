// Stand-in endpoints of the own ad server (the app's ServerInfo, here at /v1/ of the stand-in): the
// own ads (creatives) and the ad reports; and the ad units that the cloud config serves.
package backend;

import android.content.Context;
import android.util.Base64;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * creatives {count, pkg}: at most count of the own ads, leaving out the asking app's own package.
 * ad/report (signed: nonce header, AES body with the app's ad key, HmacSHA256 sign header): one
 * report per ad show, close or failure, kept per device; the answer counts that device's reports.
 * The cloud config's ad_config gives each ad scene its units on the ad SDK stand-ins.
 */
public class AdEndpoints {

    /** Publisher of the AdMob units served (the app's admob_pub_id). */
    static final String PUB = "ca-app-pub-0000000000000000/";

    private static final Map<BackendState, AdEndpoints> BY_STATE =
            java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    /** The ad endpoints of a server, for reading what it received. */
    public static AdEndpoints of(BackendServer server) {
        return BY_STATE.get(server.state);
    }

    /** The own ads served, in order. */
    public final List<JsonObject> creatives = new CopyOnWriteArrayList<>();
    /** Reports by device id, each "type unit action scenes". */
    public final Map<String, List<String>> reports = new ConcurrentHashMap<>();

    static void register(BackendServer server) {
        AdEndpoints e = new AdEndpoints();
        BY_STATE.put(server.state, e);
        e.creatives.add(creative("c1", "com.example.promoted", 1));
        e.creatives.add(creative("c2", "com.example.other", 2));
        JsonObject ads = new JsonObject();
        ads.add("call_ad_cloud", units(unit("admob_interstitial", 200001, 1, PUB + "0000000201"),
                unit("own_interstitial", 200005, 2, "own_interstitial")));
        ads.add("credit_ad_cloud", units());
        ads.add("video_ad_cloud", units(unit("fb_reward", 110002, 1, "fb_reward_unit")));
        ads.add("native_ad_cloud", units(unit("admob_native", 400002, 1, PUB + "0000000401")));
        server.state.cloudConfig.add("ad_config", ads);

        server.register("creatives", call -> {
            int count = call.field("count") == null ? 10 : Integer.parseInt(call.field("count"));
            JsonArray list = new JsonArray();
            for (JsonObject c : e.creatives) {
                if (list.size() < count && !c.get("pkg").getAsString().equals(call.field("pkg"))) {
                    list.add(c);
                }
            }
            JsonObject data = new JsonObject();
            data.add("creatives", list);
            return BackendServer.Reply.ok(data);
        });
        server.register("ad/report", call -> {
            String did = call.field("did");
            if (did == null || call.field("ad_action") == null) {
                return BackendServer.Reply.error(2, "missing did or ad_action");
            }
            List<String> mine = e.reports.computeIfAbsent(did, k -> new CopyOnWriteArrayList<>());
            mine.add(call.field("ad_type") + " " + call.field("ad_unit_id") + " " + call.field("ad_action")
                    + " " + call.field("ad_scenes"));
            JsonObject data = new JsonObject();
            data.addProperty("reports", mine.size());
            return BackendServer.Reply.ok(data);
        });
    }

    /**
     * The JSON body of a signed ad-server request, null when its sign or its encryption does not
     * hold.
     */
    static String open(Context context, RecordedRequest request, String text) {
        String sign = QualeTec.HmacSigner.hmacHex("HmacSHA256", text,
                TorchClosestTerminated.AdServerProtocol.hmacKey);
        if (!sign.equals(request.getHeader(TorchClosestTerminated.AdServerProtocol.signHeader))) {
            return null;
        }
        return LantaLia.AdBodyCipher.decrypt(context,
                request.getHeader(TorchClosestTerminated.AdServerProtocol.nonceHeader),
                Base64.decode(text, Base64.DEFAULT));
    }

    private static JsonObject creative(String cid, String pkg, int weight) {
        JsonObject c = new JsonObject();
        c.addProperty("cid", cid);
        c.addProperty("pkg", pkg);
        c.addProperty("logo_url", "");
        c.addProperty("weight", weight);
        return c;
    }

    private static JsonObject unit(String name, int id, int weight, String unit) {
        JsonObject u = new JsonObject();
        u.addProperty("name", name);
        u.addProperty("id", id);
        u.addProperty("weight", weight);
        u.addProperty("unit", unit);
        return u;
    }

    private static JsonArray units(JsonObject... items) {
        JsonArray list = new JsonArray();
        for (JsonObject item : items) {
            list.add(item);
        }
        return list;
    }
}
