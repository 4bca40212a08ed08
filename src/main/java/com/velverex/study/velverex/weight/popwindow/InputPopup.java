/*
 * Popup holding three text fields and a button from its testpop layout, with dismissal on outside
 * touch turned on. It only looks the views up and exposes them, both as public fields and through
 * matching getters. Callers read the fields and attach the button's behaviour themselves.
 */
package com.velverex.study.velverex.weight.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.velverex.study.velverex.R;

import unnamed.BasePopup;

public class InputPopup extends BasePopup {

    public InputPopup(Context context) {
        super(context);
        setAllowDismissWhenTouchOutside(true);
        etFirst = findViewById(R.id.et1);
        etSecond = findViewById(R.id.et2);
        etThird = findViewById(R.id.et3);
        btn = findViewById(R.id.btn);
    }

    public EditText etFirst;
    public EditText etSecond;
    public EditText etThird;
    public Button btn;

    public Button getBtn() {
        return btn;
    }

    public EditText getEt1() {
        return etFirst;
    }

    public EditText getEt2() {
        return etSecond;
    }

    public EditText getEt3() {
        return etThird;
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.testpop);
    }
}
