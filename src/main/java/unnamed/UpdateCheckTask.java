/*
 * Runnable that defers an update check. It captures a context, an update request and a callback at
 * construction, and passes them to UpdateChecker.postCheckUpdateInfo on whatever thread runs it.
 */
package unnamed;

import android.content.Context;

//检查更新任务
class UpdateCheckTask implements Runnable {
    //上下文对象
    private final Context context;
    //检查更新Request
    private final UpdateInfo updateInfo;
    //检查更新回调接口
    private final UpdateCallback callback;
    //构造器
    UpdateCheckTask(Context context, UpdateInfo updateInfo, UpdateCallback callback) {
        this.context = context;
        this.updateInfo = updateInfo;
        this.callback = callback;
    }
    //执行检查更新请求
    @Override
    public void run() {
        UpdateChecker.postCheckUpdateInfo(context, updateInfo, callback);
    }
}
