// Stand-in for a piece of the Cobub Razor analytics SDK (UmsAgent) that the copies in unnamed/ call: not served; plain replacement.
package unnamed;

/** Parameters of an update check. */
public class UpdateInfo {
    public String currentVersion;
    public String appKey;
    public String appId;
    public String channel;
    public String lang;
}
