/*
 * Holds the values for one card: credit, peek, a drawable id and a color id. Every field starts at
 * -1 until it is set, the same not-set marker that LuckyCardView.setBg and setCredit check for.
 */
package com.global.indiatalk.luckycard.widget;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

public class LuckyCardInfo {

    private int peek = -1;
    private int credit = -1;
    @DrawableRes
    private int bgRes = -1;
    @ColorRes
    private int colorRes = -1;

    public LuckyCardInfo() {
    }

    /**
     * Argument order differs from field order: credit comes first and peek last.
     */
    public LuckyCardInfo(int credit, @DrawableRes int bgRes, @ColorRes int colorRes, int peek) {
        this.credit = credit;
        this.bgRes = bgRes;
        this.colorRes = colorRes;
        this.peek = peek;
    }

    public void setPeek(int peek) {
        this.peek = peek;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public void setBgRes(int bgRes) {
        this.bgRes = bgRes;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    @ColorRes
    public int getColorRes() {
        return colorRes;
    }

    public int getCredit() {
        return credit;
    }

    @DrawableRes
    public int getBgRes() {
        return bgRes;
    }

    public int getPeek() {
        return peek;
    }
}
