/*
 * Shows an update notice filled from an UpdateResponse and then either dismisses, quits, or
 * downloads the new APK. setUpdateResponse must be called before show, which fills the title,
 * description and left button text once the views exist. Every dismissal, including the overridden
 * dismiss and therefore Back, funnels into dismissWithFinishActivity: for a mandatory update
 * (optionalUpdate false) a finish request ends the hosting Activity, otherwise the
 * DialogDismissCallback is notified. Update now closes without the callback and starts the
 * download, whose DownloadAPKCallback later reports through the inner class whether the app may
 * continue.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.callback.DownloadAPKCallback;
import com.drabefen.fastmeetingcloud.model.update.UpdateResponse;
import com.drabefen.fastmeetingcloud.util.DownloadManager;
import com.drabefen.fastmeetingcloud.util.SDUtils;
import com.drabefen.fastmeetingcloud.util.ToastUtils;

import java.io.File;

public class PrivateUpdateDialog extends Dialog implements View.OnClickListener {
    private Activity activity;
    private Button btnUpdateLater;
    private Button btnUpdateNow;
    private TextView tvTitle;
    private TextView tvDesc;
    private UpdateResponse updateResponse;
    private DialogDismissCallback dialogDismissCallback;

    // 下载APK的回调接口
    class DownloadAPKCallbackDismissCallback implements DownloadAPKCallback.DismissCallback {
        @Override
        public void canContinueAfterDismiss(boolean canContinue) {
            if (canContinue) {
                // Maps the download result onto the dismissal rule: canContinue true means no
                // finish, so the dismiss callback runs; false asks to finish, which ends the
                // Activity only for a mandatory update and otherwise falls back to the callback.
                dismissWithFinishActivity(false);
            } else {
                dismissWithFinishActivity(true);
            }
        }
    }

    public PrivateUpdateDialog(Activity context, int theme) {
        this(context, theme, null);
    }

    public PrivateUpdateDialog(Activity context, int theme, DialogDismissCallback callback) {
        super(context, theme);
        activity = context;
        setCanceledOnTouchOutside(false);
        this.dialogDismissCallback = callback;
    }

    private void dismissWithFinishActivity(boolean finishActivity) {
        super.dismiss();
        dismissWithFinishActivity(finishActivity, false);
    }

    // 将dialog关闭，并且根据实际情况来判断是否结束Activity
    private void dismissWithFinishActivity(boolean finishActivity, boolean skipDismissCallback) {
        super.dismiss();
        // Example: optionalUpdate false and Later pressed ends the Activity; optionalUpdate true,
        // or no response set, reaches the callback instead.
        if ((updateResponse != null)
                && !updateResponse.optionalUpdate
                && finishActivity) {
            activity.finish();
        } else {
            if ((dialogDismissCallback != null) && (!skipDismissCallback)) {
                dialogDismissCallback.dismiss();
            }
        }
    }

    private void downloadAPK() {
        if (updateResponse == null) {
            return;
        }

        String downloadUrl = updateResponse.downloadUrl;
        // A null response, empty URL or missing SD card stops here; only the SD case shows a
        // toast.
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }

        if (!SDUtils.isExistSD()) {
            ToastUtils.shortToast(activity.getString(R.string.no_sd_card));
            return;
        }

        // Uses a fixed file in the external storage root, deleting any earlier copy so the
        // download starts from an empty file.
        File file = new File(Environment.getExternalStorageDirectory().getPath(), "fsmeeting.apk");
        if (file.exists()) {
            file.delete();
        }

        // The second argument is true when the update is mandatory.
        DownloadAPKCallback downloadAPKCallback = new DownloadAPKCallback(activity, !updateResponse.optionalUpdate);
        downloadAPKCallback.setDismissCallback(new DownloadAPKCallbackDismissCallback());
        DownloadManager.downloadAPK(downloadUrl, file, downloadAPKCallback);
    }

    private void initData() {
        btnUpdateLater.setOnClickListener(this);
        btnUpdateNow.setOnClickListener(this);

        tvDesc.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    private void initView() {
        btnUpdateLater = (Button) findViewById(R.id.btn_update_later);
        btnUpdateNow = (Button) findViewById(R.id.btn_update_now);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvDesc = (TextView) findViewById(R.id.tv_desc);
    }

    private void setCancelButtonText() {
        // Dereferences updateResponse without a check; show only calls this when it is non-null,
        // as with setDesc and setTitle.
        if (updateResponse.optionalUpdate) {
            btnUpdateLater.setText(activity.getString(R.string.updateLater));
        } else {
            btnUpdateLater.setText(activity.getString(R.string.update_quit));
        }
    }

    private void setDesc(String desc) {
        if (TextUtils.isEmpty(desc)) {
            if (updateResponse.optionalUpdate) {
                desc = activity.getString(R.string.find_new_version_optional_update);
            } else {
                desc = activity.getString(R.string.find_new_version_must_update);
            }
        }
        tvDesc.setText(desc);
    }

    private void setTitle(String title) {
        // An empty or null title falls back to the new version string.
        tvTitle.setText(TextUtils.isEmpty(title) ? updateResponse.newVersion : title);
    }

    @Override
    public void dismiss() {
        // Routes every outside dismiss, and a Back cancel, through the finish path, so a mandatory
        // update closed this way ends the Activity.
        dismissWithFinishActivity(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 不立即更新
            case R.id.btn_update_later:
                dismissWithFinishActivity(true);
                break;

            // 立即更新
            case R.id.btn_update_now:
                // Skips the dismiss callback because the download's own result decides later
                // whether to continue or finish.
                dismissWithFinishActivity(false, true);
                downloadAPK();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        initView();
        initData();
    }

    public void setUpdateResponse(UpdateResponse updateResponse) {
        this.updateResponse = updateResponse;
    }

    @Override
    public void show() {
        // super.show runs first so onCreate has bound the views before the text setters use them.
        super.show();

        if (updateResponse != null) {
            String title = updateResponse.title;
            setTitle(title);

            String desc = updateResponse.desc;
            setDesc(desc);

            setCancelButtonText();
        }
    }

    public interface DialogDismissCallback {
        void dismiss();
    }
}
