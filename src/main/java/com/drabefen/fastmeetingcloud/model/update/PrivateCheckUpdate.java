/*
 * Checks for an app update over one of two paths chosen by GlobalData.isOldPrivateServer(). An old
 * private server uses the native ClientUpdate, which reports through the ClientUpdateNotify
 * methods under a 30 s timeout. Any other server uses the same HTTP request and Gson parsing as
 * the cloud check. Native outcomes, the timeout and cancel all go through
 * releaseAndInvokeCallback. It lets only the first outcome through, stops the timeout, stops and
 * releases ClientUpdate on a worker thread, and then posts the result to mCallBack on the main
 * thread.
 */
package com.drabefen.fastmeetingcloud.model.update;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.model.updatecenter.UpdateCenterModel;
import com.drabefen.fastmeetingcloud.model.updatecenter.UpdateRequestDto;
import com.drabefen.fastmeetingcloud.model.updatecenter.UpdateResultDto;
import com.drabefen.fastmeetingcloud.okhttp.AnalysisRequest;
import com.drabefen.fastmeetingcloud.okhttp.HttpCallback;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.nativeapi.interfaces.ClientUpdate;
import com.drabefen.nativeapi.interfaces.ClientUpdateNotify;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class PrivateCheckUpdate extends BaseCheckUpdate implements
        ClientUpdateNotify {
    private static final String TAG = "PrivateCheckUpdate";

    private static final int CHECK_UPDATE_TIME_OUT = 30000;

    private ClientUpdate clientUpdate;

    /**
     * response and state carry the pending outcome from the triggering call to the main-thread
     * post, and resetParams clears them after delivery.
     */
    private UpdateResponse response;

    private CheckUpdateManager.CheckUpdateState state;

    /**
     * Created by init with the looper of the thread that calls checkUpdate, and set back to null
     * when the check finishes.
     */
    private Handler timeOut;

    private enum CheckAction {
        CHECK_SUCCESS,
        CHECK_CANCEL,
        CHECK_FAIL;
    }

    /**
     * After 30 s, reports CHECK_UPDATE_FAIL unless a native result has already finished the check.
     */
    private Runnable timeOutRunnable = new Runnable() {
        @Override
        public void run() {
            onCheckFail(CheckUpdateManager.CheckUpdateState.CHECK_UPDATE_FAIL);
        }
    };
    /**
     * Results on the HTTP path go straight to mCallBack. They bypass releaseAndInvokeCallback, so
     * isCheckFinished, state and response are not touched.
     */
    HttpCallback httpCallback = new HttpCallback() {

        @Override
        public void fail(Call call, int statusCode) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (mCallBack != null) {
                        mCallBack.checkFail(CheckUpdateManager.CheckUpdateState.CHECK_UPDATE_FAIL);
                    }
                }
            });
        }

        @Override
        public void success(Call call, Response response) {
            String body = null;
            try {
                body = response.body().string();
            } catch (IOException e) {
                LogUtil.e(TAG, "catch exception");
            }
            UpdateResultDto parsedResult = null;
            try {
                parsedResult = new Gson().fromJson(body, UpdateResultDto.class);
            } catch (JsonParseException e) {
                LogUtil.e(TAG, "catch exception");
            }
            final UpdateResultDto updateResultDto = parsedResult;
            // One null check covers an unreadable body, an empty body and a parse error. All three
            // are reported as CHECK_UPDATE_FAIL through fail().
            if (updateResultDto == null) {
                // 响应体读取失败或为空时按检查失败处理
                fail(call, response.code());
                return;
            }
            if (updateResultDto.isHasNewVersion()) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCallBack != null) {
                            mCallBack.checkSuccess(createUpdateResponse(updateResultDto));
                        }

                    }
                });

            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCallBack != null) {
                            mCallBack.checkFail(CheckUpdateManager.CheckUpdateState.LOCAL_VERSION_LATEST);
                        }
                    }
                });
            }
        }
    };

    private UpdateResponse createUpdateResponse(UpdateResultDto updateResultDto) {
        UpdateResponse updateResponse = new UpdateResponse();
        updateResponse.desc = updateResultDto.getDesc();
        updateResponse.downloadUrl = updateResultDto.getUpdateUrl();
        updateResponse.newVersion = updateResultDto.getNewVersion();
        updateResponse.optionalUpdate = updateResultDto.isOptionalUpdate();
        updateResponse.title = updateResultDto.getTitle();
        return updateResponse;
    }

    /**
     * releaseCheckUpdate sets clientUpdate to null, so a check after a finished one creates a new
     * ClientUpdate and a new timeout handler.
     */
    private void init() {
        if (clientUpdate == null) {
            clientUpdate = new ClientUpdate();
            timeOut = new Handler();
        }
    }

    /**
     * Returning early keeps a late timeout or native failure from overwriting state after the
     * check has completed.
     */
    private void onCheckFail(CheckUpdateManager.CheckUpdateState state) {
        if (isCheckFinished) {
            return;
        }
        this.state = state;
        releaseAndInvokeCallback(CheckAction.CHECK_FAIL);
    }

    /**
     * Has no finished check of its own; releaseAndInvokeCallback drops it if an outcome was
     * already delivered.
     */
    private void onCheckSuccess(UpdateResponse response) {
        this.response = response;
        releaseAndInvokeCallback(CheckAction.CHECK_SUCCESS);
    }

    /**
     * Setting isCheckFinished before the worker thread starts makes every later onCheckFail or
     * releaseAndInvokeCallback return at once.
     */
    private void resetTimeOutAndFinished() {
        isCheckFinished = true;
        if (timeOut != null) {
            timeOut.removeCallbacksAndMessages(null);
            timeOut = null;
        }
    }

    /**
     * synchronized, so a stop-and-release on one worker thread completes before another worker
     * thread checks clientUpdate.
     */
    private synchronized void releaseCheckUpdate() {
        if (clientUpdate != null) {
            clientUpdate.stop();
            clientUpdate.release();
            clientUpdate = null;
        }
    }

    /**
     * resetParams runs only when a callback exists, so if none is set the stored state and
     * response stay until the next delivery.
     */
    private void invokeCallbackByCheckAction(final CheckAction checkAction) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mCallBack != null) {
                    if (checkAction == CheckAction.CHECK_CANCEL) {
                        mCallBack.checkCanceled();
                    } else if (checkAction == CheckAction.CHECK_FAIL) {
                        mCallBack.checkFail(state);
                    } else {
                        mCallBack.checkSuccess(response);
                    }

                    resetParams();

                }
            }
        });
    }

    private void resetParams() {
        mCallBack = null;
        state = null;
        response = null;
    }

    /**
     * Only the first outcome gets through. For example, if the timeout fires and onNotNeedUpdate
     * arrives later, the timeout sets isCheckFinished and the native result returns in
     * onCheckFail. The native stop and release run off the calling thread, and the callback is
     * then posted to the main looper.
     */
    private void releaseAndInvokeCallback(final CheckAction checkAction) {
        if (isCheckFinished) {
            return;
        }
        resetTimeOutAndFinished();
        // 新开线程释放并回调
        new Thread(new Runnable() {
            @Override
            public void run() {
                releaseCheckUpdate();
                invokeCallbackByCheckAction(checkAction);
            }
        }).start();
    }

    /**
     * Only the first download URL is used, and optionalUpdate is the inverse of isMust. The
     * updatable flag is set even if the check has already finished.
     */
    @Override
    public void onNeedUpdate(boolean isMust, String upgradeVer,
                             String[] lsDownloadUrl) {
        LogUtil.i(TAG, "OnNeedUpdate, mustBeUpdate = " + isMust + " strUpgradeVersion:" + upgradeVer + " lsDownloadUrl:" + lsDownloadUrl[0]);
        CheckUpdateHelper.setUpdatable(true);
        UpdateResponse response = new UpdateResponse();
        response.optionalUpdate = !isMust;
        response.newVersion = upgradeVer;
        response.downloadUrl = lsDownloadUrl[0];
        onCheckSuccess(response);
    }

    /**
     * The updatable flag changes only while the check is still pending, so a result that arrives
     * after a timeout or cancel leaves it alone.
     */
    @Override
    public void onNotNeedUpdate() {
        LogUtil.i(TAG, "OnNotNeedUpdate");
        if (!isCheckFinished) {
            CheckUpdateHelper.setUpdatable(false);
        }
        onCheckFail(CheckUpdateManager.CheckUpdateState.LOCAL_VERSION_LATEST);
    }

    @Override
    public void onCheckUpdateFail(int errCode) {
        LogUtil.i(TAG, "OnCheckUpdateFail = " + errCode);
        onCheckFail(CheckUpdateManager.CheckUpdateState.CHECK_UPDATE_FAIL);
    }

    /**
     * The timeout is armed before the native check starts, so a check that never reports back
     * still ends after 30 s. The HTTP branch arms no timeout.
     */
    @Override
    void checkUpdate(CheckUpdateManager.CheckUpdateCallBack callback) {
        init();
        this.mCallBack = callback;
        if (GlobalData.isOldPrivateServer()) {
            timeOut.postDelayed(timeOutRunnable, CHECK_UPDATE_TIME_OUT);
            clientUpdate.checkUpdate(this);
        } else {
            AnalysisRequest analysisRequest = new AnalysisRequest();
            UpdateRequestDto updateRequestDto = UpdateCenterModel.getInstance().getUpdateRequestDto(null);
            analysisRequest.getUpdateRequest(httpCallback, updateRequestDto);
        }

    }

    /**
     * Goes through the same once-only path, so cancelling after a native result or timeout has
     * finished the check does nothing. Cancelling earlier delivers checkCanceled.
     */
    @Override
    void cancelCheckUpdate() {
        releaseAndInvokeCallback(CheckAction.CHECK_CANCEL);
    }

}
