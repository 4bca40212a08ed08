/*
 * Account login form built in code: onCreate adds user name, password and login button to the form
 * from BackToolBar.setFormPage and pre-fills the last saved user name. A click checks both fields
 * and the network, then hands the credentials to LoadingActivity through startActivityForResult
 * with request code 1; onActivityResult turns any result other than cancelled into an error toast
 * through ProtocolError. Back from the toolbar or the key closes with the slide-out animation.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.content.Intent;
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
import com.drabefen.fastmeetingcloud.util.NetUtil;
import com.drabefen.fastmeetingcloud.util.ProtocolError;
import com.drabefen.fastmeetingcloud.util.SystemUtils;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.util.XmlUtil;
import com.drabefen.fastmeetingcloud.view.BackToolBar;

/**
 * Account login form. The login itself runs in LoadingActivity (action
 * "INTENT_ACCOUNT_AND_PASSWORD_LOGING" with the user name and password extras).
 */
public class AccountLoginActivity extends AppCompatActivity implements BackToolBar.BackListener, View.OnClickListener {

    private EditText userNameEditText;
    private EditText passwordEditText;
    private Button loginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout form = BackToolBar.setFormPage(this, getString(R.string.meetui_account_login), this);
        userNameEditText = new EditText(this);
        userNameEditText.setHint(R.string.meetui_user_name);
        userNameEditText.setSingleLine(true);
        form.addView(userNameEditText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        passwordEditText = new EditText(this);
        passwordEditText.setHint(R.string.meetui_password);
        passwordEditText.setSingleLine(true);
        // TEXT_VARIATION_PASSWORD masks the input only together with TYPE_CLASS_TEXT; on its own
        // it sets no text class.
        passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        form.addView(passwordEditText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        loginButton = new Button(this);
        loginButton.setText(R.string.meetui_login);
        loginButton.setOnClickListener(this);
        form.addView(loginButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // With a saved name the cursor moves to the password field, so a returning user only types
        // the password; a null or empty name leaves focus on the user name field.
        String lastUserName = XmlUtil.getUsername(this);
        if (!TextUtils.isEmpty(lastUserName)) {
            userNameEditText.setText(lastUserName);
            passwordEditText.requestFocus();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the user name is trimmed; the password is sent exactly as typed, so spaces in it
        // count.
        String userName = userNameEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString();
        // TextUtils.isEmpty treats null and "" alike; a user name of "  " trims to "" and is
        // rejected with the checkInput toast.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            ToastUtils.shortToast(this, R.string.checkInput);
            return;
        }
        if (!NetUtil.isNetworkAvailable(this)) {
            ToastUtils.shortToast(this, R.string.netError);
            return;
        }
        // Hides the keyboard before the loading screen starts.
        SystemUtils.hideSoftInput(this, passwordEditText);
        Intent intent = new Intent(this, LoadingActivity.class);
        intent.setAction("INTENT_ACCOUNT_AND_PASSWORD_LOGING");
        intent.putExtra("INTENT_EXTRA_ACCOUNT_LOGING_USERNAME", userName);
        intent.putExtra("INTENT_EXTRA_ACCOUNT_LOGING_PASSWORD", password);
        // onActivityResult does not check request code 1, so any result returned to this activity
        // is handled as a login result.
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // LoadingActivity returns the code of a failed login; the form stays for another try
        if (resultCode != RESULT_CANCELED) {
            ToastUtils.shortToast(this, ProtocolError.switchResult(this, resultCode));
        }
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
