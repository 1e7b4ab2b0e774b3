/*
 * Holds three ints, count, reward and total_count, behind plain accessors. The class relates none
 * of them to another, and all start at zero.
 */
package com.global.indiatalk.game.server.response;

public class GameScoreResponse  {

    private int count;
    private int reward;
    private int total_count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
