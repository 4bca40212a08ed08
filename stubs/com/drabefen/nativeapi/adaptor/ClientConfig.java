// Stand-in for the meeting vendor's native meeting SDK (com.drabefen.nativeapi): not served; plain Java replacement.
package com.drabefen.nativeapi.adaptor;

/** Client product configuration, read from the config.xml given to MeetingCore.init. */
public class ClientConfig {
    public Config config = new Config();
    /** 2 = training product. */
    public int initWndMode;
    public String[] lsDefServer = new String[0];
    public String productID = "";
    public String productName = "";
    public String clientVersion = "";

    public static class Config {
        /** 1 = video enabled. */
        public int enableVideo = 1;
    }
}
