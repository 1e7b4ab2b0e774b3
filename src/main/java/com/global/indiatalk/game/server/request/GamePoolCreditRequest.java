/*
 * Holds a game id and a date in a BaseRequest subclass with no constructor arguments, so both stay
 * null until their setters are called.
 */
package com.global.indiatalk.game.server.request;

import com.bribeza.base.network.BaseRequest;

public class GamePoolCreditRequest extends BaseRequest {

    private String game_id;
    private String date;

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
