/*
 * Holds shared client settings and codes: the mutable static flags enabled, timeoutMs and token,
 * fixed endpoint paths, and numeric result codes. The mutable fields are public, so any class can
 * change them. LOCK is a shared monitor object for callers to synchronize on.
 */
package unnamed;

public class ApiConstants {
    public static boolean enabled = true;
    /**
     * In milliseconds; 30000 is 30 seconds.
     */
    public static long timeoutMs = 30000L;
    public static final String POST_EVENT_PATH = "/postEvent";
    public static final String POST_ERROR_LOG_PATH = "/postErrorLog";
    public static final String POST_CLIENT_DATA_PATH = "/postClientData";
    public static final String POST_ACTIVITY_LOG_PATH = "/postActivityLog";
    public static final String POST_ALL_LOGS_PATH = "/postAllLogs";
    public static final String CHECK_UPDATE_PATH = "/checkUpdate";
    public static final int CODE_UNAUTHORIZED = 1003;
    public static final int CODE_FORBIDDEN = 1008;
    /**
     * The negative codes stand apart from 0 and the positive codes in the 1003 to 1011 range.
     */
    public static final int CODE_NETWORK_ERROR = -999;
    public static final int CODE_TIMEOUT = -3;
    public static final int CODE_PARAM_ERROR = 1009;
    public static final int CODE_SERVER_ERROR = 1010;
    public static final int CODE_UPDATE_REQUIRED = 1011;
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_LOGIN_EXPIRED = 1004;
    public static final Object LOCK = new Object();
    public static String token = "";
}
