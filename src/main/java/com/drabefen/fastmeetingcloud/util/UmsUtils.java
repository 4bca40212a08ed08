/*
 * Holds event name strings and configuration values read from a Bundle, and uploads device info
 * only when it differs from the copy saved after the last accepted upload. initUMSData fills the
 * static fields that the getters return; until it runs with a non-null bundle and a non-empty
 * version name they return null. uploadDeviceInfoIfNeed compares a new DeviceInfo with the object
 * serialized in the app files directory, sends a request when they differ, and saves the new info
 * only when the reply carries flag 1. A failed or rejected upload therefore leaves the old file in
 * place and is retried on the next call.
 */
package com.drabefen.fastmeetingcloud.util;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.drabefen.fastmeetingcloud.domain.BaseResponse;
import com.drabefen.fastmeetingcloud.domain.DeviceInfo;
import com.drabefen.fastmeetingcloud.domain.DeviceInfoRequestDto;
import com.drabefen.fastmeetingcloud.okhttp.AnalysisRequest;
import com.drabefen.fastmeetingcloud.okhttp.HttpCallback;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.util.IoUtils;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UmsUtils {

    private static final String TAG = "UmsUtils";

    /**
     * Computed once when the class loads, so BaseApplication.getContext() must already return a
     * context then, or class initialisation fails. The file sits directly in the app's internal
     * files directory.
     */
    private static final String DEVICE_INFO_FILE = BaseApplication.getContext().getFilesDir().getAbsolutePath() +
            File.separator + "DeviceInfo.obj";

    /**
     * Constant names and values don't always match: this one holds "sign_up", so anything keyed on
     * the value has to be found by the string, not the constant name.
     */
    public static final String EVENT_REGISTER = "sign_up";

    public static final String EVENT_REGISTER_OK_LOGIN = "register_ok_login";

    public static final String EVENT_REGISTER_OK_START = "register_ok_start";

    public static final String EVENT_REGISTER_OK_LOAD = "register_ok_load";

    public static final String EVENT_REGISTER_PHONE_GETPWD = "phone_register_getpwd";

    public static final String EVENT_REGISTER_PHONE_AGREEMENT = "phone_register_agreement";

    public static final String EVENT_REGISTER_PHONE_LOAD = "phone_register_load";

    public static final String EVENT_APP_LAUNCH = "app_launch";

    public static final String EVENT_LOGIN_SUCCESS = "login_ok";

    //login
    public static final String EVENT_LOGIN_LOGIN = "login_login";

    public static final String EVENT_LOGIN_REGISTER = "login_register";

    public static final String EVENT_LOGIN_FORGET = "login_forget";

    public static final String EVENT_LOGIN_WECHAT = "login_wechat";

    public static final String EVENT_LOGIN_QQ = "login_qq";

    public static final String EVENT_LOGIN_LOAD = "login_load";

    //bind
    public static final String EVENT_BIND_LOAD = "bind_load";

    public static final String EVENT_BIND_FORGET = "bind_forget";

    public static final String EVENT_BIND_BIND = "bind_bind";

    /**
     * The value is "bind_ok_load", in a different word order from the name.
     */
    public static final String EVENT_OK_BIND = "bind_ok_load";

    public static final String EVENT_BIND_CHOOSE_BIND = "bind_choose_bind";

    public static final String EVENT_BIND_CHOOSE_REGISTER = "bind_choose_register";

    public static final String EVENT_BIND_CHOOSE_LOAD = "bind_choose_load";

    //home
    public static final String EVENT_HOME_LOAD = "home_load";

    public static final String EVENT_HOME_LOGIN = "home_login";

    public static final String EVENT_HOME_JOIN = "home_join";

    public static final String EVENT_HOME_DEMO = "home_demo";

    //meeting room
    public static final String EVENT_MEETING_ROOM_LIST_LOAD = "meeting_load";

    public static final String EVENT_MEETING_ROOM_LIST_LAUNCH = "meeting_launch";

    public static final String EVENT_MEETING_ROOM_LIST_CREATE = "meeting_create";

    public static final String EVENT_MEETING_ROOM_LIST_JOIN = "meeting_join";

    public static final String EVENT_MEETING_ROOM_LIST_SEARCH = "meeting_search";

    public static final String EVENT_MEETING_ROOM_LIST_SEARCH_OK = "meeting_search_ok";

    public static final String EVENT_MEETING_ROOM_LIST_CREATE_OK = "meeting_create_ok";

    public static final String EVENT_MEETING_ROOM_LIST_JOIN_OK = "meeting_join_ok";

    public static final String EVENT_MEETING_ROOM_LIST_CREATE_CANCEL = "meeting_create_cancel";

    //attendees
    public static final String EVENT_ATTENDEES_LIST_LOAD = "attendees_list_load";

    public static final String EVENT_ATTENDEES_LIST_MIC = "attendees_list_mic";

    public static final String EVENT_ATTENDEES_LIST_CAM = "attendees_list_cam";

    public static final String EVENT_ATTENDEES_LIST_ITEM = "attendees_list_item";

    public static final String EVENT_ATTENDEES_HOST = "attendees_host";

    public static final String EVENT_ATTENDEES_PRESENTER = "attendees_presenter";

    public static final String EVENT_ATTENDEES_ATTENDEE = "attendees_attendee";

    public static final String EVENT_ATTENDEES_VISITOR = "attendees_visitor";


    //bottom tool
    //麦克风相关按钮点击
    public static final String EVENT_MIC_PRESENTER = "mic_presenter";

    public static final String EVENT_MIC_ATTENDEE = "mic_attendee";

    public static final String EVENT_MIC_HOST = "mic_host";

    //摄像头相关按钮点击
    public static final String EVENT_CAM_PRESENTER = "cam_presenter";

    public static final String EVENT_CAM_ATTENDEE = "cam_attendee";

    public static final String EVENT_CAM_HOST = "cam_host";

    //聊天界面按钮点击
    public static final String EVENT_CHAT_PRESENTER = "chat_presenter";

    public static final String EVENT_CHAT_ATTENDEE = "chat_attendee";

    public static final String EVENT_CHAT_HOST = "chat_host";

    public static final String EVENT_CHAT_VISITOR = "chat_visitor";

    public static final String EVENT_CHAT_LOAD = "chat_load";
    public static final String EVENT_CHAT_SEND = "chat_send";


    //更多界面按钮点击
    public static final String EVENT_MORE_PRESENTER = "more_presenter";
    /**
     * The presenter's more-menu sub-actions all share the "more_presenter_" prefix in their
     * values.
     */
    public static final String EVENT_MORE_PRESENTER_PRESENTER = "more_presenter_presenter";
    public static final String EVENT_MORE_PRESENTER_HOST = "more_presenter_host";
    public static final String EVENT_MORE_PRESENTER_ATTENDEE = "more_presenter_attendee";

    public static final String EVENT_MORE_HOST = "more_host";

    public static final String EVENT_MORE_ATTENDEE = "more_attendee";

    public static final String EVENT_MORE_VISITOR = "more_visitor";
    public static final String EVENT_MORE_LOAD = "more_load";

    public static final String EVENT_MORE_ROOMINFO_PRESENTER = "more_roominfo_presenter";
    public static final String EVENT_MORE_ROOMINFO_HOST = "more_roominfo_host";
    public static final String EVENT_MORE_ROOMINFO_ATTENDEE = "more_roominfo_attendee";
    public static final String EVENT_MORE_ROOMINFO_VISITOR = "more_roominfo_visitor";

    public static final String EVENT_QUIT_MEETING = "quit_meeting";

    //共享
    public static final String EVENT_SHARE_PRESENTER = "share_presenter";

    public static final String EVENT_SHARE_HOST = "share_host";

    public static final String EVENT_SHARE_ATTENDEE = "share_attendee";

    public static final String EVENT_SHARE_MENU_LOAD = "share_menu_load";
    public static final String EVENT_SHARE_MENU_DOC = "share_menu_doc";
    public static final String EVENT_SHARE_MENU_PIC = "share_menu_pic";
    /**
     * The name says PHONE but the value ends in "takephoto", the same suffix as
     * EVENT_SHARE_TOOL_TAKEPHOTO.
     */
    public static final String EVENT_SHARE_MENU_PHONE = "share_menu_takephoto";
    public static final String EVENT_SHARE_MENU_WHITEBOARD = "share_menu_whiteboard";
    public static final String EVENT_SHARE_MENU_SCREEN = "share_menu_screen";
    public static final String EVENT_SHARE_MENU_SCREEN_SUCCESS = "share_menu_screen_success";
    public static final String EVENT_SHARE_MENU_CANCLE = "share_menu_cancle";
    public static final String EVENT_SHARE_TOOL_SWITCH = "share_tool_switch";
    public static final String EVENT_SHARE_TOOL_DOC = "share_tool_doc";
    public static final String EVENT_SHARE_TOOL_PIC = "share_tool_pic";
    public static final String EVENT_SHARE_TOOL_TAKEPHOTO = "share_tool_takephoto";
    public static final String EVENT_SHARE_TOOL_WHITEBOARD = "share_tool_whiteboard";
    public static final String EVENT_SHARE_TOOL_SCREEN = "share_tool_screen";
    public static final String EVENT_SHARE_TOOL_SCREEN_SUCCESS = "share_tool_screen_success";
    public static final String EVENT_SHARE_TOOL_MARK = "share_tool_mark";

    //语音视频按钮动作
    public static final String EVENT_VIDEO_MENU_AUDIO = "attendees_menu_audio";
    /**
     * As across the whole EVENT_VIDEO_MENU_ group, the value starts with "attendees_menu_", not
     * "video_menu_".
     */
    public static final String EVENT_VIDEO_MENU_VIDEO = "attendees_menu_video";
    public static final String EVENT_VIDEO_MENU_AV = "attendees_menu_av";
    public static final String EVENT_VIDEO_MENU_FULL = "attendees_menu_full";
    /**
     * The name reads LAOD while the value ends in "load".
     */
    public static final String EVENT_VIDEO_MENU_LAOD = "attendees_menu_load";
    public static final String EVENT_VIDEO_MENU_SWITCH = "attendees_menu_switch";
    public static final String EVENT_VIDEO_MENU_ALLOW_PRESENT = "attendees_menu_allowpresent";

    public static final String EVENT_FULL_SCREEN = "full_screen";

    public static final String EVENT_FEEDBACK_LOAD = "feedback_load";
    public static final String EVENT_FEEDBACK_SEND = "feedback_send";

    //设置
    public static final String EVENT_SEETING_LOAD = "setting_load";
    /**
     * The EVENT_SEETING_ constants carry "setting_" in their values.
     */
    public static final String EVENT_SEETING_RECEIVE = "setting_receive";
    public static final String EVENT_SEETING_RECEIVE_WIFI = "setting_receive_wifi";
    public static final String EVENT_SEETING_RECEIVE_WIFI_MOBILE = "setting_receive_wifiandmobile";
    public static final String EVENT_SEETING_RECEIVE_NO = "setting_receive_no";
    public static final String EVENT_SEETING_RECEIVE_LOAD = "setting_receive_load";
    public static final String EVENT_SEETING_FEEDBACK = "setting_feedback";
    public static final String EVENT_SEETING_ABOUT = "setting_about";
    public static final String EVENT_SEETING_ABOUT_PRIVACY = "setting_about_privacy";
    public static final String EVENT_SEETING_QUIT = "setting_quit";

    /**
     * Static configuration written only by initUMSData and shared by all callers through the
     * getters below.
     */
    private static String baseUrl;
    private static String appKey;
    private static String appID;
    private static String channel;
    private static String versionName;

    /**
     * Each getter returns what the last accepted initUMSData call stored, or null before any such
     * call.
     */
    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getAppID() {
        return appID;
    }

    public static String getChannel(){
        return channel;
    }

    public static String getVersionName() {
        return versionName;
    }
/**
 * UMS参数与后台交互地址
 */

    public static void initUMSData(Bundle bundle,String verionName){
        // Both a bundle and a non-empty version name are required; otherwise nothing changes and
        // earlier values stay. Bundle.getString gives null for a missing key, so a present bundle
        // can still leave single fields null.
        if (bundle!=null &&!TextUtils.isEmpty(verionName)){
            appKey= bundle.getString("UMS_APPKEY");
            appID = bundle.getString("APP_ID");
            channel = bundle.getString("CHANNEL");
            baseUrl = bundle.getString("BASE_URL");
            versionName = verionName;
            // appKey is left out of this log line.
            LogUtil.i("UmsXml","initUMSData()"+
                    " appID="+appID+" channel="+channel+" baseUrl="+baseUrl+" vsersionName="+verionName);
        }
    }

    public static void uploadDeviceInfoIfNeed() {
        // A new DeviceInfo is created on every call and compared with the saved one through
        // DeviceInfo.equals.
        final DeviceInfo newDeviceInfo = new DeviceInfo();
        LogUtil.d(TAG, newDeviceInfo.toString());
        File file = new File(DEVICE_INFO_FILE);
        // A null result or any object that isn't a DeviceInfo leaves savedDeviceInfo null, which
        // then takes the upload path.
        Object obj = IoUtils.readObject(file);
        DeviceInfo savedDeviceInfo = null;
        if (obj != null && obj instanceof DeviceInfo) {
            savedDeviceInfo = (DeviceInfo) obj;
        }
        // Equal info means the last accepted upload already covers it, so no request is sent.
        if (newDeviceInfo.equals(savedDeviceInfo)) {
            LogUtil.d(TAG, "old and new info equal, return");
            return;
        }
        LogUtil.d(TAG, savedDeviceInfo != null ? savedDeviceInfo.toString() : "savedDeviceInfo is null");
        AnalysisRequest request = new AnalysisRequest();
        // The request DTO is passed as constructed; newDeviceInfo itself is used only for the
        // comparison above and the save in the callback.
        DeviceInfoRequestDto info = new DeviceInfoRequestDto();
        // The callback captures the final newDeviceInfo so it can be saved only once the reply
        // confirms the upload.
        HttpCallback callback = new HttpCallback() {
            @Override
            public void success(Call call, Response response) {
                try {
                    Gson gson = new Gson();
                    ResponseBody body = response.body();
                    // ResponseBody.string() reads the whole body in one go; an IO error here lands
                    // in the catch and nothing is saved.
                    String responseContent = body.string();
                    LogUtil.d(TAG, "responseContent = " + responseContent);
                    BaseResponse baseResponse = gson.fromJson(responseContent, BaseResponse.class);
                    // Gson returns null for an empty body, which the null check treats like a
                    // rejection; only flag 1 counts as success. E.g. a reply with flag 0 keeps the
                    // old saved file, so the next call compares against it again and uploads
                    // again.
                    if (baseResponse != null && baseResponse.getFlag() == 1) {
                        LogUtil.i(TAG, "upload device info success");
                        // 如果请求成功的话保存请求到文件
                        File file = new File(DEVICE_INFO_FILE);
                        // Replacing the saved copy makes later calls with equal info return early.
                        IoUtils.writeObject(newDeviceInfo, file);
                    }
                } catch (Exception e) {
                    // Parse and IO failures are only logged; without a save the next call retries.
                    LogUtil.e(TAG, e);
                }
            }

            @Override
            public void fail(Call call, int errorCode) {
                // A failed request is only logged with its code; nothing is saved, so the next
                // call tries the upload again.
                LogUtil.i(TAG, "upload is error = " + errorCode);
            }
        };
        request.uploadDeviceInfo(info, callback);
    }
}
