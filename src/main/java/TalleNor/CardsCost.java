/*
 * Gson-mapped pair of an integer cost and a list of integers, read from JSON keys "cost" and
 * "cards"; cards stays null if the key is absent.
 */
package TalleNor;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardsCost {

    @SerializedName("cost")
    private int cost;

    public void setCost(int cost) {
        this.cost = cost;
    }

    @SerializedName("cards")
    private List<Integer> cards;

    public void setCards(List<Integer> cards) {
        this.cards = cards;
    }

    public int getCost() {
        return cost;
    }

    public List<Integer> getCards() {
        return cards;
    }
}
