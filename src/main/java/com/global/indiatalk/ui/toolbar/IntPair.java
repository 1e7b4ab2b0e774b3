/*
 * Holds two ints fixed at construction and exposes them through getters, with no setters.
 */
package com.global.indiatalk.ui.toolbar;

public class IntPair {
    private int first;
    private int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }

}
