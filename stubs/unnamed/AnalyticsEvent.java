// Stand-in for a piece of the Cobub Razor analytics SDK (UmsAgent) that the copies in unnamed/ call: not served; plain replacement.
package unnamed;

/** One custom event. */
public class AnalyticsEvent {
    private final String time;
    private final String version;
    private final String event_id;
    private final String appkey;
    private final String activity;
    private final String label;
    private final int acc;

    public AnalyticsEvent(String time, String version, String eventId, String appkey, String activity,
                          String label, int acc) {
        this.time = time;
        this.version = version;
        this.event_id = eventId;
        this.appkey = appkey;
        this.activity = activity;
        this.label = label;
        this.acc = acc;
    }

    public String getTime() {
        return time;
    }

    public String getVersion() {
        return version;
    }

    public String getEvent_id() {
        return event_id;
    }

    public String getAppkey() {
        return appkey;
    }

    public String getActivity() {
        return activity;
    }

    public String getLabel() {
        return label;
    }

    public int getAcc() {
        return acc;
    }
}
