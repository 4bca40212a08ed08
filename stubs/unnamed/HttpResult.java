// Stand-in for a piece of the Cobub Razor analytics SDK (UmsAgent) that the copies in unnamed/ call: not served; plain replacement.
package unnamed;

/** Result of an analytics post: flag = HTTP 200, msg = response body or error text. */
public class HttpResult {
    private boolean flag;
    private String msg = "";

    public HttpResult() {
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
