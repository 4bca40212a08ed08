/*
 * Drives the progress and outcome of an update-APK download for one Activity. The downloader calls
 * progress any number of times, then result once. The first progress call opens a modal percentage
 * dialog; result closes it, opens the installer for a complete file or shows a toast otherwise,
 * and then tells the dismiss callback whether the user may carry on, which is false for a forced
 * update.
 */
package com.drabefen.fastmeetingcloud.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.fastmeetingcloud.util.ToastUtils;

import java.io.File;

/**
 * Receives the download of an update APK: shows the progress, starts the package installer when
 * the file is complete, and tells the update dialog whether the user may go on without it (never
 * for a forced update).
 */
public class DownloadAPKCallback {

    private static final String TAG = "DownloadAPKCallback";

    private Activity activity;
    private boolean mustUpdate;
    /**
     * Created on the first progress call and set back to null in result, so a later download opens
     * a new dialog.
     */
    private ProgressDialog progressDialog;
    private DismissCallback dismissCallback;

    public interface DismissCallback {
        void canContinueAfterDismiss(boolean canContinue);
    }

    public DownloadAPKCallback(Activity activity, boolean mustUpdate) {
        this.activity = activity;
        this.mustUpdate = mustUpdate;
    }

    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    /**
     * Does nothing while the Activity is finishing, so no dialog is shown on a window that is
     * going away.
     */
    public void progress(Long done, Long total) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMessage(activity.getString(R.string.waiting));
            // Not cancelable, so the dialog stays until result dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.setMax(100);
            progressDialog.show();
        }
        // When the total is unknown or zero the bar stays where it was, which also avoids dividing
        // by zero.
        if (total != null && total > 0 && done != null) {
            // Multiplying before dividing, in long, keeps the percentage exact; 5,242,880 of
            // 10,485,760 bytes gives 50.
            progressDialog.setProgress((int) (done * 100 / total));
        }
    }

    public void result(Boolean ok, File apk) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        // A null flag counts as failure, as does a file that is missing or absent on disk.
        if (ok != null && ok && apk != null && apk.exists()) {
            installApk(apk);
        } else if (activity != null) {
            ToastUtils.shortToast(activity, R.string.netError);
        }
        if (dismissCallback != null) {
            // Called after both success and failure, so a forced update never lets the user
            // continue, even when the download failed.
            dismissCallback.canContinueAfterDismiss(!mustUpdate);
        }
    }

    private void installApk(File apk) {
        if (activity == null) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK lets the installer start from the Activity context without depending on the
            // caller's task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            activity.startActivity(intent);
        } catch (Exception e) {
            // A failure to resolve the URI or start the installer is only logged; the dismiss
            // callback has already been told.
            LogUtil.e(TAG, e);
        }
    }
}
