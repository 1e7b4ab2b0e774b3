/*
 * Holds shared integer codes and string keys. The codes form groups: 1000 to 1009 plus 1999; 2001
 * to 2008; 2101 and 2102; 3000 and 3006. The strings name intent actions and extra keys. CODE_1000
 * and CODE_3000 have the same values as WheelHandler's MSG_INVALIDATE and MSG_ON_ITEM_SELECTED, so
 * the two sets cannot be told apart by value.
 */
package SolbeRa;

public class Constants {

    /**
     * These ten codes run in order, one apart; CODE_1999 stands outside this group.
     */
    public static final int CODE_1000 = 1000;
    public static final int CODE_1001 = 1001;
    public static final int CODE_1002 = 1002;
    public static final int CODE_1003 = 1003;
    public static final int CODE_1004 = 1004;
    public static final int CODE_1005 = 1005;
    public static final int CODE_1006 = 1006;
    public static final int CODE_1007 = 1007;

    public static final int CODE_1008 = 1008;

    public static final int CODE_1009 = 1009;
    public static final int CODE_1999 = 1999;

    /**
     * These eight codes run in order from 2001; 2101 and 2102 form a separate pair.
     */
    public static final int CODE_2001 = 2001;

    public static final int CODE_2002 = 2002;

    public static final int CODE_2003 = 2003;

    public static final int CODE_2004 = 2004;

    public static final int CODE_2005 = 2005;

    public static final int CODE_2006 = 2006;

    public static final int CODE_2007 = 2007;

    public static final int CODE_2008 = 2008;

    public static final int CODE_3000 = 3000;

    public static final int CODE_2101 = 2101;

    public static final int CODE_2102 = 2102;

    public static final int CODE_3006 = 3006;

    // fcm intent
    public static final String ACTION_FROM_FCM = "action_from_fcm";
    public static final String ACTION_FCM_NEW_MESSAGE = "action_fcm_new_message";
    public static final String ACTION_FCM_NEW_TITLE = "action_fcm_new_title";
    public static final String ACTION_FCM_NOTIFICATION = "action_fcm_notification";

    /**
     * Both keys share the "sp_key_short_home_key_is_" prefix and differ only in their endings.
     */
    public static final String KEY_SHORT_HOME_ENTER_HOME = "sp_key_short_home_key_is_enter_home";

    public static final String KEY_SHORT_HOME_SPAN_2_DAY = "sp_key_short_home_key_is_span_2_day";

    /**
     * KEY_EXTRA_ACTION_FROM differs from this key only by its "_from" ending, so the two name
     * separate extras.
     */
    public static final String KEY_EXTRA_ACTION = "key_extra_action";

    public static final String KEY_EXTRA_ACTION_FROM = "key_extra_action_from";

    public static final String KEY_EXTRA_CALLEE_DIAL_FROM_SYSTEM_CONTACT = "key_extra_callee_dial_from_system_contact";

}
