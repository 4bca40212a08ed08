/*
 * Static entry that keeps at most one update checker: each check first cancels the previous one,
 * then picks a checker by the current server type and starts it with the caller's callback.
 */
package com.drabefen.fastmeetingcloud.model.update;

import com.drabefen.fastmeetingcloud.model.login.ServerManager;

/**
 * 检查更新入口：云服务器用 CloudCheckUpdate，私有服务器用 PrivateCheckUpdate
 */
public class CheckUpdateManager {
    private static BaseCheckUpdate checkUpdate;

    public interface CheckUpdateCallBack {
        void checkCanceled();

        void checkFail(CheckUpdateState state);

        void checkSuccess(UpdateResponse response);
    }

    public enum CheckUpdateState {
        CHECK_UPDATE_FAIL,
        LOCAL_VERSION_LATEST
    }

    public static void checkUpdate(CheckUpdateCallBack callBack) {
        // Cancelling first means the field never holds two checkers at once.
        cancelCheckUpdate();
        if (ServerManager.getInstance().isCurFMServer()) {
            checkUpdate = new CloudCheckUpdate();
        } else {
            checkUpdate = new PrivateCheckUpdate();
        }
        checkUpdate.checkUpdate(callBack);
    }

    public static void cancelCheckUpdate() {
        if (checkUpdate != null) {
            checkUpdate.cancelCheckUpdate();
            // Reset so a second cancel does not act on a stale checker.
            checkUpdate = null;
        }
    }

    public static boolean isUpdatable() {
        // Only reads the stored flag; it starts no check.
        return CheckUpdateHelper.isUpdatable();
    }
}
