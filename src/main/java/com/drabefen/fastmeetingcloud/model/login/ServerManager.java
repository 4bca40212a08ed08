/*
 * A singleton that points the SDK's cached login parameters either at a chosen server or at the
 * default, and can record chosen servers in ServerHelper's history. Each change reads the cached
 * LoginParam and NetworkParam from ConfDataContainer, sets fields, writes them back and persists
 * them with saveLoginParamFromCache. resetServerByLastConfig picks the most recent saved server
 * only when the user-server flag is set and the history is not empty; otherwise it picks the
 * default.
 */
package com.drabefen.fastmeetingcloud.model.login;

import android.text.TextUtils;

import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.adaptor.NetworkParam;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;

import java.util.List;

public class ServerManager {
    public static final String DEFAULT_PORT = "1089";

    private static ServerManager instance = new ServerManager();

    public static ServerManager getInstance() {
        return instance;
    }

    private boolean privateLinkAccountServer;

    private ServerManager() {

    }

    public boolean isCurFMServer() {
        // Always false, so setServerToLatest always takes the saved-server branch.
        return false;
    }

    public List<ServerParam> getSavedServers() {
        return ServerHelper.getSavedServers();
    }

    public void deleteSavedServer(ServerParam server) {
        ServerHelper.deleteServer(server);
    }


    public boolean isUserServerSetting() {
        return ServerHelper.getUserServerSetting();
    }

    public void setIsUserSetServer(boolean isUserSetServer) {
        ServerHelper.setUserServerSetting(isUserSetServer);
    }

    public void resetServerByLastConfig() {
        // Uses the default unless the flag is on and at least one server is saved.
        if (!isUserServerSetting() || getSavedServers().size() == 0) {
            setCurDefaultFmServer();
        } else {
            ServerParam serverParam = getSavedServers().get(0);
            setCurServer(serverParam.mServerAddress, serverParam.mServerPort);
        }
    }

    /**
     * 保存服务器地址到全局，并保存到本地
     */
    public void saveServerToGlobalAndLocal(String serverAddress, String serverPort) {
        setServer(serverAddress, serverPort, true);
    }

    public void setCurDefaultFmServer() {
        LoginParam loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
        // Clearing the address flag, address and link, and the port flag, leaves the SDK with no
        // explicit server. The port number itself is left as it was.
        loginParam.setServerAddr = false;
        loginParam.loginAddrLink = "";
        loginParam.lastServerAddr = "";
        ConfDataContainer.getInstance().setLoginInfoToCache(loginParam);

        NetworkParam loginNetworkParam = ConfDataContainer.getInstance().getLoginNetworkParamFromCache();
        loginNetworkParam.setServerPort = false;
        ConfDataContainer.getInstance().setLoginNetworkParamToCache(loginNetworkParam);

        ConfDataContainer.getInstance().saveLoginParamFromCache();
    }
    void setPrivateLinkAccountServer(boolean privateLinkAccountServer) {
        this.privateLinkAccountServer = privateLinkAccountServer;
    }

    public void setCurServer(String server, String port) {
        setServer(server, port, false);
    }

    public void setServer(String server, String port, boolean needSaveServer) {
        if (!TextUtils.isEmpty(server) && !TextUtils.isEmpty(port)) {
            // An unparseable port falls back to 1089, so "abc" is stored as 1089. An empty server
            // or port changes nothing at all.
            int nPort = 1089;
            try {
                nPort = Integer.parseInt(port);
            } catch (NumberFormatException e) {
            }

            saveServerToGlobalLoginParam(server, nPort);
            if (needSaveServer) {
                // The history stores the parsed port, so "01089" is saved as "1089".
                ServerHelper.saveAddressAndPortToLocal(server, String.valueOf(nPort));
            }
        }
    }

    private void saveServerToGlobalLoginParam(String server, int port) {
        // An out-of-range port such as 70000 leaves the cached parameters unchanged.
        if (TextUtils.isEmpty(server) || port < 0 || port > 65535) {
            new Exception("参数不合法");
            return;
        }
        LoginParam loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
        // Marks both the address and the port as explicitly set and clears loginAddrLink, so the
        // SDK uses lastServerAddr and serverPort.
        loginParam.setServerAddr = true;
        loginParam.loginAddrLink = "";
        loginParam.lastServerAddr = server;
        ConfDataContainer.getInstance().setLoginInfoToCache(loginParam);

        NetworkParam loginNetworkParam = ConfDataContainer.getInstance().getLoginNetworkParamFromCache();
        loginNetworkParam.setServerPort = true;
        loginNetworkParam.serverPort = port;
        ConfDataContainer.getInstance().setLoginNetworkParamToCache(loginNetworkParam);

        ConfDataContainer.getInstance().saveLoginParamFromCache();
    }

    void setServerToLatest() {
        if (isCurFMServer()) {
            setCurDefaultFmServer();
        } else {
            // This needs at least one saved server; with an empty history, get(0) throws
            // IndexOutOfBoundsException.
            ServerParam serverParam = getSavedServers().get(0);
            setCurServer(serverParam.mServerAddress, serverParam.mServerPort);
        }
    }

}
