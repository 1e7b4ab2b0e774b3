/*
 * Holds integer action ids for the notification on/off switches, a second set of ids that overlaps
 * the first, and string keys for the notification channel and for intent extras.
 */
package SyroVex;

public class NotificationConstants {
    public static final int ACTION_1 = 1;
    public static final int ACTION_2 = 2;
    public static final int ACTION_3 = 3;
    public static final int ACTION_4 = 4;
    public static final int ACTION_5 = 5;
    public static final int ACTION_6 = 6;
    public static final int ACTION_7 = 7;
    public static final int ACTION_8 = 8;


    /**
     * These repeat the values 1 to 4, so each _B id equals the ACTION id with the same number.
     */
    public static final int ACTION_1_B = 1;
    public static final int ACTION_2_B = 2;
    public static final int ACTION_3_B = 3;
    public static final int ACTION_4_B = 4;

    /**
     * NotificationHelper.postNotification uses this id and name when it creates its channel on API
     * 26 and up.
     */
    public final static String CHANNEL_ID = "channel_id_google";
    public final static String CHANNEL_NAME = "channel_name_google";

    public final static String EXTRA_INVITE = "fcm_invite_extra";
    public final static String EXTRA_ACTIVITY = "fcm_activity_extra";

}
