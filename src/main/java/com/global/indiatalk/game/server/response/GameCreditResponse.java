/*
 * Holds a long reward and an islimit flag behind plain accessors; a new instance starts at zero
 * and false.
 */
package com.global.indiatalk.game.server.response;

public class GameCreditResponse {

    private boolean islimit;
    private long reward;

    public boolean isIslimit() {
        return islimit;
    }

    public void setIslimit(boolean islimit) {
        this.islimit = islimit;
    }

    public long getReward() {
        return reward;
    }

    public void setReward(long reward) {
        this.reward = reward;
    }
}
