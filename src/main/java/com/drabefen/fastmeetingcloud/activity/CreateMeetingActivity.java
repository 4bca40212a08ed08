/*
 * Room form built in code with a name, a password and a save button; the intent action picks the
 * mode, where "INTENT_EDIT_ROOM" reads the room id extra and any other action leaves roomId null
 * for a new room. A save click checks the name and passes roomId, name and password to
 * HttpRequest.saveRoom with saveCallback. The callback parses the reply with Gson and hands a yes
 * or no to showSaveResult, which moves to the UI thread, shows a toast and closes the screen on
 * success.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.domain.GsonCommon;
import com.drabefen.fastmeetingcloud.okhttp.HttpCallback;
import com.drabefen.fastmeetingcloud.okhttp.HttpRequest;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.view.BackToolBar;
import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Creates ("INTENT_CREATER_ROOM") or edits ("INTENT_EDIT_ROOM", extra "roomId") a room of a cloud
 * account through the cloud rooms API; the screen closes once the room is saved.
 */
public class CreateMeetingActivity extends AppCompatActivity implements BackToolBar.BackListener, View.OnClickListener {

    private EditText roomNameEditText;
    private EditText roomPasswordEditText;
    /** The edited room, null when a room is created. */
    private Long roomId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isEdit = "INTENT_EDIT_ROOM".equals(getIntent().getAction());
        // getLongExtra returns -1 when the "roomId" extra is missing, so in edit mode roomId then
        // holds -1 rather than null.
        roomId = isEdit ? getIntent().getLongExtra("roomId", -1) : null;
        LinearLayout form = BackToolBar.setFormPage(this,
                getString(isEdit ? R.string.meetui_edit_room : R.string.meetui_create_room), this);
        roomNameEditText = new EditText(this);
        roomNameEditText.setHint(R.string.meetui_room_name);
        roomNameEditText.setSingleLine(true);
        form.addView(roomNameEditText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        roomPasswordEditText = new EditText(this);
        roomPasswordEditText.setHint(R.string.meetui_room_password);
        roomPasswordEditText.setSingleLine(true);
        roomPasswordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        form.addView(roomPasswordEditText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Button saveButton = new Button(this);
        saveButton.setText(R.string.meetui_save);
        saveButton.setOnClickListener(this);
        form.addView(saveButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onClick(View v) {
        // The trimmed name must be non-empty; the password may be empty and is sent untrimmed.
        if (TextUtils.isEmpty(roomNameEditText.getText().toString().trim())) {
            ToastUtils.shortToast(this, R.string.checkInput);
            return;
        }
        // The name is trimmed again here, so the saved name has no leading or trailing spaces.
        new HttpRequest(this).saveRoom(roomId, roomNameEditText.getText().toString().trim(),
                roomPasswordEditText.getText().toString(), saveCallback);
    }

    /**
     * Both paths report only through showSaveResult, which posts to the UI thread, so these
     * callbacks need not run on it.
     */
    private HttpCallback saveCallback = new HttpCallback() {
        @Override
        public void fail(Call call, int code) {
            showSaveResult(false);
        }

        @Override
        public void success(Call call, Response response) {
            try {
                // A save counts only when the JSON reply has resCode 1; a null result, another
                // code, an unreadable body or a parse exception all report failure.
                GsonCommon result = new Gson().fromJson(response.body().string(), GsonCommon.class);
                showSaveResult(result != null && result.getResCode() == 1);
            } catch (Exception e) {
                showSaveResult(false);
            }
        }
    };

    private void showSaveResult(final boolean saved) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.shortToast(CreateMeetingActivity.this, saved ? R.string.meetui_room_saved : R.string.uknowError);
                if (saved) {
                    // The screen closes only on success; on failure the form keeps its input for
                    // another try.
                    finish();
                    overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
                }
            }
        });
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
    }
}
