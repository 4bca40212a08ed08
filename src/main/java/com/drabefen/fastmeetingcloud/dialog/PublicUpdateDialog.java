/*
 * Shows an app-update prompt built from an UpdateResultDto and tells the caller, through
 * DismissCallback, whether it may go on. The caller sets the update data with either
 * setUpdateResponse overload, then calls show, which fills in the title, description and left
 * button text. Closing with the later button or dismiss reports false for a forced update and true
 * otherwise, including when no data was set. The update-now button closes the dialog without
 * reporting and starts the APK download; the download callback reports later through the
 * forwarding inner class.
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
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.model.update.UpdateResponse;
import com.drabefen.fastmeetingcloud.model.updatecenter.UpdateResultDto;
import com.drabefen.fastmeetingcloud.util.DownloadManager;
import com.drabefen.fastmeetingcloud.util.SDUtils;
import com.drabefen.fastmeetingcloud.util.ToastUtils;

import java.io.File;

public class PublicUpdateDialog extends Dialog implements View.OnClickListener {

	private Button btnUpdateLater, btnUpdateNow;
	private TextView tvTitle, tvDesc;

	private Activity activity;

	private UpdateResultDto updateResultDto;

	/**
	 * Receives the continue-or-stop decision; while it is null, every report is dropped.
	 */
	DismissCallback dismissCallback = null;

	public PublicUpdateDialog(Activity context, int style) {
		super(context, style);
		this.activity = context;
		// Taps outside do not close the dialog, so a report comes only from the buttons or an
		// explicit dismiss or cancel.
		setCanceledOnTouchOutside(false);
	}

	@Override
	public void dismiss() {
		dismissWithFinishActivity(true);
	}

	/**
	 * With false, the window closes silently and the report is left to the download callback.
	 */
	private void dismissWithFinishActivity(boolean needFinishActivity) {

		super.dismiss();

		if (needFinishActivity) {
			// 强制更新时不能继续，其余情况（含无更新信息）可以继续
			if (updateResultDto != null && !updateResultDto.isOptionalUpdate()) {
				if (dismissCallback != null) {
					dismissCallback.canContinueAfterDismiss(false);
				}
			} else {
				if (dismissCallback != null) {
					dismissCallback.canContinueAfterDismiss(true);
				}
			}
		}
	}

	private void downloadAPK() {

		if (updateResultDto == null) {
			return;
		}
		String downloadUrl = updateResultDto.getUpdateUrl();
		if (TextUtils.isEmpty(downloadUrl)) {
			return;
		}
		if (!SDUtils.isExistSD()) {
			ToastUtils.shortToast(activity.getString(R.string.no_sd_card));

			return;
		}

		// The download goes to a fixed file at the root of external storage, and any older copy is
		// removed first.
		File file = new File(Environment.getExternalStorageDirectory().getPath(), "fsmeeting.apk");
		if (file.exists()) {
			file.delete();
		}

		DownloadAPKCallback downloadAPKCallback = new DownloadAPKCallback(activity, !updateResultDto.isOptionalUpdate());
		downloadAPKCallback.setDismissCallback(new DownloadAPKCallbackDismissCallback());

		// On the FM server the update URL is used as is. Otherwise it is prefixed with the stored
		// private address, e.g. address "A" and path "/p.apk" give "A/p.apk".
		if (ServerManager.getInstance().isCurFMServer()) {
			DownloadManager.downloadAPK(downloadUrl, file, downloadAPKCallback);
		} else {
			String strPrivateAddress = GlobalData.getPrivateAddress();
			String strDownloadUrl = strPrivateAddress + downloadUrl;
			DownloadManager.downloadAPK(strDownloadUrl, file, downloadAPKCallback);
		}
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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_update_later:
			dismissWithFinishActivity(true);
			break;
		case R.id.btn_update_now:

			// Closes without reporting, so the caller is not told to continue before the download
			// outcome is known.
			dismissWithFinishActivity(false);

			// 选择立即更新
			downloadAPK();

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

	private void setCancelButtonText() {
		if (updateResultDto.isOptionalUpdate()) {
			btnUpdateLater.setText(activity.getString(R.string.updateLater));
		} else {
			btnUpdateLater.setText(activity.getString(R.string.update_quit));
		}
	}

	private void setDesc(String desc) {
		if (updateResultDto.isOptionalUpdate()) {
			if (TextUtils.isEmpty(desc)) {
				desc = activity.getString(R.string.find_new_version_optional_update);
			}
		} else {
			// A forced update always shows the must-update line, and non-empty notes follow after
			// a blank line, e.g. notes "Fixes" give "<must-update text>\n\nFixes".
			desc = activity.getString(R.string.find_new_version_must_update) + (TextUtils.isEmpty(desc) ? "" : "\n\n" + desc);
		}

		tvDesc.setText(desc);
	}

	private void setTitle(String head) {
		if (TextUtils.isEmpty(head)) {
			head = updateResultDto.getTitle();
		}

		tvTitle.setText(head);
	}

	public void setDismissCallback(DismissCallback dismissCallback) {
		this.dismissCallback = dismissCallback;
	}

	public void setUpdateResponse(UpdateResultDto updateResultDto) {
		this.updateResultDto = updateResultDto;
	}

	/**
	 * Passes the download callback's decision on to this dialog's DismissCallback. The field is
	 * read at call time, so a later setDismissCallback still takes effect.
	 */
	class DownloadAPKCallbackDismissCallback implements DownloadAPKCallback.DismissCallback {

		@Override
		public void canContinueAfterDismiss(boolean canContinue) {
			if (PublicUpdateDialog.this.dismissCallback != null) {
				PublicUpdateDialog.this.dismissCallback.canContinueAfterDismiss(canContinue);
			}
		}
	}

	@Override
	public void show() {
		// On first show, the dialog's onCreate runs inside super.show, so the views are bound
		// before the setters below use them.
		super.show();

		if (updateResultDto != null) {
			setTitle(updateResultDto.getTitle());
			setDesc(updateResultDto.getDesc());
			setCancelButtonText();
		}
	}

	public static interface DismissCallback {
		public void canContinueAfterDismiss(boolean canContinue);
	}

	/**
	 * Copies the response fields into a new DTO, replacing any earlier one.
	 */
	public void setUpdateResponse(UpdateResponse updateResponse) {

		UpdateResultDto updateResultDto = new UpdateResultDto();
		updateResultDto.setDesc(updateResponse.desc);
		updateResultDto.setUpdateUrl(updateResponse.downloadUrl);
		updateResultDto.setNewVersion(updateResponse.newVersion);
		updateResultDto.setOptionalUpdate(updateResponse.optionalUpdate);
		updateResultDto.setTitle(updateResponse.title);

		this.updateResultDto = updateResultDto;
	}
}
