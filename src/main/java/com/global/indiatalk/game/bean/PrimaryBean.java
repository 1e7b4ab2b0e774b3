/*
 * Plain mutable holder for three strings: a web token, a user id and a game id. Each is read and
 * written through its own getter and setter, with no checks.
 */
package com.global.indiatalk.game.bean;

public class PrimaryBean {

    private String webToken;
    private String uid;

    private String gameId;

    public String getGameId() {
        return gameId;
    }

    public String getUid() {
        return uid;
    }

    public String getWebToken() {
        return webToken;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWebToken(String webToken) {
        this.webToken = webToken;
    }

}
