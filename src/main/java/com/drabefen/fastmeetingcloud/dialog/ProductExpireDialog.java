/*
 * Warns that the product service has expired and lets the user either acknowledge it or phone a
 * sales number. The layout is inflated in the constructor, so setContent can fill the text before
 * the dialog is ever shown, and show then puts that view into the window. The dialog is not
 * cancelable; both buttons dismiss it, the call button after dialing.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.util.UiHelper;

/**
 * 产品服务到期对话框
 */
public class ProductExpireDialog extends AlertDialog implements View.OnClickListener {
    private TextView tvContent;
    private Button btnCall;
    private Button btnKnow;
    private View dialogView;

    private Context context;

    public ProductExpireDialog(Context context) {
        super(context);

        this.context = context;

        initView();
        initData();
    }

    private void initData() {
        btnCall.setOnClickListener(this);
        btnKnow.setOnClickListener(this);

        // Back cannot close the dialog, so one of its two buttons must be pressed.
        setCancelable(false);
    }

    private void initView() {
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_product_expires, null);
        tvContent = (TextView) dialogView.findViewById(R.id.tv_content);
        btnCall = (Button) dialogView.findViewById(R.id.btn_call);
        btnKnow = (Button) dialogView.findViewById(R.id.btn_know);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_know:
                dismiss();
                break;

            case R.id.btn_call:
                String buyPhoneNumber = context.getString(R.string.buyPhoneNumber);
                // The number comes from a string resource, and the dialog closes after handing it
                // to UiHelper.turnToPhone.
                UiHelper.turnToPhone(context, buyPhoneNumber);
                dismiss();
                break;

            default:
                break;
        }
    }

    @Override
    public void show() {
        super.show();

        if (dialogView == null) {
            return;
        }

        // Set after super.show because AlertDialog installs its own layout while being created
        // during the first show; setting it afterwards replaces that layout with the inflated
        // view.
        getWindow().setContentView(dialogView);
    }

    public void setContent(String content) {
        // Null or empty content leaves the layout's default text unchanged.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        tvContent.setText(content);
    }
}
