package com.global.indiatalk.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.global.indiatalk.common.cloud.CloudConfigManager;
import com.global.indiatalk.common.cloud.mvvm.CloudConfigViewModel;
import com.global.indiatalk.common.cloud.server.response.CloudConfigResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import VellaLor.GameInfo;
import backend.BackendServer;

/** The game box's entries come from the cloud config's game list, as its view model delivers it. */
@RunWith(RobolectricTestRunner.class)
public class GameEntranceConfigTest {

    private static JsonObject game(String id, String title, String url) {
        JsonObject game = new JsonObject();
        game.addProperty("game_id", id);
        game.addProperty("game_title", title);
        game.addProperty("launch_url", url);
        game.addProperty("game_credit", 50);
        game.addProperty("is_new_game", true);
        return game;
    }

    @Test
    public void theGameListOfTheCloudConfigReachesTheGameBox() throws Exception {
        BackendServer server = new BackendServer(RuntimeEnvironment.getApplication());
        server.start();
        try {
            JsonArray games = new JsonArray();
            games.add(game("lightning", "Lightning", "https://games.test/lightning"));
            games.add(game("frog", "Frog Jump", "https://games.test/frog"));
            server.state.cloudConfig.add("game_list_entrance", games);
            CloudConfigViewModel viewModel = new CloudConfigViewModel(RuntimeEnvironment.getApplication());
            AtomicReference<CloudConfigResponse> latest = new AtomicReference<>();
            viewModel.getCloudConfigLiveData().observeForever(latest::set);

            CloudConfigManager.getInstance().fetchConfig(RuntimeEnvironment.getApplication());
            long end = System.currentTimeMillis() + 5000;
            while ((latest.get() == null || latest.get().getGameEntranceBeans().size() < 2)
                    && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
            }

            List<GameInfo> entries = latest.get().getGameEntranceBeans();
            assertEquals(2, entries.size());
            assertEquals("lightning", entries.get(0).getNewGameIdValue());
            assertEquals("https://games.test/lightning", entries.get(0).getLaunchUrl());
            assertEquals("Frog Jump", entries.get(1).getGameTitle());
            assertEquals(50, entries.get(1).getGameCredit());
            assertTrue(entries.get(1).isNewGame());
        } finally {
            server.shutdown();
        }
    }
}
