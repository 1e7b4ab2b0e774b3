/*
 * Holds one prize result: the credits won, the play_video flag and next_after, with plain getters,
 * setters and a toString that prints all three.
 */
package com.global.indiatalk.turntable.bean;

public class TurntablePrizeBean {

    /**
     * credits and next_after are Integer and stay null unless set, while play_video is a primitive
     * that defaults to false.
     */
    private Integer credits;
    private boolean play_video;
    private Integer next_after;

    public Integer getCredits() {
        return credits;
    }

    public Integer getNext_after() {
        return next_after;
    }

    public boolean isPlay_video() {
        return play_video;
    }

    public void setCredits(Integer credits) {
        this.credits = credits;
    }

    public void setNext_after(Integer next_after) {
        this.next_after = next_after;
    }

    public void setPlay_video(boolean play_video) {
        this.play_video = play_video;
    }

    @Override
    public String toString() {
        return "TurntablePrizeBean{" +
                "credits=" + credits +
                ", play_video=" + play_video +
                ", next_after=" + next_after +
                '}';
    }
}
