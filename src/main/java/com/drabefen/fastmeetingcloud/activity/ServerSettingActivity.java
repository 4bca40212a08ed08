/*
 * Own-server setting form built in code: a switch, address and port fields, a button listing saved
 * servers and a save button, all reading and writing through the ServerManager singleton.
 * initValues loads the switch state and the first saved server, or the default port, before any
 * listener is attached, and the switch only enables or disables the inputs. Save either turns the
 * own server off and restores the last configuration, or checks address and port and stores them.
 * Picking or deleting in ServerListPopWindow feeds back into the fields and the list, and every
 * exit uses the same finish animation.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.model.login.ServerParam;
import com.drabefen.fastmeetingcloud.util.SystemUtils;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.view.BackToolBar;
import com.drabefen.fastmeetingcloud.view.ServerListPopWindow;

import java.util.List;

/**
 * Private meeting server setting: the user switches the own server on, types its address and
 * port (or picks a saved one) and saves; switching it off goes back to the default server.
 */
public class ServerSettingActivity extends AppCompatActivity implements BackToolBar.BackListener,
        View.OnClickListener, ServerListPopWindow.ServerListClickListener {

    private CheckBox serverSwitch;
    private EditText addressEditText;
    private EditText portEditText;
    private Button savedServersButton;
    private Button saveButton;
    private ServerListPopWindow serverListPopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout form = BackToolBar.setFormPage(this, getString(R.string.meetui_server_setting), this);
        serverSwitch = new CheckBox(this);
        serverSwitch.setText(R.string.meetui_use_own_server);
        form.addView(serverSwitch);
        addressEditText = new EditText(this);
        addressEditText.setHint(R.string.meetui_server_address);
        addressEditText.setSingleLine(true);
        addressEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        form.addView(addressEditText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        portEditText = new EditText(this);
        portEditText.setHint(R.string.meetui_server_port);
        portEditText.setSingleLine(true);
        portEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        form.addView(portEditText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        savedServersButton = new Button(this);
        savedServersButton.setText(R.string.meetui_saved_servers);
        form.addView(savedServersButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        saveButton = new Button(this);
        saveButton.setText(R.string.meetui_save);
        form.addView(saveButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Runs before the switch listener is set, so setChecked while loading fires no
        // onCheckedChanged; initValues calls setInputEnabled itself instead.
        initValues();
        savedServersButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        serverSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setInputEnabled(isChecked);
            }
        });
    }

    private void initValues() {
        ServerManager serverManager = ServerManager.getInstance();
        boolean isUserServer = serverManager.isUserServerSetting();
        serverSwitch.setChecked(isUserServer);
        List<ServerParam> servers = serverManager.getSavedServers();
        // The first saved server fills the form; with none saved the address stays empty and the
        // port shows DEFAULT_PORT.
        if (servers != null && !servers.isEmpty()) {
            addressEditText.setText(servers.get(0).mServerAddress);
            portEditText.setText(servers.get(0).mServerPort);
        } else {
            portEditText.setText(ServerManager.DEFAULT_PORT);
        }
        // The inputs follow the switch: with the own server off they can neither be edited nor
        // filled from the saved list.
        setInputEnabled(isUserServer);
    }

    private void setInputEnabled(boolean enabled) {
        addressEditText.setEnabled(enabled);
        portEditText.setEnabled(enabled);
        savedServersButton.setEnabled(enabled);
    }

    @Override
    public void onClick(View v) {
        // One listener serves both buttons, told apart by identity.
        if (v == savedServersButton) {
            showSavedServers();
        } else if (v == saveButton) {
            save();
        }
    }

    private void showSavedServers() {
        List<ServerParam> servers = ServerManager.getInstance().getSavedServers();
        if (servers == null || servers.isEmpty()) {
            ToastUtils.shortToast(this, R.string.meetui_no_saved_server);
            return;
        }
        // The popup is created once and reused; later calls only show it again with the current
        // list.
        if (serverListPopWindow == null) {
            serverListPopWindow = new ServerListPopWindow(this, addressEditText);
            serverListPopWindow.setServerListItemClickListener(this);
        }
        serverListPopWindow.showAtTopLeftWithTargetView(servers);
    }

    private void save() {
        ServerManager serverManager = ServerManager.getInstance();
        // With the switch off no input is checked: the own-server flag is cleared and the previous
        // server configuration is restored before closing.
        if (!serverSwitch.isChecked()) {
            serverManager.setIsUserSetServer(false);
            serverManager.resetServerByLastConfig();
            finishWithAnimation();
            return;
        }
        String address = addressEditText.getText().toString().trim();
        String port = portEditText.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.shortToast(this, R.string.meetui_server_address);
            return;
        }
        // An empty port falls back to DEFAULT_PORT and is then checked like a typed one.
        if (TextUtils.isEmpty(port)) {
            port = ServerManager.DEFAULT_PORT;
        }
        int portNumber;
        try {
            // Non-numeric text or a value beyond int range throws, and -1 sends it into the range
            // check below; for example "70000" parses but fails the 1 to 65535 check, while
            // "08080" passes as 8080.
            portNumber = Integer.parseInt(port);
        } catch (NumberFormatException e) {
            portNumber = -1;
        }
        if (portNumber <= 0 || portNumber > 65535) {
            ToastUtils.shortToast(this, R.string.meetui_server_port);
            return;
        }
        // The port is stored as String.valueOf the parsed number, so leading zeros are dropped:
        // "08080" is saved as "8080".
        serverManager.saveServerToGlobalAndLocal(address, String.valueOf(portNumber));
        serverManager.setIsUserSetServer(true);
        SystemUtils.hideSoftInput(this, addressEditText);
        finishWithAnimation();
    }

    @Override
    public void onServerListItemClick(String address, String port) {
        // Picking an entry overwrites both fields and closes the popup; nothing is saved until
        // Save is pressed.
        addressEditText.setText(address);
        portEditText.setText(port);
        if (serverListPopWindow != null && serverListPopWindow.isShowing()) {
            serverListPopWindow.dismiss();
        }
    }

    @Override
    public void onDeleteButtonClick(ServerParam serverParam) {
        // After a delete the list is read again; when it is empty the popup closes, otherwise it
        // is shown again with the shorter list.
        ServerManager.getInstance().deleteSavedServer(serverParam);
        List<ServerParam> servers = ServerManager.getInstance().getSavedServers();
        if (servers == null || servers.isEmpty()) {
            if (serverListPopWindow != null) {
                serverListPopWindow.dismiss();
            }
        } else if (serverListPopWindow != null) {
            serverListPopWindow.showAtTopLeftWithTargetView(servers);
        }
    }

    @Override
    public void onBack() {
        finishWithAnimation();
    }

    /**
     * Back does not call super; it finishes directly with the same animation as the toolbar back,
     * and unsaved edits are dropped.
     */
    @Override
    public void onBackPressed() {
        finishWithAnimation();
    }

    private void finishWithAnimation() {
        finish();
        overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
    }
}
