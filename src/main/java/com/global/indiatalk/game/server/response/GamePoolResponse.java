/*
 * Holds a single reward value, kept as a string rather than a number.
 */
package com.global.indiatalk.game.server.response;

public class GamePoolResponse {

    private String reward;

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }
}
