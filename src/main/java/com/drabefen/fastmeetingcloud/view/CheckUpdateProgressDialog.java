package com.drabefen.fastmeetingcloud.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Spinner shown while the update check runs. Back is reported to the callback instead of closing
 * the dialog; while canceling, further back presses are ignored.
 */
public class CheckUpdateProgressDialog extends Dialog {

    public interface OnBackPressedCallback {
        void onBackPressed();
    }

    private TextView messageTextView;
    private boolean isCanceling = false;
    private OnBackPressedCallback onBackPressedCallback;

    public CheckUpdateProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);
        root.addView(new ProgressBar(context));
        messageTextView = new TextView(context);
        messageTextView.setTextColor(Color.BLACK);
        messageTextView.setPadding(padding, 0, 0, 0);
        root.addView(messageTextView);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setMessage(String message) {
        messageTextView.setText(message);
    }

    public void setCanceling(boolean canceling) {
        isCanceling = canceling;
    }

    public void setOnBackPressedCallback(OnBackPressedCallback onBackPressedCallback) {
        this.onBackPressedCallback = onBackPressedCallback;
    }

    @Override
    public void show() {
        isCanceling = false;
        super.show();
    }

    @Override
    public void onBackPressed() {
        if (isCanceling) {
            return;
        }
        if (onBackPressedCallback != null) {
            onBackPressedCallback.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
