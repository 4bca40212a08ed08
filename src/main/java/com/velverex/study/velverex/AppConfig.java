/*
 * Global mutable settings shared through static fields: server addresses, signing and paging
 * constants, SharedPreferences key names, storage directories, and the current user and
 * organization. getBaseUrl resolves which server to call, and getDeviceId returns the device
 * identifier. Any code may reassign the non-final fields at run time.
 */
package com.velverex.study.velverex;

import android.content.Context;
import android.os.Environment;
import android.provider.Settings;

import com.velverex.study.velverex.entity.RefreshBean;
import com.velverex.study.velverex.entity.UserBean;

import java.io.File;

/**
 * 全局配置：服务器地址、签名、SharedPreferences键、当前用户与机构等
 */
public class AppConfig {

    /**
     * 正式服务器地址（以"/"结尾，接口路径均为相对路径）
     */
    public static String baseUrl = "http://www.service.example/";
    /**
     * 测试服务器地址，isTestServer 为 true 时使用
     */
    public static String testBaseUrl = "http://test.service.example/";
    /**
     * 系统属性：设置后替换上面的服务器地址，例如 http://127.0.0.1:8080/
     */
    public static final String BASE_URL_PROPERTY = "velverex.baseUrl";

    /**
     * 调试开关：崩溃详情、日志、测试服务器
     */
    public static boolean isTestServer = false;

    /**
     * 接口返回成功的code
     */
    public static final String CODE_SUCCESS = "200";
    /**
     * 接口签名密钥：CODE = DMD5.doubleMD5(参数 + keySeed)
     */
    public static final String keySeed = "YOUR_SIGN_KEY_SEED";

    /**
     * 分页每页条数
     */
    public static int pageSize = 10;
    /**
     * 分类收起时显示的子分类个数
     */
    public static int collapsedCategoryCount = 6;
    /**
     * 我的兴趣列表的查询类型
     */
    public static int queryType = 1;
    /**
     * 视频自动播放：1 仅WiFi，2 WiFi或移动网络，其它 不自动播放
     */
    public static int autoPlayMode = 1;

    /**
     * 日志TAG
     */
    public static final String logTag = "KIDI";

    /**
     * SharedPreferences 键
     */
    public static final String userKey = "user";
    public static final String usernameKey = "username";
    public static final String passwordKey = "password";
    public static final String shopKey = "shop";
    public static final String copyUserKey = "copyUser";
    public static final String copyShopKey = "copyShop";
    public static final String searchStrKey = "searchStr";
    public static final String visitorIdKey = "visitorId";
    public static final String visitorNameKey = "visitorName";

    /**
     * 下载目录与文档临时目录
     */
    public static String resourceDir = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "kidi" + File.separator + "download";
    /**
     * Both directories are computed once, when the class loads, from the external storage root at
     * that moment.
     */
    public static String tempResourceDir = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "kidi" + File.separator + "temp";

    /**
     * 当前登录用户，null 为游客
     */
    public static UserBean currentUser;
    /**
     * 当前机构
     */
    public static UserBean.ShopsBean currentShop;
    /**
     * 当前机构id
     */
    public static int shopType = 422;

    /**
     * 各页面是否需要刷新
     */
    public static RefreshBean refreshBean = new RefreshBean();

    /**
     * 使用默认机构
     */
    public static boolean isDefaultShop = false;
    /**
     * 我的页面需要重新加载
     */
    public static boolean myPageNeedRefresh = false;
    /**
     * 切换机构后待处理的用户/机构备份
     */
    public static boolean isCopyUserPending = false;
    public static boolean isCopyShopPending = false;
    /**
     * 消息缓存
     */
    public static boolean isCacheEnabled = false;

    /**
     * 服务器地址：系统属性优先，其次测试或正式地址
     */
    public static String getBaseUrl() {
        // A system property set to a non-empty value wins over both built-in addresses; only when
        // it is absent or empty does isTestServer choose between test and production.
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (url == null || url.isEmpty()) {
            url = isTestServer ? testBaseUrl : baseUrl;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * 设备id（ANDROID_ID）
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID may come back null; an empty string is returned instead, so callers always
        // get a non-null value.
        return id == null ? "" : id;
    }
}
