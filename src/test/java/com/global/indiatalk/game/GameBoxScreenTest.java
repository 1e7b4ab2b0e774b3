/*
 * Puts game entries into a local BackendServer's cloud config, fetches the config through
 * CloudConfigManager, and checks what GameActivity shows for them. Each test starts its own server
 * and shuts it down in a finally block. It waits through ScreenTestSupport.waitFor until the
 * fetched config holds the expected entries, and only then builds the activity, so the screen
 * reads a filled config. Choreographer frames are paused before launch because the screen's
 * loading animations never end.
 */
package com.global.indiatalk.game;

import static com.global.indiatalk.credit.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.global.indiatalk.R;
import com.global.indiatalk.common.cloud.CloudConfigManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;

import backend.BackendServer;

/** The game box screen lists the games of the cloud config. */
@RunWith(RobolectricTestRunner.class)
public class GameBoxScreenTest {

    /**
     * Builds one element of the game_list_entrance array; every entry carries credit 50 and the
     * new flag, so either entry can show the 50+ label and the flag.
     */
    private static JsonObject game(String id, String title, String url) {
        JsonObject game = new JsonObject();
        game.addProperty("game_id", id);
        game.addProperty("game_title", title);
        game.addProperty("launch_url", url);
        game.addProperty("game_credit", 50);
        game.addProperty("is_new_game", true);
        return game;
    }

    /**
     * Reads the text of a TextView inside an entry; a missing view makes getText throw a
     * NullPointerException.
     */
    private static String text(View entry, int id) {
        return ((TextView) entry.findViewById(id)).getText().toString();
    }

    /**
     * Null-safe: an entry whose view is not found counts as not shown.
     */
    private static boolean shown(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    @Test
    public void theGameBoxListsTheGamesOfTheCloudConfig() throws Exception {
        BackendServer server = new BackendServer(RuntimeEnvironment.getApplication());
        server.start();
        try {
            JsonArray games = new JsonArray();
            games.add(game("lightning", "Lightning", "https://games.test/lightning"));
            games.add(game("frog", "Frog Jump", "https://games.test/frog"));
            server.state.cloudConfig.add("game_list_entrance", games);
            // Fetched at the start of Home, before the game box opens.
            CloudConfigManager.getInstance().fetchConfig(RuntimeEnvironment.getApplication());
            // The fetch is asynchronous; waiting on the entry count ensures the activity sees both
            // games, and asserting the result turns a timeout into a failure here instead of a
            // confusing one later.
            assertTrue(waitFor(() -> CloudConfigManager.getInstance().getConfig().getGameEntranceBeans().size() == 2));

            // With frame callbacks paused, the screen's endless loading animations cannot keep
            // scheduling work while waitFor idles the main looper.
            ShadowChoreographer.setPaused(true);
            GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
            // The entries may fill in after setup, so the test waits until both item views are
            // visible.
            assertTrue(waitFor(() -> shown(activity.findViewById(R.id.game_lighting_item_view))
                    && shown(activity.findViewById(R.id.game_frog_item_view))));
            View lightning = activity.findViewById(R.id.game_lighting_item_view);
            View frog = activity.findViewById(R.id.game_frog_item_view);

            assertEquals("Lightning", text(lightning, R.id.tv_game_title));
            assertEquals("Frog Jump", text(frog, R.id.tv_game_title));
            // The game_credit of 50 is shown with a trailing plus, as 50+.
            assertEquals("50+", text(frog, R.id.tv_game_credit));
            assertEquals(View.VISIBLE, frog.findViewById(R.id.tv_game_title_new_flag).getVisibility());
            // With no plays made, the remaining-time text is game_remain_time formatted with 10
            // for both arguments.
            assertEquals(activity.getString(R.string.game_remain_time, "10", "10"), text(lightning, R.id.tv_game_remain_time));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void theFrogEntryIgnoresATapWhenTheConfigListsOneGame() throws Exception {
        BackendServer server = new BackendServer(RuntimeEnvironment.getApplication());
        server.start();
        try {
            JsonArray games = new JsonArray();
            games.add(game("lightning", "Lightning", "https://games.test/lightning"));
            server.state.cloudConfig.add("game_list_entrance", games);
            CloudConfigManager.getInstance().fetchConfig(RuntimeEnvironment.getApplication());
            // Only the lightning entry is served, so the frog view has no game behind it.
            assertTrue(waitFor(() -> CloudConfigManager.getInstance().getConfig().getGameEntranceBeans().size() == 1));

            ShadowChoreographer.setPaused(true);
            GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
            assertTrue(waitFor(() -> "Lightning".equals(text(activity.findViewById(R.id.game_lighting_item_view), R.id.tv_game_title))));

            // A tap on the frog view must start no activity, which getNextStartedActivity reports
            // as null.
            activity.findViewById(R.id.game_frog_item_view).performClick();
            assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void gamesWithFewPlayersShowNoNegativePlayerCount() throws Exception {
        BackendServer server = new BackendServer(RuntimeEnvironment.getApplication());
        server.start();
        try {
            JsonArray games = new JsonArray();
            games.add(game("lightning", "Lightning", "https://games.test/lightning"));
            games.add(game("frog", "Frog Jump", "https://games.test/frog"));
            for (int i = 0; i < games.size(); i++) {
                // game_player_num 1 is set on both entries, so the test sees what count the screen
                // derives from a very small value.
                games.get(i).getAsJsonObject().addProperty("game_player_num", 1);
            }
            server.state.cloudConfig.add("game_list_entrance", games);
            CloudConfigManager.getInstance().fetchConfig(RuntimeEnvironment.getApplication());
            // Waits on the player count as well as the entry count, so the fetched config is known
            // to carry 1 before the screen reads it.
            assertTrue(waitFor(() -> CloudConfigManager.getInstance().getConfig().getGameEntranceBeans().size() == 2
                    && CloudConfigManager.getInstance().getConfig().getGameEntranceBeans().get(0).getGamePlayerNum() == 1));

            ShadowChoreographer.setPaused(true);
            GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
            assertTrue(waitFor(() -> "Frog Jump".equals(text(activity.findViewById(R.id.game_frog_item_view), R.id.tv_game_title))));

            for (int id : new int[]{R.id.game_lighting_item_view, R.id.game_frog_item_view}) {
                // The shown count is parsed as an integer and must lie between 0 and 101, so
                // whatever the screen does with a count of 1 cannot produce a negative number.
                int players = Integer.parseInt(text(activity.findViewById(id), R.id.tv_game_players));
                assertTrue(players >= 0 && players <= 101);
            }
        } finally {
            server.shutdown();
        }
    }
}
