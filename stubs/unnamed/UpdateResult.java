// Stand-in for a piece of the Cobub Razor analytics SDK (UmsAgent) that the copies in unnamed/ call: not served; plain replacement.
package unnamed;

/** Reply of an update check. */
public class UpdateResult {
    public int flag;
    public String msg;
    public boolean hasNewVersion;
    public boolean optionalUpdate;
    public String newVersion;
    public String title;
    public String desc;
    public String updateUrl;

    public UpdateResult() {
    }
}
