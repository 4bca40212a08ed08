// Stand-in for a piece of the Cobub Razor analytics SDK (UmsAgent) that the copies in unnamed/ call: not served; plain replacement.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Posts a JSON body (blocking); call it off the main thread. */
public class HttpPoster {
    public static HttpResult post(String url, String json) {
        HttpResult result = new HttpResult();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout((int) ApiConstants.timeoutMs);
            conn.setReadTimeout((int) ApiConstants.timeoutMs);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = conn.getOutputStream();
            try {
                out.write(json.getBytes("UTF-8"));
            } finally {
                out.close();
            }
            int code = conn.getResponseCode();
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            String body = in == null ? "" : read(in);
            result.setFlag(code == HttpURLConnection.HTTP_OK);
            result.setMsg(code == HttpURLConnection.HTTP_OK ? body : "HTTP " + code + " " + body);
        } catch (IOException | IllegalArgumentException e) {
            result.setFlag(false);
            result.setMsg(String.valueOf(e));
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return result;
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
