/*
 * Parses a meeting link into fields that the getters read. parserUri resets the server list and
 * room id, then fills in servers, credentials, room id and an action. When the link has no action,
 * one is inferred. The getters and the login-type checks reflect the last parse.
 */
package com.drabefen.fastmeetingcloud.util;

import android.net.Uri;
import android.text.TextUtils;

import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.model.login.ServerParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析会议邀请链接，例如
 * scheme://host/meeting?srv=addr:port,addr2:port2&user=..&pwd=..&roomid=..&roompwd=..&action=..
 * 没有 action 参数时按给出的参数推断：账号+密码+房间号、账号+密码、房间号（游客）。
 */
public class HstLinkParser {
    private final List<ServerParam> servers = new ArrayList<>();
    private String userName;
    private String userPassword;
    private String roomPassword;
    /**
     * -1 means no room id was given.
     */
    private long roomId = -1;
    private String action;

    public boolean parserUri(Uri uri) {
        servers.clear();
        roomId = -1;
        // Uri.getQueryParameter throws on opaque URIs, so they are rejected before any query is
        // read.
        if (uri == null || uri.isOpaque()) {
            return false;
        }
        String srv = uri.getQueryParameter("srv");
        if (!TextUtils.isEmpty(srv)) {
            // Entries are split on commas or semicolons, and blank entries are skipped.
            for (String one : srv.split("[,;]")) {
                one = one.trim();
                if (one.isEmpty()) {
                    continue;
                }
                // The last colon separates the port, e.g. srv1:8080 gives host srv1 and port 8080;
                // with no colon, or a colon at position 0, the whole entry becomes the host with
                // ServerManager.DEFAULT_PORT.
                int colon = one.lastIndexOf(':');
                if (colon > 0) {
                    servers.add(new ServerParam(one.substring(0, colon), one.substring(colon + 1)));
                } else {
                    servers.add(new ServerParam(one, ServerManager.DEFAULT_PORT));
                }
            }
        }
        userName = uri.getQueryParameter("user");
        userPassword = uri.getQueryParameter("pwd");
        roomPassword = uri.getQueryParameter("roompwd");
        String room = uri.getQueryParameter("roomid");
        if (!TextUtils.isEmpty(room)) {
            try {
                roomId = Long.parseLong(room.trim());
            } catch (NumberFormatException e) {
                // A room id that is not a number rejects the whole link, though the fields already
                // read keep their values.
                return false;
            }
        }
        action = uri.getQueryParameter("action");
        if (TextUtils.isEmpty(action)) {
            // An account wins over a room: user and password together give an account action, with
            // the room id if one is present. Otherwise a room id alone gives a guest action,
            // chosen by whether a room password exists. With neither, action stays as read from
            // the link.
            if (isAccountLogin()) {
                action = roomId != -1 ? "intent_account_password_roomid" : "intent_account_password";
            } else if (roomId != -1) {
                action = TextUtils.isEmpty(roomPassword) ? "intent_nick_roomid" : "intent_roomid_password";
            }
        }
        // Valid when the link names a server, full credentials or a room; e.g. a link with only
        // pwd and action gives false.
        return !servers.isEmpty() || isAccountLogin() || roomId != -1;
    }

    public List<ServerParam> getServers() {
        // Returns a new list, so callers cannot change the parsed servers.
        return new ArrayList<>(servers);
    }

    public boolean isPrivateServer() {
        return !servers.isEmpty();
    }

    public boolean isAccountLogin() {
        return !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userPassword);
    }

    public boolean isGuestLogin() {
        return !isAccountLogin() && roomId != -1;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public String getRoomPassword() {
        return roomPassword;
    }

    public String getAction() {
        return action;
    }
}
