/*
 * Builds a centered popup from the pop_common layout holding a cancel button, a sure button, a
 * StartView and a comment text field. The constructor looks up all four views and wires only
 * cancel to dismiss. The sure button, the StartView and the text field are handed out through
 * getters, so the caller attaches its own submit logic and reads the entered values.
 */
package com.velverex.study.velverex.weight.popwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.weight.StartView;

import unnamed.BasePopup;

public class CommentPopup extends BasePopup{

    private Button cancelButton,sureButton;

    private StartView startView;

    private EditText commentEdit;

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_common);
    }

    public CommentPopup(Context context) {
        super(context);
        this.setPopupGravity(Gravity.CENTER);
        // Touching outside does not close it, so only cancel or caller code dismisses it.
        this.setAllowDismissWhenTouchOutside(false);

        cancelButton = (Button) findViewById(R.id.btn_cancel);
        sureButton = (Button) findViewById(R.id.btn_sure);
        startView = (StartView) findViewById(R.id.start_view);
        commentEdit = (EditText) findViewById(R.id.et_comment);

        // Turns on clicks for the StartView before any caller gets it through getStartView.
        startView.setCanClick(true);
        cancelButton.setOnClickListener(new CommentPopupDismissListener(this));
    }

    public Button getBtnSure() {
        return sureButton;
    }

    public StartView getStartView() {
        return startView;
    }

    public EditText getEtComment() {
        return commentEdit;
    }
}
