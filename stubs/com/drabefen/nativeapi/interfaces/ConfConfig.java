// Stand-in for the meeting vendor's native meeting SDK (com.drabefen.nativeapi): not served; plain Java replacement.
package com.drabefen.nativeapi.interfaces;

import com.drabefen.nativeapi.adaptor.ClientConfig;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.adaptor.NetworkParam;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Persistent configuration: the client config (from config.xml) and the login/network parameters,
 * kept in a properties file under the root directory given to MeetingCore.init.
 */
public class ConfConfig {
    private static final ConfConfig INSTANCE = new ConfConfig();
    private static final String FILE_NAME = "meeting_core.properties";

    private ClientConfig clientConfig = new ClientConfig();
    private LoginParam loginParam = new LoginParam();
    private NetworkParam networkParam = new NetworkParam();
    private String deviceId = "";
    private File store;

    public static ConfConfig getInstance() {
        return INSTANCE;
    }

    synchronized void load(String configXmlPath, String rootDir) {
        if (configXmlPath != null && new File(configXmlPath).isFile()) {
            clientConfig = parseClientConfig(new File(configXmlPath));
        }
        if (rootDir != null) {
            store = new File(rootDir, FILE_NAME);
            readStore();
        }
    }

    public synchronized LoginParam readLoginParam() {
        return loginParam.copy();
    }

    public synchronized void writeLoginParam(LoginParam param) {
        loginParam = param.copy();
        writeStore();
    }

    public synchronized NetworkParam readNetworkParam() {
        return networkParam.copy();
    }

    public synchronized void writeNetworkParam(NetworkParam param) {
        networkParam = param.copy();
        writeStore();
    }

    public synchronized ClientConfig readClientConfig() {
        return clientConfig;
    }

    public synchronized void setDeviceID(String deviceId) {
        this.deviceId = deviceId == null ? "" : deviceId;
    }

    public synchronized String getDeviceID() {
        return deviceId;
    }

    private static ClientConfig parseClientConfig(File file) {
        ClientConfig c = new ClientConfig();
        try (InputStream in = new FileInputStream(file)) {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
            Element root = doc.getDocumentElement();
            c.productID = text(root, "productID", c.productID);
            c.productName = text(root, "productName", c.productName);
            c.clientVersion = text(root, "clientVersion", c.clientVersion);
            c.initWndMode = Integer.parseInt(text(root, "initWndMode", "1"));
            c.config.enableVideo = Integer.parseInt(text(root, "enableVideo", "1"));
            NodeList servers = root.getElementsByTagName("defaultServer");
            List<String> list = new ArrayList<>();
            for (int i = 0; i < servers.getLength(); i++) {
                String s = servers.item(i).getTextContent().trim();
                if (!s.isEmpty()) {
                    list.add(s);
                }
            }
            c.lsDefServer = list.toArray(new String[0]);
        } catch (Exception e) {
            // unreadable config: defaults stay
        }
        return c;
    }

    private static String text(Element root, String tag, String def) {
        NodeList l = root.getElementsByTagName(tag);
        if (l.getLength() == 0) {
            return def;
        }
        String t = l.item(0).getTextContent().trim();
        return t.isEmpty() ? def : t;
    }

    private void readStore() {
        if (store == null || !store.isFile()) {
            return;
        }
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(store)) {
            p.load(in);
        } catch (IOException e) {
            return;
        }
        LoginParam l = new LoginParam();
        l.lastUserName = p.getProperty("lastUserName", "");
        l.userPassword = p.getProperty("saveUserPassword", "false").equals("true") ? p.getProperty("userPassword", "") : "";
        l.saveUserPassword = Boolean.parseBoolean(p.getProperty("saveUserPassword", "false"));
        l.lastNickName = p.getProperty("lastNickName", "");
        l.lastServerAddr = p.getProperty("lastServerAddr", "");
        l.loginAddrLink = p.getProperty("loginAddrLink", "");
        l.lastLoginRoomName = p.getProperty("lastLoginRoomName", "");
        l.loginRoomID = Long.parseLong(p.getProperty("loginRoomID", "0"));
        l.userLoginType = Integer.parseInt(p.getProperty("userLoginType", "1"));
        l.loginWithUnRegister = Boolean.parseBoolean(p.getProperty("loginWithUnRegister", "false"));
        l.setServerAddr = Boolean.parseBoolean(p.getProperty("setServerAddr", "false"));
        l.exitNormalOnMeetingRoom = Boolean.parseBoolean(p.getProperty("exitNormalOnMeetingRoom", "true"));
        l.mainSpeakerWhenException = Boolean.parseBoolean(p.getProperty("mainSpeakerWhenException", "false"));
        loginParam = l;
        NetworkParam n = new NetworkParam();
        n.setServerPort = Boolean.parseBoolean(p.getProperty("setServerPort", "false"));
        n.serverPort = Long.parseLong(p.getProperty("serverPort", String.valueOf(NetworkParam.DEFAULT_PORT)));
        networkParam = n;
    }

    private void writeStore() {
        if (store == null) {
            return;
        }
        Properties p = new Properties();
        LoginParam l = loginParam;
        p.setProperty("lastUserName", nn(l.lastUserName));
        if (l.saveUserPassword) {
            p.setProperty("userPassword", nn(l.userPassword));
        }
        p.setProperty("saveUserPassword", String.valueOf(l.saveUserPassword));
        p.setProperty("lastNickName", nn(l.lastNickName));
        p.setProperty("lastServerAddr", nn(l.lastServerAddr));
        p.setProperty("loginAddrLink", nn(l.loginAddrLink));
        p.setProperty("lastLoginRoomName", nn(l.lastLoginRoomName));
        p.setProperty("loginRoomID", String.valueOf(l.loginRoomID));
        p.setProperty("userLoginType", String.valueOf(l.userLoginType));
        p.setProperty("loginWithUnRegister", String.valueOf(l.loginWithUnRegister));
        p.setProperty("setServerAddr", String.valueOf(l.setServerAddr));
        p.setProperty("exitNormalOnMeetingRoom", String.valueOf(l.exitNormalOnMeetingRoom));
        p.setProperty("mainSpeakerWhenException", String.valueOf(l.mainSpeakerWhenException));
        p.setProperty("setServerPort", String.valueOf(networkParam.setServerPort));
        p.setProperty("serverPort", String.valueOf(networkParam.serverPort));
        try (OutputStream out = new FileOutputStream(store)) {
            p.store(out, "meeting core settings");
        } catch (IOException e) {
            // settings stay in memory
        }
    }

    private static String nn(String s) {
        return s == null ? "" : s;
    }
}
