package com.drabefen.fastmeetingcloud.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.view.BackToolBar;

/**
 * Creates ("INTENT_CREATER_ROOM") or edits ("INTENT_EDIT_ROOM") a room of a cloud account. The
 * cloud account API of this module has no room-creation call, so the form can be filled in but
 * saving tells the user that rooms are managed on the server.
 */
public class CreateMeetingActivity extends AppCompatActivity implements BackToolBar.BackListener, View.OnClickListener {

    private EditText roomNameEditText;
    private EditText roomPasswordEditText;

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isEdit = "INTENT_EDIT_ROOM".equals(getIntent().getAction());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        BackToolBar toolBar = new BackToolBar(this);
        toolBar.setTitleTextView(getString(isEdit ? R.string.meetui_edit_room : R.string.meetui_create_room));
        toolBar.setBackListener(this);
        root.addView(toolBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(R.dimen.toolbarHeight)));
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(dp(16), dp(16), dp(16), dp(16));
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
        root.addView(form);
        setContentView(root);
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(roomNameEditText.getText().toString().trim())) {
            ToastUtils.shortToast(this, R.string.checkInput);
            return;
        }
        ToastUtils.shortToast(this, R.string.meetui_room_managed_on_server);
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
