// Stand-in for the meeting module's cloud account server: not available; these routes answer its
// HttpRequest / AnalysisRequest calls from in-memory accounts and rooms.
package com.velverex.study.velverex.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import com.velverex.study.velverex.server.BackendServer.Raw;
import com.velverex.study.velverex.server.BackendServer.Req;

/**
 * Cloud accounts (phone + password), verification codes sent to phones, bearer tokens, QQ/WeChat
 * bindings, cloud rooms and the latest client version. Paths are ServerConfig's, under the base URL.
 */
public final class CloudRoutes {
    /** Seeded cloud account and its room. */
    public static final String USER = "13800000000", PASSWORD = "123456";
    /**
     * Seeded room id; rooms made through POST open/rooms are numbered from the next id up, so the
     * first is 8002.
     */
    public static final long ROOM_ID = 8001;

    /**
     * Its public fields are what open/users/current writes under "userInfo", since the reply map
     * is turned into JSON with Json.GSON.
     */
    public static final class Account {
        public String userId, userName, password, userLevel = "1";
        public int companyId = 1;
    }

    /**
     * Used for its store lock and for url(). exchange runs every route while holding sv.store, and
     * each test hook below takes the same lock, so all the maps here are read and written under
     * that one monitor.
     */
    private final BackendServer sv;
    private final Random random = new Random();
    /**
     * Phone to the last code sent to it. A new request replaces the old code, and a successful
     * register removes it, so each code works once.
     */
    private final Map<String, String> codes = new HashMap<>();
    /**
     * Phone to account, kept in insertion order; userId comes from this map's size, so the seeded
     * account is "c1".
     */
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    /**
     * Token to account. Entries are only added here, so an issued token keeps working while the
     * server runs, whatever expires_in says.
     */
    private final Map<String, Account> tokens = new HashMap<>();
    /** openid -> userId */
    private final Map<String, String> bindings = new HashMap<>();
    /**
     * Room id to room map. Insertion order is the order open/rooms lists them in.
     */
    private final Map<Long, Map<String, Object>> rooms = new LinkedHashMap<>();
    private long nextRoomId = ROOM_ID + 1;
    /** Device records sent by clients entering a meeting (analysis/v1/clients/devices). */
    private final List<JsonObject> devices = new ArrayList<>();
    /**
     * latestVersion stays null until release(), and while it is null update() reports no new
     * version.
     */
    private String latestVersion, updatePath;
    private boolean mustUpdate;
    private byte[] apk;

    /**
     * Runs inside BackendServer's constructor after Routes.register(). route() is a plain map put,
     * so a path registered here replaces one Routes registered under the same key.
     */
    CloudRoutes(BackendServer sv) {
        this.sv = sv;
        addAccount(USER, PASSWORD);
        rooms.put(ROOM_ID, Json.map("roomId", ROOM_ID, "roomName", "Cloud Room", "curUserCount", 0, "maxUserCount", 20,
                "userRight", 1, "verifyMode", 1, "regUserAttendURL", "https://meeting.invalid/join?roomid=" + ROOM_ID,
                "nonRegUserAttendURL", "https://meeting.invalid/guest?roomid=" + ROOM_ID));
        sv.route("open/users/verify-code", this::verifyCode);
        sv.route("open/users/A2", this::register);
        sv.route("oauth2/token", this::token);
        // Needs "Authorization: Bearer <token>"; without a known token the reply is HTTP 403
        // through a Raw body.
        sv.route("open/users/current", r -> {
            Account a = caller(r);
            return a == null ? status(403, Json.map("error", "unauthorized")) : Json.map("userInfo", a);
        });
        // Takes no token. It links openid to an existing userId, and binding the same openid again
        // replaces the earlier link.
        sv.route("open/users/binding", r -> {
            Account a = byId(r.s("userId"));
            if (a == null || empty(r.s("openid"))) return status(400, Json.map("error", "invalid"));
            bindings.put(r.s("openid"), a.userId);
            return Json.map("resCode", 1, "resMessage", "success");
        });
        // GET matches the keyword as a substring of the name or the id, so "80" finds room 8001
        // and an empty keyword finds all. "size" caps the count (default 100).
        sv.route("open/rooms", r -> {
            if ("POST".equals(r.method)) return addRoom(r);
            String kw = r.s("keyword", "");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> room : rooms.values()) {
                if (list.size() < r.i("size", 100) && (String.valueOf(room.get("roomName")).contains(kw)
                        || String.valueOf(room.get("roomId")).contains(kw))) list.add(room);
            }
            return Json.map("roomList", list);
        });
        // exchange falls back to the first path segment plus "/" when no exact route matches, so
        // open/rooms/8001 lands here. A null reply from room() becomes a 404 JSON answer.
        sv.route("open/", this::room); // open/rooms/{id}, open/rooms/pre/{id}
        sv.route("analysis/v1/clients/devices", r -> {
            // A body that is not a JSON object throws here, and exchange then answers fail(...)
            // with code "-1".
            JsonObject body = new JsonParser().parse(r.body).getAsJsonObject();
            if (!body.has("device") || !body.get("device").isJsonObject()) return Json.map("flag", 0, "msg", "device required");
            devices.add(body.getAsJsonObject("device"));
            return Json.map("flag", 1, "msg", "ok");
        });
        // The same check from two paths: checkUpdate carries its JSON in the form field "content",
        // fmapi/checkUpdate in the raw body.
        sv.route("checkUpdate", r -> update(new JsonParser().parse(r.s("content", "{}")).getAsJsonObject()));
        sv.route("fmapi/checkUpdate", r -> update(new JsonParser().parse(r.body).getAsJsonObject()));
        // Only the exact path set by release() is served; any other apk/ path gives null and so
        // 404. exchange adds Range handling because the reply is Raw.
        sv.route("apk/", r -> apk != null && r.path.equals(updatePath) ? new Raw("application/vnd.android.package-archive", apk) : null);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * Plain map replies always go out as 200; wrapping the JSON in Raw lets exchange send the
     * given status instead.
     */
    private static Raw status(int code, Object json) {
        Raw raw = new Raw("application/json; charset=utf-8", Json.GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        raw.status = code;
        return raw;
    }

    private Account addAccount(String phone, String password) {
        Account a = new Account();
        // Count plus one: the first registered phone after the seed gets "c2". register rejects
        // known phones, so no existing entry is overwritten.
        a.userId = "c" + (accounts.size() + 1);
        a.userName = phone;
        a.password = password;
        accounts.put(phone, a);
        return a;
    }

    private Account byId(String userId) {
        for (Account a : accounts.values()) if (a.userId.equals(userId)) return a;
        return null;
    }

    private Account caller(Req r) {
        // "Bearer " is 7 characters; a missing header, another scheme or an unknown token all give
        // null.
        return r.auth == null || !r.auth.startsWith("Bearer ") ? null : tokens.get(r.auth.substring(7));
    }

    private Object verifyCode(Req r) {
        String phone = r.s("phone");
        if (empty(phone)) return Json.map("resCode", -1, "resMessage", "phone required");
        // Zero-padded to six digits: 42 becomes "000042".
        codes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return Json.map("resCode", 1, "resMessage", "success");
    }

    /** Register: the password field carries the code sent to the phone; it becomes the account's password. */
    private Object register(Req r) {
        String phone = r.s("phone"), code = r.s("password");
        // The phone is checked for an existing account before the code, so a registered phone is
        // refused even with a right code.
        if (accounts.containsKey(phone)) {
            return Json.map("resCode", -999, "resMessage", "exists", "errorInfo", Json.map("verifyCodeMsg", "phone already registered"));
        }
        // A phone never sent a code has no entry, so codes.get gives null and every code is
        // refused.
        if (code == null || !code.equals(codes.get(phone))) {
            return Json.map("resCode", -999, "resMessage", "success", "errorInfo", Json.map("verifyCodeMsg", "wrong verification code"));
        }
        codes.remove(phone);
        addAccount(phone, code);
        return Json.map("resCode", 1, "resMessage", "success", "productName", "Cloud Meeting Trial", "tryDays", 30, "tryPoint", 10);
    }

    private Object token(Req r) {
        Account a;
        // Any grant_type other than "password" goes the openid way. An unbound openid gives
        // byId(null), which matches no account, so the reply is invalid_grant.
        if ("password".equals(r.s("grant_type"))) {
            a = accounts.get(r.s("username"));
            if (a != null && !a.password.equals(r.s("password"))) a = null;
        } else {
            a = byId(bindings.get(r.s("openid")));
        }
        if (a == null) return status(400, Json.map("error", "invalid_grant"));
        // A random long in hex. The refresh token is never stored, so nothing here accepts it.
        String token = Long.toHexString(random.nextLong());
        tokens.put(token, a);
        return Json.map("access_token", token, "token_type", "bearer", "refresh_token", token + "r", "expires_in", 3600, "scope", "all");
    }

    private Object room(Req r) throws Exception {
        // "open/rooms/pre/" is 15 characters and "open/rooms/" is 11; at most 18 digits keeps
        // parseLong inside the long range. The pre route needs no token.
        if (r.path.matches("open/rooms/pre/\\d{1,18}")) {
            Map<String, Object> room = rooms.get(Long.parseLong(r.path.substring(15)));
            return room == null ? Json.map("resCode", 20401, "resMessage", "no such room")
                    : Json.map("resCode", 1, "resMessage", "success", "roomInfo", Json.map("companyId", 1));
        }
        if (!r.path.matches("open/rooms/\\d{1,18}")) return null;
        if (caller(r) == null) return status(403, Json.map("error", "unauthorized"));
        long id = Long.parseLong(r.path.substring(11));
        // DELETE removes the room at this step, after the token check; the same null check then
        // covers a missing room for every method.
        Map<String, Object> room = "DELETE".equals(r.method) ? rooms.remove(id) : rooms.get(id);
        if (room == null) return Json.map("resCode", -1, "resMessage", "no such room");
        if ("PUT".equals(r.method)) {
            // An empty name on PUT leaves the room unchanged.
            if (empty(r.s("roomName"))) return Json.map("resCode", -1, "resMessage", "room name required");
            room.put("roomName", r.s("roomName"));
        }
        return "DELETE".equals(r.method) ? Json.map("resCode", 1, "resMessage", "success")
                : Json.map("resCode", 1, "resMessage", "success", "roomInfo", room);
    }

    /** POST open/rooms: a new room (roomName) owned by the caller. */
    private Object addRoom(Req r) {
        Account a = caller(r);
        if (a == null) return status(403, Json.map("error", "unauthorized"));
        if (empty(r.s("roomName"))) return Json.map("resCode", -1, "resMessage", "room name required");
        // Created rooms differ from the seeded one by userRight 3 and an ownerId.
        long id = nextRoomId++;
        Map<String, Object> room = Json.map("roomId", id, "roomName", r.s("roomName"), "curUserCount", 0, "maxUserCount", 20,
                "userRight", 3, "verifyMode", 1, "regUserAttendURL", "https://meeting.invalid/join?roomid=" + id,
                "nonRegUserAttendURL", "https://meeting.invalid/guest?roomid=" + id, "ownerId", a.userId);
        rooms.put(id, room);
        return Json.map("resCode", 1, "resMessage", "success", "roomInfo", room);
    }

    /** Versions compare number by number ("1.10" > "1.9"). */
    private Object update(JsonObject request) {
        // Without curversion the client counts as "0", so any published version is newer.
        String cur = request.has("curversion") ? request.get("curversion").getAsString() : "0";
        boolean newer = latestVersion != null && compare(latestVersion, cur) > 0;
        // optionalUpdate is true only for a newer version that release() did not mark required;
        // updateUrl is made absolute by sv.url.
        return Json.map("hasNewVersion", newer, "optionalUpdate", newer && !mustUpdate,
                "updateUrl", newer ? sv.url(updatePath) : null, "title", newer ? "Version " + latestVersion : null,
                "desc", newer ? "A new version" : null, "newVersion", newer ? latestVersion : null);
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Missing segments count as 0, so "1.0" equals "1"; non-digits turn into '0', so "2b"
            // reads as 20. An empty segment such as in "1..2" throws, and exchange answers it with
            // fail.
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    // ---- test hooks (Java API of the stand-in's data) ----

    /** The last verification code sent to a phone, or null. */
    public String code(String phone) {
        synchronized (sv.store) {
            return codes.get(phone);
        }
    }

    public Account account(String phone) {
        synchronized (sv.store) {
            return accounts.get(phone);
        }
    }

    /** The user id a QQ/WeChat openid is bound to, or null. */
    public String boundUser(String openId) {
        synchronized (sv.store) {
            return bindings.get(openId);
        }
    }

    /** The device records received so far. */
    public List<JsonObject> devices() {
        synchronized (sv.store) {
            // A new list, but the JsonObject records in it are the stored ones.
            return new ArrayList<>(devices);
        }
    }

    /** Copies of the cloud rooms (roomId, roomName, ownerId of rooms made through the API, ...). */
    public List<Map<String, Object>> rooms() {
        synchronized (sv.store) {
            List<Map<String, Object>> copies = new ArrayList<>();
            // Shallow copies of each room map, so changes to them do not reach the stored rooms.
            for (Map<String, Object> room : rooms.values()) copies.add(new LinkedHashMap<>(room));
            return copies;
        }
    }

    /** Publishes a client version and its APK (served at apk/...). */
    public void release(String version, boolean required, byte[] apkBytes) {
        synchronized (sv.store) {
            latestVersion = version;
            mustUpdate = required;
            apk = apkBytes;
            // The path comes from the version, "2.0" giving "apk/client-2.0.apk". A later release
            // replaces it, and the earlier path then gives 404.
            updatePath = "apk/client-" + version + ".apk";
        }
    }
}
