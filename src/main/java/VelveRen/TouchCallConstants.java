/*
 * Fixed name, id and notification id for the TouchCall notification channel.
 */
package VelveRen;

public class TouchCallConstants {

    public static final String CHANNEL_NAME = "TouchCall Notification";

    public static final String CHANNEL_ID = "touch_call_channel_01";

    public static final int NOTIFICATION_ID = 11;

}
