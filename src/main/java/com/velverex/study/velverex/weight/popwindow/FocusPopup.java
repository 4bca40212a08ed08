/*
 * Popup from the pop_home_focus layout that may be dismissed by an outside touch. Its label
 * switches between a followed and a follow text through setFocus. The enclosing layout is exposed
 * through getLlFocus so callers can handle taps on it.
 */
package com.velverex.study.velverex.weight.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velverex.study.velverex.R;

import unnamed.BasePopup;

public class FocusPopup extends BasePopup{

    TextView focusText;

    LinearLayout focusLayout;

    public FocusPopup(Context context) {
        super(context);
        this.setAllowDismissWhenTouchOutside(true);
        this.setBackground(0);
        focusLayout = (LinearLayout) findViewById(R.id.ll_focus);
        focusText = (TextView) findViewById(R.id.tv_focus);
        this.setAllowDismissWhenTouchOutside(true);
    }

    public void setFocus(boolean isFocus){
        // Returns quietly when the label was not found, so setFocus then changes nothing.
        if (focusText == null){
            return;
        }
        // true shows the followed text, false the plain follow text.
        if (isFocus){
            focusText.setText("已关注");
        }else {
            focusText.setText("关注");
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_home_focus);
    }

    public LinearLayout getLlFocus() {
        return focusLayout;
    }
}
