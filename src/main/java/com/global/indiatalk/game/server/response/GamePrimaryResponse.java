/*
 * Holds three strings, uid, gameId and webToken, each behind a plain getter and setter with no
 * checks; a new instance has all three null until set.
 */
package com.global.indiatalk.game.server.response;

public class GamePrimaryResponse {

    private String uid;
    private String gameId;
    private String webToken;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getWebToken() {
        return webToken;
    }

    public void setWebToken(String webToken) {
        this.webToken = webToken;
    }
}
