/*
 * Asks the user for a room password in a dialog and reports the result to one ButtonCallback.
 * onCreate inflates the layout, binds the views (capping input length by server type), then wires
 * both buttons and this dialog as the field's TextWatcher. OK and Cancel each dismiss first and
 * then call the callback, OK passing the field's text; Back also reports a cancel. Each edit
 * enables OK only for non-empty text and clears any error set through setError.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.util.LogUtil;

/**
 * 房间密码输入对话框
 */
public class InputPasswordDialog extends Dialog implements TextWatcher {
    private static final String TAG = "InputPasswordDialog";

    private TextInputLayout tilPassword;
    private TextInputEditText edtTxtPassword;
    private Button banCancel;
    private Button btnOK;
    private ButtonCallback buttonCallback;

    public InputPasswordDialog(Activity activity) {
        super(activity);
    }

    public InputPasswordDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    private void initData() {
        setCanceledOnTouchOutside(false);

        banCancel.setOnClickListener(buttonClickListener);
        btnOK.setOnClickListener(buttonClickListener);

        edtTxtPassword.addTextChangedListener(this);
    }

    private void initView() {
        tilPassword = (TextInputLayout) findViewById(R.id.til_room_password);
        edtTxtPassword = (TextInputEditText) findViewById(R.id.edtTxt_room_password);

        banCancel = (Button) findViewById(R.id.btn_cancle);
        btnOK = (Button) findViewById(R.id.btn_ok);

        // The cap is 16 characters when ServerManager reports the current server via
        // isCurFMServer, otherwise 64; setFilters replaces any filters from the layout, and
        // LengthFilter trims longer typed or pasted input.
        if (ServerManager.getInstance().isCurFMServer()) {
            InputFilter inputFilter = new InputFilter.LengthFilter(16);
            edtTxtPassword.setFilters(new InputFilter[] {inputFilter});
        } else {
            InputFilter inputFilter = new InputFilter.LengthFilter(64);
            edtTxtPassword.setFilters(new InputFilter[] {inputFilter});
        }
    }

    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_cancle:
                    dismiss();
                    if (buttonCallback != null) {
                        buttonCallback.cancelOnClick();
                    }
                    break;

                case R.id.btn_ok:
                    dismiss();
                    if ((buttonCallback != null)) {
                        String password = edtTxtPassword.getText().toString();
                        buttonCallback.okOnClick(password);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Holds a single callback, so a later call replaces the earlier one; null is allowed because
     * every use checks it.
     */
    public void addButtonCallback(ButtonCallback callback) {
        this.buttonCallback = callback;
    }

    @Override
    public void onBackPressed() {
        // Back is reported through cancelOnClick just like the Cancel button, so the caller
        // handles both the same way.
        super.onBackPressed();
        if (buttonCallback != null) {
            buttonCallback.cancelOnClick();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_room_password);

        // initView must run before initData, because the listeners are attached to the views it
        // looks up.
        initView();
        initData();
    }

    public interface ButtonCallback {
        void okOnClick(String password);
        void cancelOnClick();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        LogUtil.i(TAG, "beforeTextChanged()");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        LogUtil.i(TAG, "onTextChanged()");
    }

    @Override
    public void afterTextChanged(Editable s) {
        LogUtil.i(TAG, "afterTextChanged()");

        // Recomputed after every edit, e.g. deleting the last character leaves length 0 and
        // disables OK, while typing one character enables it.
        btnOK.setEnabled(edtTxtPassword.length() >= 1);
        // Clears an error shown through setError as soon as the user changes the text.
        tilPassword.setError(null);
    }

    /**
     * Only works after onCreate has bound tilPassword, i.e. once the dialog has been shown; the
     * message stays until the next edit.
     */
    public void setError(String error) {
        tilPassword.setError(error);
    }
}
