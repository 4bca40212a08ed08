/*
 * Warning dialog with a "do not remind" checkbox, a continue action and an exit action. Continue
 * only closes the dialog, while exit closes it and posts a BaseDto with code 213 on the default
 * EventBus. The dialog never reads the checkbox itself; a caller that wants that choice must
 * register a listener through setNoTipCheckBoxChangedListener. The constructor inflates the layout
 * before it looks up views, because findViewById returns nothing until the content view is set.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseDialog;

import org.greenrobot.eventbus.EventBus;

public class MobileNetDialog extends BaseDialog implements View.OnClickListener {

    CheckBox mNoTipCheckBox;
    TextView mContinueTextView;
    TextView mExitTextView;

    public MobileNetDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_mobile_net);
        initViews();
        initValues();
        initListener();
    }

    @Override
    protected void initViews() {
        mNoTipCheckBox = (CheckBox) findViewById(R.id.no_tip_radiobutton);
        mContinueTextView = (TextView) findViewById(R.id.continue_textview);
        mExitTextView = (TextView) findViewById(R.id.exit_textview);
    }

    @Override
    protected void initValues() {

    }

    @Override
    protected void initListener() {
        mContinueTextView.setOnClickListener(this);
        mExitTextView.setOnClickListener(this);
    }

    /**
     * Must be called after construction, since the checkbox is looked up in the constructor; the
     * listener replaces any earlier one.
     */
    public void setNoTipCheckBoxChangedListener(CompoundButton.OnCheckedChangeListener listener) {
        mNoTipCheckBox.setOnCheckedChangeListener(listener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.continue_textview:
                dismiss();
                break;

            case R.id.exit_textview:
                // Dismisses before posting, so subscribers see the event after the dialog has
                // begun closing.
                dismiss();
                EventBus.getDefault().post(new BaseDto(213));
                break;

            default:
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.i("MobileNetDialog", "DetachedFromWindow called ");
    }
}
