/*
 * Keeps a most-recent-first history of at most three server address/port pairs in a static list.
 * The list is loaded from shared preferences when the class initialises and written back after
 * each change as "address,port;" entries. It also stores a boolean recording whether the user
 * picked their own server. The class cannot be instantiated.
 */
package com.drabefen.fastmeetingcloud.model.login;

import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.util.ShareUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

class ServerHelper {
    private static final String TAG = "ServerHelper";

    private static final int MAX_SAVE_SERVER = 3; // 最多保存三个服务器

    private static String XML_SERVER_ADDRESS_AND_PORT = "server_address_and_port";
    private static String XML_USER_SERVER_SETTING = "server_auto_server_setting";

    // 服务器地址和端口号记录列表, 最多保存 MAX_SAVE_SERVER 个地址
    private static LinkedList<ServerParam> serverParams;

    static {
        // Loaded once when the class initialises; after that, every read and write goes through
        // this in-memory list.
        serverParams = getLocalServer();
    }

    static void deleteServer(ServerParam serverParam) {
        // LinkedList.remove matches by equals, then the remaining list is written back.
        serverParams.remove(serverParam);
        saveServerToLocal();
    }

    // 获取本地保存的服务器信息
    private static LinkedList<ServerParam> getLocalServer() {
        String serverAddressAndPort = ShareUtil.getString(BaseApplication.getContext(),
                XML_SERVER_ADDRESS_AND_PORT, "");
        LogUtil.i(TAG, serverAddressAndPort);
        // An empty stored value splits into one empty entry, which fails the length check and
        // gives an empty list. "a,1;b,2;" gives two entries because split drops the trailing empty
        // one.
        String[] addressAndPorts = serverAddressAndPort.split(";");
        LinkedList<ServerParam> params = new LinkedList<>();

        for (String addressAndPort : addressAndPorts) {
            String[] aParts = addressAndPort.split(",");
            // Entries without a comma are skipped, and anything after the second part is ignored.
            if (aParts.length >= 2) {
                params.add(new ServerParam(aParts[0], aParts[1]));
            }
        }
        return params;
    }

    static List<ServerParam> getSavedServers() {
        // Callers get their own ArrayList, so changing it does not alter the history.
        return new ArrayList<>(serverParams);
    }

    static boolean getUserServerSetting() {
        return ShareUtil.getBoolean(BaseApplication.getContext(), XML_USER_SERVER_SETTING, false);
    }

    private ServerHelper() {
        throw new RuntimeException("do not allow to create ServerHelper instance");
    }

    static void saveAddressAndPortToLocal(String address, String port) {
        saveServerToList(address, port);
        saveServerToLocal();
    }

    private static void saveServerToList(String address, String port) {
        ServerParam server = new ServerParam(address, port);
        // Removing and then adding at the front moves a known server to the top. For example,
        // saving B into [A,B,C] gives [B,A,C]. Saving D gives [D,A,B,C], and pollLast then trims
        // it to [D,A,B].
        serverParams.remove(server);
        serverParams.offerFirst(server);

        if (serverParams.size() > MAX_SAVE_SERVER) { // 保存个数上限是 3
            serverParams.pollLast();
        }
    }

    // 将服务器地址和端口拼接后保存到本地共享配置
    private static void saveServerToLocal() {

        StringBuilder sb = new StringBuilder(256);
        for (ServerParam server : serverParams) {
            // Every entry, including the last, ends with ";", which is the format getLocalServer
            // parses back.
            sb.append(server.mServerAddress).append(",").append(server.mServerPort).append(";");
        }

        ShareUtil.setShare(BaseApplication.getContext(), XML_SERVER_ADDRESS_AND_PORT, sb.toString());
    }

    static void setUserServerSetting(boolean userServerSetting) {
        ShareUtil.setShare(BaseApplication.getContext(), XML_USER_SERVER_SETTING, userServerSetting);
    }

}
