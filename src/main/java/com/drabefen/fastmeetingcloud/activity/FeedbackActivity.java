/*
 * Feedback form built in code: a multi-line description, a contact field and a submit button, plus
 * a progress dialog that cannot be cancelled. Submit checks the description and the network,
 * disables the button, has Feedback write an XML report (with the local user while in a meeting),
 * zip the logs and start an FTP upload that reports back through uploadHandler. The handler keeps
 * the dialog in step with the upload; on completion it toasts and closes, on any other end it
 * re-enables submit. onDestroy drops pending messages and the dialog.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.util.Feedback;
import com.drabefen.fastmeetingcloud.util.NetUtil;
import com.drabefen.fastmeetingcloud.util.SystemUtils;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.util.UiHelper;
import com.drabefen.fastmeetingcloud.view.BackToolBar;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.interfaces.UserManager;

/**
 * Feedback screen: the user describes the problem and leaves a contact; the description, device
 * report and logs are zipped and uploaded (Feedback, FTP). The upload result is shown as a toast.
 */
public class FeedbackActivity extends AppCompatActivity implements BackToolBar.BackListener, View.OnClickListener {

    private EditText descEditText;
    private EditText contactEditText;
    private Button submitButton;
    private ProgressDialog progressDialog;

    /**
     * Bound to the main looper, so upload messages posted from other threads are handled on the UI
     * thread; messages arriving after the activity is no longer active are ignored.
     */
    private final Handler uploadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (!UiHelper.isActivityActive(FeedbackActivity.this)) {
                return;
            }
            switch (msg.what) {
                case Feedback.HANLDER_MSG_START:
                    progressDialog.show();
                    break;
                // Progress updates change nothing on screen; the dialog only shows a waiting text.
                case Feedback.HANLDER_MSG_TRANSFERRED:
                    break;
                case Feedback.HANLDER_MSG_COMPLETED:
                    dismissProgress();
                    ToastUtils.shortToast(FeedbackActivity.this, R.string.meetui_feedback_sent);
                    finish();
                    break;
                // Failure, abort and any unknown code share this branch, so the button is
                // re-enabled for every outcome except completion.
                case Feedback.HANLDER_MSG_FAIL:
                case Feedback.HANLDER_MSG_ABORTED:
                default:
                    dismissProgress();
                    submitButton.setEnabled(true);
                    ToastUtils.shortToast(FeedbackActivity.this, R.string.meetui_feedback_failed);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout form = BackToolBar.setFormPage(this, getString(R.string.meetui_feedback), this);
        descEditText = new EditText(this);
        descEditText.setHint(R.string.meetui_feedback_hint);
        descEditText.setGravity(Gravity.TOP);
        descEditText.setMinLines(5);
        form.addView(descEditText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        contactEditText = new EditText(this);
        contactEditText.setHint(R.string.meetui_feedback_contact);
        contactEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        form.addView(contactEditText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        submitButton = new Button(this);
        submitButton.setText(R.string.meetui_submit);
        submitButton.setOnClickListener(this);
        form.addView(submitButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.waiting));
        progressDialog.setCancelable(false);
    }

    /**
     * Checks both a missing dialog and one not showing, so the handler and onDestroy can call it
     * in any order.
     */
    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        String description = descEditText.getText().toString().trim();
        if (TextUtils.isEmpty(description)) {
            ToastUtils.shortToast(this, R.string.meetui_feedback_hint);
            return;
        }
        if (!NetUtil.isNetworkAvailable(this)) {
            ToastUtils.shortToast(this, R.string.netError);
            return;
        }
        SystemUtils.hideSoftInput(this, descEditText);
        submitButton.setEnabled(false);

        // The local user is read only while a meeting is entered; otherwise null is passed.
        RoomUserInfo localUser = GlobalData.isMeetingEnter() ? UserManager.getInstance().getLocalUser() : null;
        Feedback feedback = new Feedback(this);
        // The description is passed twice, as two separate arguments of the report.
        feedback.createFeedbackXML(description, contactEditText.getText().toString().trim(), description, localUser);
        // A null zip leaves nothing to upload, so the form is restored at once without showing the
        // dialog.
        if (feedback.zipLogFile() == null) {
            submitButton.setEnabled(true);
            ToastUtils.shortToast(this, R.string.meetui_feedback_failed);
            return;
        }
        // Shown before the upload starts; HANLDER_MSG_START shows it again, which leaves an
        // already showing dialog as it is.
        progressDialog.show();
        feedback.uploadFTP(uploadHandler);
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every queued callback and message, so no upload result reaches the
        // handler after the screen is gone.
        uploadHandler.removeCallbacksAndMessages(null);
        dismissProgress();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
    }
}
