/*
 * Builds a request body of app key, version, timestamp, signature, and device, event and meeting
 * parts, all captured at construction. Field initializers run before the constructor body, so sign
 * is hashed by Md5Utils.md5Appkey from the appkey, version and timestamp already set, then
 * upper-cased.
 */
package com.drabefen.fastmeetingcloud.domain;

import com.drabefen.fastmeetingcloud.util.UmsUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import unnamed.Md5Utils;

public class DeviceInfoRequestDto {
    private String appkey = UmsUtils.getAppKey();
    private String version = UmsUtils.getVersionName();
    private long timestamp = System.currentTimeMillis();
    private String sign = Md5Utils.md5Appkey(appkey + appkey + version + timestamp);
    private DeviceInfo device;
    private Event event;
    private Meeting meeting;

    public DeviceInfoRequestDto() {
        this.sign = this.sign.toUpperCase();
        this.device = new DeviceInfo();
        this.event = new Event();
        this.meeting = new Meeting();
    }

    class Event{
        String code = "POST_CLIENT_DATA";
        /**
         * Local time at creation, formatted to the second.
         */
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        Map<String,Object> attaches;
    }

    class Meeting{
        long bpartnerId;
        long roomId;
        String roomName;
        long userId;
        String username;
        String bpartnerName;
        String meetingStatus;
        Map<String,Object> attaches;

        public Meeting() {
            // The other meeting fields keep their defaults.
            this.bpartnerId = GlobalData.getCompanyId();
        }
    }

}
