// Stand-in for a piece of the Cobub Razor analytics SDK (UmsAgent) that the copies in unnamed/ call: not served; plain replacement.
package unnamed;

/** Result of UpdateChecker.postCheckUpdateInfoNew. */
public interface UpdateCheckListener {
    void onCheckFail(int code, String msg);

    void onCheckSuccess(UpdateResult result);
}
