// Stand-in for the meeting vendor's native meeting SDK (com.drabefen.nativeapi): not served; plain Java replacement.
package com.drabefen.nativeapi.interfaces;

/** Start-up of the core: reads the client config file and sets the directory for persisted settings. */
public class MeetingCore {
    private static final MeetingCore INSTANCE = new MeetingCore();

    private String rootDir;
    private MeetingCorePlatform platform;
    private String featureConfig = "";

    public enum MeetingCorePlatform {
        App
    }

    public static MeetingCore getInstance() {
        return INSTANCE;
    }

    /** libDir is unused here (no native libraries); configXmlPath may be null (defaults kept). */
    public synchronized void init(String libDir, String configXmlPath, String rootDir, MeetingCorePlatform platform) {
        this.rootDir = rootDir;
        this.platform = platform;
        ConfConfig.getInstance().load(configXmlPath, rootDir);
    }

    /** Feature switches (JSON text) handed over before a room is entered. */
    public synchronized void setFeatureConfig(String config) {
        this.featureConfig = config == null ? "" : config;
    }

    public synchronized String getFeatureConfig() {
        return featureConfig;
    }

    public synchronized String getRootDir() {
        return rootDir;
    }

    public synchronized MeetingCorePlatform getPlatform() {
        return platform;
    }
}
