/*
 * Carries a game id, a score and an extra_second flag in a BaseRequest subclass. Nothing is set at
 * construction, so unset fields keep Java defaults: null, zero and false.
 */
package com.global.indiatalk.game.server.request;

import com.bribeza.base.network.BaseRequest;

public class ScoreRequest extends BaseRequest {

    private String game_id;
    private boolean extra_second;
    private int score;

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public boolean isExtra_second() {
        return extra_second;
    }

    public void setExtra_second(boolean extra_second) {
        this.extra_second = extra_second;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
