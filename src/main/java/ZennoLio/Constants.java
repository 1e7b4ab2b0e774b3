/*
 * Holds integer codes and timing values as static final primitives set from literals. Java copies
 * such compile-time constants into every class that uses them, so those classes must be recompiled
 * when a value here changes. Codes of one kind share a numeric block: errors in the 900000s, sort
 * orders in the 100000s, filters in the 110000s, directions in the 140000s, tabs in the 300000s
 * and roles in the 400000s.
 */
package ZennoLio;

public class Constants {
    public static final int ERROR_SERVER = 900002;
    public static final int ERROR_AUTH = 900003;
    public static final int ERROR_NETWORK = 900001;
    public static final int ROLE_GUEST = 400002;
    public static final int CATEGORY_DEFAULT_CHEST = 700000;
    public static final int DIRECTION_DOWN = 140001;
    public static final int LIST_TYPE_ALL = 130000;
    public static final int TAB_CATEGORY = 300006;
    public static final int REQUEST_PAGE_FIRST = 100000;
    public static final int TAB_FREE = 300004;
    /**
     * SORT_DEFAULT and SORT_BY_TIME share 100001, and SORT_BY_RATING and SORT_BY_PLAYERS share
     * 100002. Comparing values cannot tell either pair apart, and a switch cannot list both
     * members of a pair as separate cases.
     */
    public static final int SORT_DEFAULT = 100001;
    public static final int SORT_BY_TIME = 100001;
    public static final int SORT_BY_RATING = 100002;
    public static final int SORT_BY_PLAYERS = 100002;
    public static final int SORT_BY_CREDIT = 100005;
    public static final int SORT_BY_NAME = 100006;
    public static final int SORT_BY_HOT = 100009;
    public static final int SORT_BY_NEW = 100011;
    public static final int FILTER_ALL = 110000;
    public static final int FILTER_ONLINE = 110001;
    public static final int FILTER_OFFLINE = 110002;
    public static final int FILTER_FREE = 110004;
    public static final int FILTER_PAID = 110006;
    public static final int FILTER_NEW = 110009;
    public static final int LIST_TYPE_HOT = 130001;
    public static final int DIRECTION_UP = 140000;
    public static final int DIRECTION_LEFT = 140002;
    public static final int SCOPE_LOCAL = 150000;
    public static final int SCOPE_GLOBAL = 150001;
    public static final int PRICE_FREE = 200000;
    public static final int PRICE_LOW = 200001;
    public static final int PRICE_HIGH = 200002;
    /**
     * The STATUS codes sit in the same 200000 block as the PRICE codes but use distinct values, so
     * no status equals any price.
     */
    public static final int STATUS_PENDING = 200005;
    public static final int STATUS_DONE = 200006;
    public static final int STATUS_FAILED = 200009;
    public static final int STATUS_CANCELLED = 200011;
    public static final int ROLE_USER = 400000;
    public static final int ROLE_ADMIN = 400001;
    /**
     * Counts milliseconds, as does DELAY_LONG_MS below at 1000 ms, twice this delay.
     */
    public static final int DELAY_SHORT_MS = 500;
    public static final int LIMIT_LARGE = 500000;
    public static final int LIMIT_SMALL = 500001;
    public static final int CODE_SUCCESS = 600000;
    public static final int CODE_FAILURE = 600001;
    public static final int CATEGORY_EXTRA = 700001;
    public static final int DELAY_LONG_MS = 1000;
    public static final int MULTIPLIER_DOUBLE = 2;
    /**
     * This is the only long here: 60000L ms is 60 seconds, and storing it in an int needs an
     * explicit cast.
     */
    public static final long TIMEOUT_MS = 60000L;
    public static final int ERROR_UNKNOWN = 900000;
    public static final int ERROR_CANCELLED = 900005;
    public static final int TAB_HOME = 300000;
    public static final int TAB_HOT = 300001;
    public static final int TAB_NEW = 300002;
    public static final int TAB_SEARCH = 300009;

}
