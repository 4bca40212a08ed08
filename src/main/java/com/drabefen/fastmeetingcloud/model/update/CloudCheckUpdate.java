/*
 * Checks for an app update over HTTP and reports the outcome to the CheckUpdateCallBack held in
 * mCallBack. checkUpdate stores the callback and sends a request built by UpdateCenterModel. The
 * shared httpCallback parses the response with Gson and posts success, "already latest" or failure
 * to the main thread. cancelCheckUpdate clears the callback, so results posted later find it null
 * and are dropped.
 */
package com.drabefen.fastmeetingcloud.model.update;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.drabefen.fastmeetingcloud.model.updatecenter.UpdateCenterModel;
import com.drabefen.fastmeetingcloud.model.updatecenter.UpdateRequestDto;
import com.drabefen.fastmeetingcloud.model.updatecenter.UpdateResultDto;
import com.drabefen.fastmeetingcloud.okhttp.AnalysisRequest;
import com.drabefen.fastmeetingcloud.okhttp.HttpCallback;
import com.drabefen.fastmeetingcloud.util.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

class CloudCheckUpdate extends BaseCheckUpdate {

    private static final String TAG = "CloudCheckUpdate";

    /**
     * Each outcome is posted to the main looper, because the callback may run on the HTTP client's
     * thread. Each post checks mCallBack again at run time, so a cancel in between suppresses the
     * result.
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
                // A read failure leaves body null; Gson returns null for null input, which the
                // check below then handles.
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
            // A parsed response without a new version is reported through checkFail with
            // LOCAL_VERSION_LATEST, not as a success.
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

    /**
     * Copies the DTO's description, URL, version, optional flag and title into the UpdateResponse
     * handed to the callback.
     */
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
     * checkCanceled is sent only if a callback is waiting and the check has not finished. The
     * callback is cleared either way.
     */
    @Override
    public void cancelCheckUpdate() {
        if (mCallBack != null && !isCheckFinished) {
            mCallBack.checkCanceled();
        }
        mCallBack = null;
    }

    /**
     * Each call replaces the stored callback; the request goes out without a version argument
     * (null).
     */
    @Override
    void checkUpdate(CheckUpdateManager.CheckUpdateCallBack callback) {
        this.mCallBack = callback;
        AnalysisRequest analysisRequest = new AnalysisRequest();
        UpdateRequestDto updateRequestDto = UpdateCenterModel.getInstance().getUpdateRequestDto(null);
        analysisRequest.getUpdateRequest(httpCallback, updateRequestDto);
    }
}
