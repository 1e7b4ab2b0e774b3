/*
 * Reports lucky-card and lucky-spin activity as two analytics events. Each of the three card
 * methods sends ud_lucky_card with the source under ud_open_source, then adds a show flag, a play
 * result with a time, or an action. reportLuckySpin instead sends ud_lucky_spin under a different
 * pair of keys, open_source and spin_action. Each call builds a fresh Bundle, and no state is
 * shared between calls.
 */
package com.global.indiatalk.common.report.biz;

import com.bribeza.base.report.AppEventReporter;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class LuckyCardReport {

    /**
     * KEY_OPEN_SOURCE and KEY_SPIN_ACTION are used only by reportLuckySpin, so spin events and
     * card events label their source under different keys.
     */
    public static class LuckyCardKeys extends FenvoRo.Analytics.Param {
        public static final String KEY_SOURCE = "ud_open_source"; // PlaySource
        public static final String KEY_PLAY_RESULT = "ud_play_result"; // PlayResult
        public static final String KEY_PLAY_ACTION = "ud_play_action";
        public static final String KEY_CARD_SHOW = "ud_lucky_card_show";


        static final String KEY_OPEN_SOURCE = "open_source";
        static final String KEY_SPIN_ACTION = "spin_action";

        static final String KEY_PLAY_INFO = "ud_play_info";
    }

    /**
     * Empty private base that the value holders extend; it adds no members.
     */
    private abstract static class LuckyBase {}

    public static class PlaySource extends LuckyBase {
        public static final int VALUE_1 = 1;
        public static final int VALUE_2 = 2;
        public static final int VALUE_3 = 3;
        public static final int VALUE_4 = 4;
        public static final int VALUE_5 = 5;
        public static final int VALUE_6 = 6;
    }

    public static class PlayResult extends LuckyBase {
        public static final int VALUE_1 = 1;
        public static final int VALUE_2 = 2;
        public static final int VALUE_3 = 3;
        public static final int VALUE_4 = 4;
        public static final int VALUE_5 = 5;
        public static final int VALUE_6 = 6;
        public static final int VALUE_7 = 7;
    }

    public static class PlayMode extends LuckyBase { // PlayMode
        public static final int VALUE_0 = 0;
        public static final int VALUE_1 = 1;
    }

    /**
     * VALUE_1 is what reportLuckyCardShow writes under KEY_CARD_SHOW, and it is the only value
     * defined here.
     */
    public static class PlayState extends  LuckyBase{
        static final int VALUE_1 = 1;
    }

    public static void reportLuckyCardShow(@NonNull Context context, int source) {
        Bundle bundle = new Bundle();
        bundle.putInt(LuckyCardKeys.KEY_SOURCE, source);
        bundle.putInt(LuckyCardKeys.KEY_CARD_SHOW, PlayState.VALUE_1);
        AppEventReporter.logEvent(context, "ud_lucky_card", bundle);
    }

    /**
     * The time argument is stored under ud_play_info, not under a time-named key. The show flag is
     * not set, so show and play events are told apart by which keys are present.
     */
    public static void reportLuckyCardPlay(@NonNull Context context, int source, int result, int time) {
        Bundle bundle = new Bundle();
        bundle.putInt(LuckyCardKeys.KEY_SOURCE, source);
        bundle.putInt(LuckyCardKeys.KEY_PLAY_RESULT, result);
        bundle.putInt(LuckyCardKeys.KEY_PLAY_INFO, time);
        AppEventReporter.logEvent(context, "ud_lucky_card", bundle);
    }

    /**
     * Carries only source and action; the action int is not checked against any value set.
     */
    public static void reportLuckyCardAction(@NonNull Context context, int source, int action) {
        Bundle bundle = new Bundle();
        bundle.putInt(LuckyCardKeys.KEY_SOURCE, source);
        bundle.putInt(LuckyCardKeys.KEY_PLAY_ACTION, action);
        AppEventReporter.logEvent(context, "ud_lucky_card", bundle);
    }

    public static void reportLuckySpin(@NonNull Context context, int source, int action) {
        Bundle bundle = new Bundle();
        bundle.putInt(LuckyCardKeys.KEY_OPEN_SOURCE, source);
        bundle.putInt(LuckyCardKeys.KEY_SPIN_ACTION, action);
        AppEventReporter.logEvent(context, "ud_lucky_spin", bundle);
    }
}
