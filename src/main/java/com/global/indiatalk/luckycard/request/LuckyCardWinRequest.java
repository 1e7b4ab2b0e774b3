/*
 * Carries one lucky card result to the server as three integers, which Gson writes under the keys
 * card, cost and peek. The private no-argument constructor lets Gson build instances, while
 * callers must pass all three values.
 */
package com.global.indiatalk.luckycard.request;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

/**
 * 抽卡结果上传
 */
public class LuckyCardWinRequest extends BaseRequest {

    @SerializedName("card")
    private int card;

    @SerializedName("cost")
    private int cost;

    @SerializedName("peek")
    private int peek;

    private LuckyCardWinRequest() {
    }

    /**
     * Arguments come in the same order as the serialized keys: card, cost, peek.
     */
    public LuckyCardWinRequest(int card, int cost, int peek) {
        this.card = card;
        this.cost = cost;
        this.peek = peek;
    }

    public int getCard() {
        return card;
    }

    public int getPeek() {
        return peek;
    }

    public void setCard(int card) {
        this.card = card;
    }

    public void setPeek(int peek) {
        this.peek = peek;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public int getCost() {
        return cost;
    }
}
