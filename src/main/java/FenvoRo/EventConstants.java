/*
 * Holds string constants naming events, grouped in the nested Names class. Each value is lowercase
 * with underscores, and there is no logic or state.
 */
package FenvoRo;

public class EventConstants {

  /**
   * name the events
   */
  public static class Names {
    public static final String INVITE_REMIND = "invite_remind";
    public static final String CONTACT_LIST = "contact_list";
    public static final String INSTALL_REWARD = "install_reward";
    public static final String CREDIT_CAT_HOME = "credit_cat_home";
    public static final String PROMO_CODE = "promo_code";
    public static final String CHRISTMAS = "christmas";
    public static final String SIDEBAR = "sidebar";
    public static final String CREDIT_TAB = "credit_tab";
    public static final String CONTACT_DETAIL = "contact_detail";
    public static final String INVITE_SUCCESS_DIALOG = "invite_success_dialog";
    public static final String CREDIT_RESULT = "credit_result";
    public static final String VIDEO_EVENT = "video_event";
    /**
     * Holds the same string as CREDIT_RESULT, so comparing by value cannot tell the two apart and
     * either constant yields one event name.
     */
    public static final String CREDIT_RESULT_2 = "credit_result";
  }
}
