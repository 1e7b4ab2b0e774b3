// Stand-in endpoints of the short videos: video/list (pages of the catalogue with a next token)
// and video/like (a user's like of a video).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A fixed catalogue of {@link #CATALOGUE_SIZE} videos served in pages: the next token is the
 * offset of the following page, "" after the last one. Likes are kept per video as the set of
 * uids that liked it; a user's second like of a video counts nothing.
 */
public class VideoEndpoints {

    public static final int CATALOGUE_SIZE = 45;
    /** Page size when the request names none. */
    public static final int DEFAULT_PAGE_SIZE = 20;
    /** Likes every video has before any user's. */
    public static final int BASE_LIKES = 1200;

    private static final Map<BackendServer, VideoEndpoints> BY_SERVER = new WeakHashMap<>();

    private final BackendState state;
    /** The catalogue, in list order. */
    public final List<JsonObject> videos = new ArrayList<>();
    /** vid → uids that liked it. */
    public final Map<String, Set<String>> likesByVid = new ConcurrentHashMap<>();

    private VideoEndpoints(BackendState state) {
        this.state = state;
        for (int i = 0; i < CATALOGUE_SIZE; i++) {
            JsonObject video = new JsonObject();
            video.addProperty("vid", "sv" + i);
            video.addProperty("vurl", "https://www.youtube.com/watch?v=sv" + i);
            video.addProperty("plat", "youtube");
            video.addProperty("tid", "t" + (i % 3));
            video.addProperty("title", "Short video " + i);
            video.addProperty("thumbnails", "");
            video.addProperty("view_count", 1000 + i * 500);
            video.addProperty("duration", 30 + i);
            videos.add(video);
        }
    }

    public static void register(BackendServer server) {
        VideoEndpoints endpoints = new VideoEndpoints(server.state);
        synchronized (BY_SERVER) {
            BY_SERVER.put(server, endpoints);
        }
        server.register("video/list", endpoints::list);
        server.register("video/like", endpoints::like);
    }

    public static VideoEndpoints of(BackendServer server) {
        synchronized (BY_SERVER) {
            return BY_SERVER.get(server);
        }
    }

    /** Likes of a video: the base count plus the users who liked it. */
    public int likes(String vid) {
        Set<String> users = likesByVid.get(vid);
        return BASE_LIKES + (users == null ? 0 : users.size());
    }

    /** {next_token, size} → {next_token, playlist}; code 2 for a token that is no page offset. */
    private BackendServer.Reply list(BackendServer.Call call) {
        String token = call.field("next_token");
        int from;
        try {
            from = token == null || token.isEmpty() ? 0 : Integer.parseInt(token);
        } catch (NumberFormatException e) {
            return BackendServer.Reply.error(2, "bad next_token");
        }
        String sizeField = call.field("size");
        int size = sizeField == null ? DEFAULT_PAGE_SIZE : Integer.parseInt(sizeField);
        if (from < 0 || size <= 0) {
            return BackendServer.Reply.error(2, "bad page");
        }
        int to = Math.min(videos.size(), from + size);
        JsonArray playlist = new JsonArray();
        for (int i = from; i < to; i++) {
            JsonObject video = videos.get(i).deepCopy();
            video.addProperty("like_count", likes(video.get("vid").getAsString()));
            playlist.add(video);
        }
        JsonObject data = new JsonObject();
        data.addProperty("next_token", to < videos.size() ? String.valueOf(to) : "");
        data.add("playlist", playlist);
        return BackendServer.Reply.ok(data);
    }

    /** {vid} by a signed-in user: code 6 without a known uid and token, 2 for an unknown video. */
    private BackendServer.Reply like(BackendServer.Call call) {
        BackendState.Account account = state.authorized(call.field("uid"), call.field("token"));
        if (account == null) {
            return BackendServer.Reply.error(6, "token expired");
        }
        String vid = call.field("vid");
        boolean known = false;
        for (JsonObject video : videos) {
            known |= video.get("vid").getAsString().equals(vid);
        }
        if (!known) {
            return BackendServer.Reply.error(2, "no such video");
        }
        likesByVid.computeIfAbsent(vid, k -> ConcurrentHashMap.newKeySet()).add(account.uid);
        return BackendServer.Reply.ok(null);
    }
}
