/*
 * Inflates the about screen into itself, shows the installed version name, and handles taps on the
 * update row, the service phone row and the privacy button. An update tap disables its row, shows
 * a progress dialog and starts CheckUpdateManager.checkUpdate. The callback then dismisses that
 * dialog, sets the red dot and the stored updatable flag, and shows a tip or an update dialog. The
 * progress dialog's dismiss listener makes the row clickable again. A phone tap opens a confirm
 * dialog whose sure callback dials only when the SIM is ready.
 */
package com.drabefen.fastmeetingcloud.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.dialog.PrivateUpdateDialog;
import com.drabefen.fastmeetingcloud.dialog.PublicUpdateDialog;
import com.drabefen.fastmeetingcloud.dialog.SureDialog;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.model.update.CheckUpdateHelper;
import com.drabefen.fastmeetingcloud.model.update.CheckUpdateManager;
import com.drabefen.fastmeetingcloud.model.update.UpdateResponse;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.util.UiHelper;

import unnamed.AnalyticsTracker;

public class AboutLayout extends RelativeLayout implements View.OnClickListener {

    private static final String TAG = "AboutLayout";

    /**
     * Constructor context, used for strings, dialogs and system services, and cast to Activity for
     * the update dialogs.
     */
    private Context context;
    private RelativeLayout rlCheckUpgrade;
    private RelativeLayout rlServicePhone;
    private TextView tvVersion;
    private TextView tvPhoneNumber;
    private ImageView ivRedPoint;
    /**
     * Created once in initData and reused for every phone-row tap.
     */
    private SureDialog callSureDialog;
    /**
     * Created once and reused for every check; its listeners are attached in
     * initCheckUpdateProgressDialog.
     */
    private CheckUpdateProgressDialog checkUpdateDialog;
    private TextView copyrightText;
    private Button btnPrivacy;

    public AboutLayout(Context context) {
        // Passes null attributes so that both constructors run the same setup.
        this(context, null);
    }

    public AboutLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // initView must run first because initData sets listeners on the views it looks up.
        initView();
        initData();
    }

    private void initView() {
        // attachToRoot is true, so the inflated children are added to this RelativeLayout and
        // lookups through view find them.
        View view = LayoutInflater.from(context).inflate(R.layout.view_about_layout, this, true);

        rlCheckUpgrade = (RelativeLayout) view.findViewById(R.id.rl_check_upgrade);
        rlServicePhone = (RelativeLayout) view.findViewById(R.id.rl_service_phone);

        tvVersion = (TextView) view.findViewById(R.id.tv_version);
        tvPhoneNumber = (TextView) view.findViewById(R.id.tv_service_phone);

        ivRedPoint = (ImageView) view.findViewById(R.id.iv_upgrade_red_point);
        copyrightText = (TextView)view.findViewById(R.id.about_copyright_text);
        btnPrivacy = (Button) view.findViewById(R.id.btn_privacy);

        if (!ServerManager.getInstance().isCurFMServer()) {
            btnPrivacy.setVisibility(View.INVISIBLE);
        }

        btnPrivacy.setVisibility(View.GONE);
        rlServicePhone.setVisibility(View.GONE);
        copyrightText.setVisibility(View.INVISIBLE);

    }

    private void initData() {
        rlCheckUpgrade.setOnClickListener(this);
        rlServicePhone.setOnClickListener(this);
        btnPrivacy.setOnClickListener(this);
        displayAPPVersion();

        // The dot starts from the stored updatable state, so an earlier check's result shows
        // before any tap.
        setRedPointVisibility(CheckUpdateManager.isUpdatable());

        callSureDialog = new SureDialog(context, R.style.inputRoomPasswordDialog);
        callSureDialog.setClickListener(callSureClick);

        initCheckUpdateProgressDialog();
    }

    private void initCheckUpdateProgressDialog() {
        checkUpdateDialog = new CheckUpdateProgressDialog(context);
        // Re-enables the row whichever callback dismissed the dialog (cancel, fail or success);
        // onCheckUpdate relies on this to accept the next tap.
        checkUpdateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                rlCheckUpgrade.setClickable(true);
            }
        });
        // Back during a check does not close the dialog. It shows a cancelling message, marks the
        // dialog as canceling and asks the manager to cancel, and the dialog closes when
        // checkCanceled is called back.
        checkUpdateDialog.setOnBackPressedCallback(new CheckUpdateProgressDialog.OnBackPressedCallback() {
            @Override
            public void onBackPressed() {
                checkUpdateDialog.setMessage(context.getString(R.string.cancel_check_update_tips));
                checkUpdateDialog.setCanceling(true);
                CheckUpdateManager.cancelCheckUpdate();
            }
        });
    }

    private void checkUpdate() {
        // The message is reset before each show, so the cancelling tip from an earlier run is not
        // shown again.
        checkUpdateDialog.setMessage(context.getString(R.string.checkingUpdate));
        checkUpdateDialog.show();

        CheckUpdateManager.checkUpdate(new CheckUpdateManager.CheckUpdateCallBack() {

            @Override
            public void checkCanceled() {
                checkUpdateDialog.dismiss();
            }

            @Override
            public void checkFail(CheckUpdateManager.CheckUpdateState state) {
                checkUpdateDialog.dismiss();

                // Only LOCAL_VERSION_LATEST clears the dot and the stored flag; every other state
                // leaves both unchanged and shows the generic failure tip.
                switch (state) {
                    case LOCAL_VERSION_LATEST:
                        showTipDialog(context.getString(R.string.noNeedUpdate));
                        setRedPointVisibility(false);
                        CheckUpdateHelper.setUpdatable(false);
                        break;
                    default:
                        showTipDialog(context.getString(R.string.checkUpdateFail));
                        break;
                }
            }

            @Override
            public void checkSuccess(UpdateResponse updateResponse) {
                checkUpdateDialog.dismiss();
                // Stores the flag and lights the dot before the update dialog opens, so the dot
                // stays lit if that dialog is closed.
                CheckUpdateHelper.setUpdatable(true);
                setRedPointVisibility(true);
                showUpdateDialog(updateResponse);
            }
        });
    }

    private void showUpdateDialog(UpdateResponse updateResponse) {
        // The private dialog is used only when the current server is not the FM server and is an
        // old private server; every other case gets the public dialog. Both branches cast context
        // to Activity, so this layout must live in an Activity context.
        if (ServerManager.getInstance().isCurFMServer() || !GlobalData.isOldPrivateServer()) {
            PublicUpdateDialog publicUpdateDialog = new PublicUpdateDialog(
                    (Activity) context, R.style.inputRoomPasswordDialog);
            publicUpdateDialog.setUpdateResponse(updateResponse);
            publicUpdateDialog.show();
        } else {
            PrivateUpdateDialog privateUpdateDialog = new PrivateUpdateDialog(
                    (Activity) context, R.style.inputRoomPasswordDialog);
            privateUpdateDialog.setUpdateResponse(updateResponse);
            privateUpdateDialog.show();
        }
    }

    private int getSIMStatus() {
        TelephonyManager telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Returns one of the TelephonyManager SIM_STATE_ constants, which callServicePhone
        // compares with SIM_STATE_READY.
        return telMgr.getSimState();
    }

    private void showTipDialog(String msg) {
        // A null message is shown as empty text.
        final String tip = msg == null ? "" : msg;
        // Each call builds a new dialog, and its OK button dismisses it.
        final Dialog tipDialog = new Dialog(context, R.style.inputRoomPasswordDialog);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);
        tipDialog.setContentView(v);
        tipDialog.show();
        TextView tvTip = (TextView) v.findViewById(R.id.tv_tip);
        Button btnOk = (Button) v.findViewById(R.id.btn_ok);

        tvTip.setText(tip);
        btnOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });

    }

    /**
     * 确认后拨打客服电话
     */
    private SureDialog.ClickListener callSureClick = new SureDialog.ClickListener() {

        @Override
        public void sure(SureDialog dialog) {
            callServicePhone();
        }
    };

    private void callServicePhone() {
        // Any state other than SIM_STATE_READY, such as absent or locked, gives a toast and no
        // call.
        if (TelephonyManager.SIM_STATE_READY != getSIMStatus()) {
            ToastUtils.shortToast(context.getString(R.string.simError));
            return;
        }
        // The number dialled comes from the string resource, not from the tvPhoneNumber text
        // quoted in the confirm message.
        String serviceNumber = context.getString(R.string.servicePhoneNumber);
        UiHelper.turnToPhone(context, serviceNumber);
    }

    /**
     * Prefixes the version with "V", so versionName 3.2.1 shows as V3.2.1. An empty or null name
     * leaves the layout's text as it is, and a failed lookup only prints the stack trace.
     */
    private void displayAPPVersion() {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            String versionName = info.versionName;
            if (!TextUtils.isEmpty(versionName)) {
                tvVersion.setText("V" + versionName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void onCheckUpdate() {
        // The clickable flag acts as a busy guard: while a check runs, further taps are ignored
        // until the progress dialog's dismiss listener restores it.
        if (rlCheckUpgrade.isClickable()) {
            rlCheckUpgrade.setClickable(false);
            checkUpdate();
        }
    }

    /**
     * 设置升级的小红点是否出现
     *
     * @param isVisible 是否显示小红点
     */
    private void setRedPointVisibility(boolean isVisible) {
        // INVISIBLE rather than GONE keeps the dot's space, so the row does not shift when the dot
        // toggles.
        int visible = isVisible ? View.VISIBLE : View.INVISIBLE;
        ivRedPoint.setVisibility(visible);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_check_upgrade:
                onCheckUpdate();
                break;
            case R.id.rl_service_phone:
                callSureDialog.show();
                // The message reads as the callSure text, a colon, the displayed number and a
                // question mark.
                callSureDialog.setMessage(context.getString(R.string.callSure) + ":" + tvPhoneNumber.getText().toString() + "?");
                break;

            case R.id.btn_privacy:
                // The event is logged before the launch, so it is recorded even when no browser
                // handles the link.
                AnalyticsTracker.onEvent(context, "setting_about_privacy");
                startPrivacyActivity();
                break;
            default:
                break;
        }
    }

    private void startPrivacyActivity() {
        try {
            String url = "http://www.company.example/Privacy.html";
            Uri uri = Uri.parse(url);
            // ACTION_VIEW on the link throws ActivityNotFoundException when no app can open it;
            // the catch turns that into a toast.
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(it);
        } catch (ActivityNotFoundException e) {
            LogUtil.e(TAG, e);
            ToastUtils.shortToast(R.string.has_no_browser);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // Only portrait or landscape reapplies the margin; an undefined orientation leaves it
        // unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
                || newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setPrivacyBtnMarginBottom();
        }
    }

    public void setPrivacyBtnMarginBottom() {
        // The cast requires the button's parent in the inflated layout to be a LinearLayout; the
        // margin is reset from the marginBottom dimension each time.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnPrivacy.getLayoutParams();
        params.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.marginBottom);
        btnPrivacy.setLayoutParams(params);
    }

    /**
     * 是否屏蔽升级Item
     * @param visibility 升级Item的可见性
     */
    public void setUpdateItemVisibility(int visibility) {
        // AboutDialog passes GONE here to remove the update row entirely.
        rlCheckUpgrade.setVisibility(visibility);
    }
}
