// Stand-in for a piece of the Cobub Razor analytics SDK (UmsAgent) that the copies in unnamed/ call: not served; plain replacement.
package unnamed;

/** Receives the result of UpdateChecker.postCheckUpdateInfo on the UI thread. */
public interface UpdateCallback {
    void onUpdateResult(UpdateResult result);
}
