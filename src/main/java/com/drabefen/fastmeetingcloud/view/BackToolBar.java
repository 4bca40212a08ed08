/*
 * Builds a title bar in code. A white "back" text sits on the left and fills the bar's height, and
 * a single-line white title is centred over the whole bar. The title and the BackListener are set
 * after construction, and a click on the back text reaches the listener only when one is set.
 * setFormPage builds a whole activity page around such a bar, and setToolBarHeight adjusts its
 * height to the screen orientation.
 */
package com.drabefen.fastmeetingcloud.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.util.ScreenUtils;

/**
 * Title bar with a back button on the left and a centred title.
 */
public class BackToolBar extends RelativeLayout implements View.OnClickListener {

    /**
     * Receives clicks on the back text; the bar itself takes no other action on back.
     */
    public interface BackListener {
        void onBack();
    }

    private TextView backTextView;
    private TextView titleTextView;
    private BackListener backListener;

    public BackToolBar(Context context) {
        this(context, null);
    }

    public BackToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        // 12dp converted to pixels for the current density, for example 24 px at density 2.0, used
        // as the back text's left and right padding.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());

        backTextView = new TextView(context);
        backTextView.setText(R.string.meetui_back);
        backTextView.setTextColor(Color.WHITE);
        backTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        backTextView.setGravity(Gravity.CENTER_VERTICAL);
        backTextView.setPadding(padding, 0, padding, 0);
        backTextView.setOnClickListener(this);
        // MATCH_PARENT height makes the full height of the bar clickable for back, not just the
        // text.
        LayoutParams backParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        backParams.addRule(ALIGN_PARENT_LEFT);
        addView(backTextView, backParams);

        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleTextView.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT centres the title against the whole bar, independent of the back text's
        // width.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleTextView, titleParams);

        // Runs after super(context, attrs), so a background given by XML attributes is kept and
        // only a bar without one gets the toolbar colour.
        if (getBackground() == null) {
            setBackgroundResource(R.color.toolbarBackgroundColor);
        }
    }

    /**
     * Sets the activity's page: this bar (title, back to the listener) above a padded vertical form,
     * which is returned for the screen's fields.
     */
    public static LinearLayout setFormPage(Activity activity, String title, BackListener listener) {
        // The root stacks the bar, at a fixed toolbarHeight, above the form.
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        BackToolBar toolBar = new BackToolBar(activity);
        toolBar.setTitleTextView(title);
        toolBar.setBackListener(listener);
        root.addView(toolBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) activity.getResources().getDimension(R.dimen.toolbarHeight)));
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        // 16dp converted to pixels, applied on all four sides of the form.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                activity.getResources().getDisplayMetrics());
        form.setPadding(padding, padding, padding, padding);
        // Added without params, so the vertical root gives the form full width and a height that
        // wraps its content.
        root.addView(form);
        // setContentView replaces whatever content the activity had before.
        activity.setContentView(root);
        return form;
    }

    public void setTitleTextView(String title) {
        titleTextView.setText(title);
    }

    public void setBackListener(BackListener backListener) {
        this.backListener = backListener;
    }

    /**
     * Sets the bar height for the current orientation (toolbarHeight / toolbarHeightLand).
     */
    public void setToolBarHeight() {
        // Portrait uses toolbarHeight and landscape uses toolbarHeightLand; call it again after a
        // rotation.
        int dimenId = ScreenUtils.isPortrait(getContext()) ? R.dimen.toolbarHeight : R.dimen.toolbarHeightLand;
        ViewGroup.LayoutParams params = getLayoutParams();
        int height = (int) getResources().getDimension(dimenId);
        // Before the bar has been added to a parent there are no layout params, so the height can
        // only be applied as a minimum.
        if (params == null) {
            setMinimumHeight(height);
            return;
        }
        params.height = height;
        setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        // Only clicks on the back text are handled; without a listener they do nothing.
        if (v == backTextView && backListener != null) {
            backListener.onBack();
        }
    }
}
