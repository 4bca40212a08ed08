/*
 * Builds, in code, a fixed-width modal dialog with a centered title, a message and two equal-width
 * buttons, all taken from string resources. Both buttons go to one onClick, which forwards the
 * click to the listener together with the dialog. Without a listener, either button just closes
 * the dialog.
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

/**
 * Prompt with a title, a message and two buttons; each button is reported to the listener, which
 * decides whether to dismiss.
 */
public class DoubleButtonDialog extends Dialog implements View.OnClickListener {

    public interface IOnClickListener {
        void leftButtonClick(Dialog dialog);

        void rightButtonClick(Dialog dialog);
    }

    private Button leftButton;
    private Button rightButton;
    /**
     * When null, either button only closes the dialog.
     */
    private IOnClickListener onClickListener;

    /**
     * The four int arguments are string resource ids for the title, message, left label and right
     * label.
     */
    public DoubleButtonDialog(Context context, int titleRes, int msgRes, int leftRes, int rightRes) {
        super(context);
        int padding = dp(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // The bottom padding is half the rest because the buttons below already carry their own
        // padding; with 16dp at density 2, that is 32 pixels on three sides and 16 pixels at the
        // bottom.
        root.setPadding(padding, padding, padding, padding / 2);

        TextView titleTextView = new TextView(context);
        titleTextView.setText(titleRes);
        titleTextView.setTextColor(Color.BLACK);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleTextView.setGravity(Gravity.CENTER);
        root.addView(titleTextView);

        TextView msgTextView = new TextView(context);
        msgTextView.setText(msgRes);
        msgTextView.setTextColor(Color.DKGRAY);
        msgTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        msgTextView.setPadding(0, padding, 0, padding);
        root.addView(msgTextView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        leftButton = new Button(context);
        leftButton.setText(leftRes);
        leftButton.setOnClickListener(this);
        rightButton = new Button(context);
        rightButton.setText(rightRes);
        rightButton.setOnClickListener(this);
        // Zero width with weight 1 on both buttons splits the row evenly, whatever the label
        // lengths.
        buttons.addView(leftButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(rightButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        // Must come before setContentView; requesting a window feature after content has been
        // added throws.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        // The content is 280dp wide and as tall as it needs to be.
        setContentView(root, new ViewGroup.LayoutParams(dp(context, 280), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    public void setOnClickListener(IOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * When a listener is set the dialog does not close on its own; the listener gets the dialog
     * and decides whether to dismiss it. Any view other than the two buttons is ignored.
     */
    @Override
    public void onClick(View v) {
        if (onClickListener == null) {
            dismiss();
            return;
        }
        if (v == leftButton) {
            onClickListener.leftButtonClick(this);
        } else if (v == rightButton) {
            onClickListener.rightButtonClick(this);
        }
    }
}
