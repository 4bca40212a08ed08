/*
 * Shows a registration tip whose text highlights one phrase, with a button that closes the dialog
 * and opens RegisterActivity. onCreate sets the layout, binds the views, then wires the button and
 * builds the highlighted text, so the views exist before the text is set.
 */
package com.drabefen.fastmeetingcloud.domain;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.activity.RegisterActivity;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.manager.application.BaseApplication;

public class RegisterTipDialog extends Dialog implements View.OnClickListener {
	
	private static final String TAG = "RegisterTipDialog";

	private Button btnRegister;
	private TextView tvContent;
	private Activity activity;

	public RegisterTipDialog(Activity context, int style) {
		super(context, style);
		this.activity = context;
	}


	private void initData() {
		btnRegister.setOnClickListener(this);
		setContentText();
	}

	private void initView() {
		btnRegister = (Button) findViewById(R.id.btn_register_continue);
		tvContent = (TextView) findViewById(R.id.tv_content);
	}

	/**
	 * 设置文字高亮
	 */
	private void setContentText() {
		try {
			String originContent = activity.getString(R.string.registerDialogContent);
			// Empty text from the activity falls back to the application context's copy of the
			// same resource.
			if (TextUtils.isEmpty(originContent)) {
				originContent = BaseApplication.getContext().getString(R.string.registerDialogContent);
			}
			String destinationSubContent = activity.getString(R.string.useMeetingNumber);
			// Only the first occurrence is coloured, e.g. content "abcXYZ" and phrase "XYZ" give
			// index 3 and endIndex 6, and the exclusive span covers characters 3 to 5.
			int index = originContent.indexOf(destinationSubContent);
			int destinationSubContentLength = destinationSubContent.length();
			int endIndex = index + destinationSubContentLength;

			SpannableString spannableStr = new SpannableString(originContent);
			int color = activity.getResources().getColor(R.color.textColorBlueLight);
			ForegroundColorSpan span = new ForegroundColorSpan(color);
			spannableStr.setSpan(span, index, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			tvContent.setText(spannableStr);

		} catch (Exception e) {
			LogUtil.e(TAG, "", e);
		}
	}

	private void startRegisterActivity() {
		Intent intent = new Intent(activity, RegisterActivity.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_register_continue:
				// The dialog closes before RegisterActivity starts, and the new activity uses
				// custom enter and exit animations.
				dismiss();
				startRegisterActivity();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_register_tip);

		initView();
		initData();
	}
}
