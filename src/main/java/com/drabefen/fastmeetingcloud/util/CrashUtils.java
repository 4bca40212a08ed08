/*
 * Collects device, app and session facts as short text strings for a diagnostic report, and
 * Feedback.createFeedbackXML writes each result into its own XML tag. The getters do not depend on
 * each other. The stored Context is used only for memory info and the saved user fields. Other
 * values are read from the shared ConfConfig, ConfDataContainer and GlobalData singletons at the
 * time of the call.
 */
package com.drabefen.fastmeetingcloud.util;

import android.app.ActivityManager;
import android.content.Context;
import android.hardware.Camera;
import android.os.Build;

import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.interfaces.ConfConfig;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashUtils {
    private Context context;

    public  CrashUtils (Context context){
        this.context = context;
    }

    /**
     * Yields semicolon-separated pairs such as SDK_INT:<n>;RELEASE:<release>;DISPLAY:<build>; with
     * MODEL and the model string appended last.
     */
    public String getOSVersion(){
        String info = "SDK_INT:" + Build.VERSION.SDK_INT + ";" +
                "RELEASE:"+Build.VERSION.RELEASE + ";" +
                "DISPLAY:" + Build.DISPLAY + ";" +
                "MODEL" + Build.MODEL;
        return info;
    }

    /**
     * Returns the value of the first /proc/cpuinfo line whose key is not processor, or null when
     * the file can't be read or no line matches.
     */
    public String getCPUInfo(){
        String info = null;
        BufferedReader reader = null;
        FileReader fr = null;
        try{
            fr = new FileReader("/proc/cpuinfo");
            if(fr != null){
                reader = new BufferedReader(fr);
                if(reader != null){
                    String line;
                    while((line = reader.readLine()) != null){
                        // The limit of 2 keeps any further colons inside the value. A line with a
                        // key, a colon, a space and X yields X, while a line with nothing after
                        // the colon gives one part and is skipped.
                        String[] sInfo = line.split(":\\s+", 2);
                        if(sInfo.length == 2 && !sInfo[0].trim().equals("processor")){
                            info = sInfo[1];
                            break;
                        }
                    }
                }
            }
        }catch (IOException ioException){
            LogUtil.e("CrashUtil", "catch exception");
        }finally {
            try {
                if (fr != null)
                    fr.close();
                if (reader != null)
                    reader.close();
            }catch (IOException e){
                LogUtil.e("CrashUtil", "catch exception");
            }
        }

        return info;
    }

    public String getMemoryInfo(){
        // A null result is written as an empty tag by Feedback.addXMLTag.
        if(context == null)
            return null;

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memInfo);

        return "Total:" + memInfo.totalMem + ";" + "Avail:" + memInfo.availMem;
    }

    public String getProductId(){
        return ConfConfig.getInstance().readClientConfig().productID;

    }

    public String getProductName(){
        return ConfConfig.getInstance().readClientConfig().productName;
    }

    public String getAPPVersion(){
        return ConfConfig.getInstance().readClientConfig().clientVersion;
    }

    public String getCurrentTime(){

        // The time part uses hyphens, not colons, and the default locale and time zone apply.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
        Date date = new Date(System.currentTimeMillis());
        return sdf.format(date);
    }

    public String getCameraInfo(){
        return "Number:" + Camera.getNumberOfCameras();
    }

    public String getRunInfoByState(RoomUserInfo us){
        StringBuilder sb = new StringBuilder(512);
        // The cached LoginParam is used without a null check, so the login cache must be filled
        // before this runs.
        LoginParam lp = ConfDataContainer.getInstance().getLoginInfoFromCache();

         sb.append("LoginSrvAddr:" + lp.lastServerAddr + ";");

         if( GlobalData.isAccountLogin()){

             sb.append("UserName:" + XmlUtil.getUsername(context) + ";");

             sb.append("UserID:" + XmlUtil.getUserId(context) + ";");

             sb.append("Right:" + XmlUtil.getUserLevel(context) + ";");
         } else{
             // Without an account login the user fields are empty and UserID is -1.
             sb.append("UserName:" + ";");
             sb.append("UserID:" + -1 + ";");
             sb.append("Right:" + ";");
         }

         // Audio and data states appear only in a meeting with a non-null user; otherwise RoomID
         // is 0 and RoomName is the literal text null. The casts print the states as integers.
         if(GlobalData.isMeetingEnter() && us != null){
             sb.append("AudioState:" + (int) us.audioChannel.state + ";");
             sb.append("DataState:" + (int) us.dataState + ";");
             sb.append("RoomID:" + lp.loginRoomID + ";");
             sb.append("RoomName:" + lp.lastLoginRoomName);
         } else{
             sb.append("AudioState:" + ";");
             sb.append("DataState:" + ";");
             sb.append("RoomID:" + 0 + ";");
             sb.append("RoomName:" + "null");
         }

        return sb.toString();
    }

}
