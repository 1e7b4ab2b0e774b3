package RoundLettersFraction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The playerVars the player page passes to the IFrame player. toString gives them as JSON.
 */
public class PlayerOptions {

    private final JSONObject playerVars;

    private PlayerOptions(JSONObject playerVars) {
        this.playerVars = playerVars;
    }

    /**
     * No player chrome (the app draws its own controls), inline playback, no related videos,
     * no annotations, and the JS API on.
     */
    public static PlayerOptions getDefault() {
        JSONObject vars = new JSONObject();
        try {
            vars.put("autoplay", 0);
            vars.put("controls", 0);
            vars.put("enablejsapi", 1);
            vars.put("fs", 0);
            vars.put("rel", 0);
            vars.put("iv_load_policy", 3);
            vars.put("modestbranding", 1);
            vars.put("playsinline", 1);
            vars.put("cc_load_policy", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new PlayerOptions(vars);
    }

    @Override
    public String toString() {
        return playerVars.toString();
    }
}
