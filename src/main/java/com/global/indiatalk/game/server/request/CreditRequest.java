/*
 * Holds a game id and a date as plain strings in a BaseRequest subclass; the constructor sets both
 * together, and either can be replaced later by its setter.
 */
package com.global.indiatalk.game.server.request;

import com.bribeza.base.network.BaseRequest;

public class CreditRequest extends BaseRequest {

    private String date;
    private String game_id;

    public CreditRequest(String gameId, String date) {
        this.game_id = gameId;
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }
}
