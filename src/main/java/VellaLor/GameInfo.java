/*
 * Describes one game as Gson maps it from ten JSON keys. The setters and getters are plain, except
 * for two numeric getters that substitute defaults. getGamePlayerNum and getGameCredit treat 0 as
 * missing, replace it with a fixed number and store that number back, so the object changes on its
 * first read. getNewGameIdValue is the only reader of gameId.
 */
package VellaLor;

import com.google.gson.annotations.SerializedName;

public class GameInfo {
    @SerializedName("game_id")
    private String gameId;
    @SerializedName("game_title")
    private String gameTitle;
    @SerializedName("game_icon_url")
    private String gameIconUrl;
    @SerializedName("is_new_game")
    private boolean isNewGame;
    @SerializedName("game_desc")
    private String gameDesc;
    @SerializedName("game_rating")
    private float gameRating;
    @SerializedName("game_img_url")
    private String gameImgUrl;

    @SerializedName("game_player_num")
    private int gamePlayerNum;
    @SerializedName("game_credit")
    private int gameCredit;
    @SerializedName("launch_url")
    private String launchUrl;

    /**
     * Example: JSON without game_player_num, or a call to setGamePlayerNum(0), leaves the field at
     * 0. The first call here sets it to 20000 and returns that, and Gson serializing the object
     * afterwards writes 20000 rather than 0. A true zero is never returned.
     */
    public int getGamePlayerNum() {
        if (gamePlayerNum == 0) {
            gamePlayerNum = 20000;
        }
        return gamePlayerNum;
    }

    /**
     * Follows the same rule as the player count: 0 becomes 300 and is saved. So this getter never
     * returns 0, while negative values pass through unchanged.
     */
    public int getGameCredit() {
        if (gameCredit == 0) {
            gameCredit = 300;
        }
        return gameCredit;
    }

    public void setLaunchUrl(String launchUrl) {
        this.launchUrl = launchUrl;
    }

    public String getNewGameIdValue() {
        return gameId;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    public String getGameIconUrl() {
        return gameIconUrl;
    }

    public void setGameIconUrl(String gameIconUrl) {
        this.gameIconUrl = gameIconUrl;
    }

    public void setNewGame(boolean newGame) {
        this.isNewGame = newGame;
    }

    public String getGameDesc() {
        return gameDesc;
    }

    public String getGameImgUrl() {
        return gameImgUrl;
    }

    public boolean isNewGame() {
        return isNewGame;
    }

    public void setGamePlayerNum(int gamePlayerNum) {
        this.gamePlayerNum = gamePlayerNum;
    }

    public void setGameCredit(int gameCredit) {
        this.gameCredit = gameCredit;
    }

    public float getGameRating() {
        return gameRating;
    }

    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }

    public void setGameRating(float gameRating) {
        this.gameRating = gameRating;
    }

    public void setGameImgUrl(String gameImgUrl) {
        this.gameImgUrl = gameImgUrl;
    }

    public void setGameDesc(String gameDesc) {
        this.gameDesc = gameDesc;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getLaunchUrl() {
        return launchUrl;
    }
}
