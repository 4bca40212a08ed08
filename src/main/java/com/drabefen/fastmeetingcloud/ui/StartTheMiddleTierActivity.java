/*
 * Routes an incoming launch into a login or a meeting join without showing a screen of its own. A
 * VIEW intent's URI is parsed by HstLinkParser for the server, credentials and action; any other
 * launch reads them from the intent extras and the intent action. Both paths put the values in a
 * Bundle keyed by ThirdLoginConstant and dispatch to one of three start methods. Each start method
 * checks its fields and either opens LoadingActivity with a matching action or falls back to
 * GuideActivity through startLoginActivity(null). Every branch ends by calling finish().
 */
package com.drabefen.fastmeetingcloud.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.activity.GuideActivity;
import com.drabefen.fastmeetingcloud.activity.LoadingActivity;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.model.login.AccountLoginManager;
import com.drabefen.fastmeetingcloud.model.login.LoginHelper;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.model.login.ServerParam;
import com.drabefen.fastmeetingcloud.util.HstLinkParser;
import com.drabefen.fastmeetingcloud.util.NetUtil;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.util.WriteLoginParamUtils;

import java.util.List;

/**
 * 第三方登录辅助
 */
public class StartTheMiddleTierActivity extends Activity {

    /**
     * Replaced on each dealLinkMode call and read only inside that method.
     */
    private HstLinkParser linkParser;

    /**
     * Bundle keys shared by both entry paths and read again by the start methods; LoadingActivity
     * receives the same bundle as extras.
     */
    public interface ThirdLoginConstant {
        String BUNDLE_PASSWORD = "userPwd";
        String BUNDLE_USERNAME = "userName";
        String BUNDLE_NICKNAME = "nickname";
        String BUNDLE_ROOMID = "roomId";
        String BUNDLE_ROOM_PASSWORD = "roomPwd";
        String BUNDLE_SERVER_ADDRESS = "svrAddress";
        String BUNDLE_SERVER_PORT = "svrPort";
    }

    /**
     * 是否从Link模式过来
     */
    private boolean dealLinkMode(final Intent intent) {
        // Returns false for a null intent, a URI the parser rejects or an empty action, and the
        // caller then opens the guide. Once it has dispatched, it returns true, even if the
        // dispatch itself falls back.
        if (intent == null) {
            return false;
        }
        Uri uri = intent.getData();
        linkParser = new HstLinkParser();
        if (!linkParser.parserUri(uri)) {
            return false;
        }

        List<ServerParam> servers = linkParser.getServers();
        if (linkParser.isPrivateServer()) {
            // For a private server, the first parsed server becomes the current one before any
            // credentials are used.
            ServerManager.getInstance().setCurServer(servers.get(0).mServerAddress, servers.get(0).mServerPort);
        }

        String strAction = linkParser.getAction();
        if (TextUtils.isEmpty(strAction)) {
            return false;
        }

        Bundle bundle = new Bundle();
        String strUserName = linkParser.getUserName();
        String strUserPwd = linkParser.getUserPassword();
        // Appending "" turns the parsed room id into text so it travels like the other fields, for
        // example 123456 becomes "123456"; the start methods parse it back to a long.
        String strRoomID = linkParser.getRoomId() + "";
        String strRoomPwd = linkParser.getRoomPassword();
        String serverAdress = servers.get(0).mServerAddress;
        String serverPort = servers.get(0).mServerPort;

        bundle.putString(ThirdLoginConstant.BUNDLE_USERNAME, strUserName);
        // The link carries no separate nickname, so the user name fills both keys.
        bundle.putString(ThirdLoginConstant.BUNDLE_NICKNAME, strUserName);
        bundle.putString(ThirdLoginConstant.BUNDLE_PASSWORD, strUserPwd);
        bundle.putString(ThirdLoginConstant.BUNDLE_ROOM_PASSWORD, strRoomPwd);
        bundle.putString(ThirdLoginConstant.BUNDLE_ROOMID, strRoomID);
        bundle.putString(ThirdLoginConstant.BUNDLE_SERVER_ADDRESS, serverAdress);
        bundle.putString(ThirdLoginConstant.BUNDLE_SERVER_PORT, serverPort);

        // "intent_roomid_password" takes the same nickname and room id path as
        // "intent_nick_roomid"; any other action goes to the guide screen.
        if (strAction.equals("intent_account_password")) {
            startMeetingByAccountAndPassword(bundle);
        } else if (strAction.equals("intent_nick_roomid")) {
            startMeetingByNickAndRoomId(bundle);
        } else if (strAction.equals("intent_account_password_roomid")) {
            startMeetingByAccountAndPasswordAndRoomId(bundle);
        } else if (strAction.equals("intent_roomid_password")) {
            startMeetingByNickAndRoomId(bundle);
        } else {
            startLoginActivity(null);
        }
        return true;
    }

    /**
     * 登录参数是否来自APP本身
     */
    private void loginByApp() {
        // Without an intent or extras, the guide screen opens; otherwise the extras themselves
        // become the bundle passed on.
        Intent intent = getIntent();
        if (intent == null) {
            startLoginActivity(null);
            return;
        }

        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            startLoginActivity(null);
            return;
        }

        String strServerAddress = bundle.getString(ThirdLoginConstant.BUNDLE_SERVER_ADDRESS);
        String strServerPort = bundle.getString(ThirdLoginConstant.BUNDLE_SERVER_PORT);

        // The address and port are written to the login parameters only when non-empty. A port
        // that is not a number, such as "abc", is silently skipped.
        if (!TextUtils.isEmpty(strServerAddress)) {
            WriteLoginParamUtils.setServerAddress(strServerAddress);
        }
        if (!TextUtils.isEmpty(strServerPort)) {
            try {
                WriteLoginParamUtils.setServerPort(Long.valueOf(strServerPort));
            } catch (Exception e) {
            }
        }
        ServerManager.getInstance().setCurServer(strServerAddress, strServerPort);

        // Here the action comes from the intent itself, unlike link mode where it comes from the
        // parsed URI.
        String strAction = intent.getAction();
        if ("intent_account_password".equals(strAction)) {
            startMeetingByAccountAndPassword(bundle);
        } else if ("intent_nick_roomid".equals(strAction)) {
            startMeetingByNickAndRoomId(bundle);
        } else if ("intent_account_password_roomid".equals(strAction)) {
            startMeetingByAccountAndPasswordAndRoomId(bundle);
        } else if ("intent_roomid_password".equals(strAction)) {
            startMeetingByNickAndRoomId(bundle);
        } else {
            startLoginActivity(null);
        }
    }

    /**
     * 进入登陆界面
     */
    private void startLoginActivity(Bundle bundle) {
        // A non-null bundle would go to LoadingActivity as an account and password login, but
        // every call in this class passes null, so GuideActivity opens.
        Intent intent = null;
        if (bundle != null) {
            intent = new Intent(StartTheMiddleTierActivity.this, LoadingActivity.class);
            intent.setAction("intent_account_password");
            intent.putExtras(bundle);
        } else {

            intent = new Intent(StartTheMiddleTierActivity.this, GuideActivity.class);

        }
        startActivity(intent);
        finish();
    }

    /**
     * @param bundle 通过账号密码登陆会议
     */
    private void startMeetingByAccountAndPassword(Bundle bundle) {

        // Needs both a user name and a password. Unlike the other two start methods, it does no
        // network check.
        String strUserName = bundle.getString(ThirdLoginConstant.BUNDLE_USERNAME);
        String strUserPwd = bundle.getString(ThirdLoginConstant.BUNDLE_PASSWORD);
        if (TextUtils.isEmpty(strUserName) || TextUtils.isEmpty(strUserPwd)) {
            startLoginActivity(null);
            return;
        }
        Intent intent = new Intent(StartTheMiddleTierActivity.this, LoadingActivity.class);
        intent.setAction("intent_account_password");
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * 通过账号密码和会议号进入会议
     */
    private void startMeetingByAccountAndPasswordAndRoomId(Bundle bundle) {
        // The network is checked before the fields are validated; when offline it shows a toast
        // and finishes without opening another screen.
        if (!NetUtil.isNetworkAvailable(StartTheMiddleTierActivity.this)) {
            ToastUtils.shortToast(getString(R.string.netError));
            finish();
            return;
        }

        String strroomId = bundle.getString(ThirdLoginConstant.BUNDLE_ROOMID);
        String strUserName = bundle.getString(ThirdLoginConstant.BUNDLE_USERNAME);
        String strUserPwd = bundle.getString(ThirdLoginConstant.BUNDLE_PASSWORD);
        if (TextUtils.isEmpty(strroomId) || TextUtils.isEmpty(strUserName) || TextUtils.isEmpty(strUserPwd)) {
            startLoginActivity(null);
            return;
        }

        try {
            // The room id is kept globally for later screens; a non-numeric id sends the user to
            // the guide instead.
            GlobalData.roomId = Long.parseLong(strroomId);
        } catch (NumberFormatException e) {
            startLoginActivity(null);
            return;
        }
        Intent intent = new Intent(StartTheMiddleTierActivity.this, LoadingActivity.class);
        intent.setAction("intent_account_password");
        intent.putExtras(bundle);
        WriteLoginParamUtils.setNormalExitToCacheAndLocal(true);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
        // The credentials are saved only after LoadingActivity has been started and the
        // normal-exit flag set.
        AccountLoginManager.getInstance().saveUserNameAndPassword(strUserName, strUserPwd);
        finish();
    }

    /**
     * 通过昵称和会议号进入会议
     */
    private void startMeetingByNickAndRoomId(Bundle bundle) {

        String strRoodId = bundle.getString(ThirdLoginConstant.BUNDLE_ROOMID);
        String strNick = bundle.getString(ThirdLoginConstant.BUNDLE_NICKNAME);
        String strRoomPwd = bundle.getString(ThirdLoginConstant.BUNDLE_ROOM_PASSWORD);

        // The room password is optional; only the room id and nickname are required.
        if (TextUtils.isEmpty(strRoodId) || TextUtils.isEmpty(strNick)) {
            startLoginActivity(null);
            return;
        }

        // Saved before the network and number checks, so the values persist even when the join
        // then stops offline or on a bad room id.
        LoginHelper.saveRoomNumAndNickname(strRoodId, strNick);

        if (!NetUtil.isNetworkAvailable(StartTheMiddleTierActivity.this)) {
            ToastUtils.shortToast(R.string.netError);
            finish();
            return;
        }

        long roomId;
        try {
            roomId = Long.parseLong(strRoodId);
        } catch (NumberFormatException e) {
            startLoginActivity(null);
            return;
        }

        Intent intent = new Intent(StartTheMiddleTierActivity.this, LoadingActivity.class);
        // The literal keys match the ThirdLoginConstant values, but the room id is passed as a
        // long rather than as text.
        intent.putExtra("roomId", roomId);
        intent.putExtra("nickname", strNick);
        intent.putExtra("roomPwd", strRoomPwd);
        intent.setAction("INTENT_ACTION_JOIN_MEETING");
        startActivity(intent);

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ACTION_VIEW launches take the link path; any other action, including a null one, goes to
        // loginByApp.
        String stragtion = getIntent().getAction();
        if (Intent.ACTION_VIEW.equals(stragtion)) {
            if (!dealLinkMode(getIntent())) {
                startLoginActivity(null);
            }
            return;
        } else {
            loginByApp();
        }
    }
}
