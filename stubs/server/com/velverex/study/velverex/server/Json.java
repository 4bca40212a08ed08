// Stand-in for the education app's backend server: not available; JSON helpers of the stand-in.
package com.velverex.study.velverex.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/** Gson setup, map building and date text shared by the stand-in server's parts. */
final class Json {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Json() {
    }

    /** A JSON object from alternating keys and values, in order. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The {"time": ms} form the app reads dates in; null for 0. */
    static Map<String, Object> time(long ms) {
        return ms == 0 ? null : map("time", ms);
    }

    static String date(long ms) {
        return ms == 0 ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }
}
