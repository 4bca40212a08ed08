/*
 * Builds a fixed-width confirmation dialog in code, with a centred message above a row holding a
 * cancel and an OK button. The constructor creates every view, so setMessage,
 * setCancelBtnVisibility and setClickListener can be called before show. Both buttons go through
 * the single onClick, which closes the dialog and then calls the listener only for OK.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;

/**
 * Confirmation dialog: a message with OK and (optionally) cancel. OK closes the dialog and calls
 * the listener.
 */
public class SureDialog extends Dialog implements View.OnClickListener {

    /**
     * Called after the dialog has already been dismissed, and passed the dialog itself so the
     * receiver can reuse it or show it again.
     */
    public interface ClickListener {
        void sure(SureDialog dialog);
    }

    private TextView messageTextView;
    private Button cancelButton;
    private Button sureButton;
    private ClickListener clickListener;

    public SureDialog(Context context, int themeResId) {
        super(context, themeResId);
        buildViews(context);
    }

    private void buildViews(Context context) {
        // This is 16dp of padding in pixels; the bottom edge uses half of it because the button
        // row sits there.
        int padding = dp(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding / 2);

        messageTextView = new TextView(context);
        messageTextView.setTextColor(Color.BLACK);
        messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        messageTextView.setGravity(Gravity.CENTER);
        messageTextView.setPadding(0, padding / 2, 0, padding);
        root.addView(messageTextView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelButton = new Button(context);
        cancelButton.setText(R.string.cancel);
        cancelButton.setOnClickListener(this);
        sureButton = new Button(context);
        sureButton.setText(R.string.sure);
        sureButton.setOnClickListener(this);
        // Zero width with weight 1 on each button splits the row evenly. If cancel is set to GONE,
        // OK takes the whole row, while INVISIBLE keeps the empty half.
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(sureButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The content is 280dp wide and as tall as its children.
        setContentView(root, new ViewGroup.LayoutParams(dp(context, 280), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Converts dp to pixels and truncates the result. For example, at density 2.625, 16dp gives 42
     * px and 280dp gives 735 px.
     */
    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    public void setMessage(String message) {
        messageTextView.setText(message);
    }

    public void setCancelBtnVisibility(int visibility) {
        cancelButton.setVisibility(visibility);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means either button closes the dialog, even when no listener is set.
        dismiss();
        if (v == sureButton && clickListener != null) {
            clickListener.sure(this);
        }
    }
}
