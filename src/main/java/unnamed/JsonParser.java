/*
 * Turns a JSON string into an HttpResult: the flag becomes true only when "flag" parses to a
 * positive integer, and msg copies "msg".
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {
    public static HttpResult parse(String json) {
        HttpResult item = new HttpResult();
        try {
            JSONObject jobj = new JSONObject(json);
            int flag;
            // "flag" must be an integer in text form: "1" gives true, while "0" or "-5" give
            // false.
            flag = Integer.parseInt(jobj.getString("flag"));
            if (flag > 0) {
                item.setFlag(true);
            } else {
                item.setFlag(false);
            }
            item.setMsg(jobj.getString("msg"));
        } catch (JSONException e) {
            AppInfo.printLog("JSONParser", e.toString());
        } catch (NumberFormatException e) {
            AppInfo.printLog("JSONParser", e.toString());
        } catch (Exception e) {
            AppInfo.printLog("JSONParser", e.toString());
        }
        return item;
    }
}
