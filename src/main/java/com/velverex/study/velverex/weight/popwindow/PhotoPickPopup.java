/*
 * Bottom-anchored popup with take-picture, choose-picture and cancel options from its pop_photo
 * layout, with dismissal on outside touch turned on. Only cancel is wired here, and it closes the
 * popup. Callers attach the two picture actions through the getters.
 */
package com.velverex.study.velverex.weight.popwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.velverex.study.velverex.R;

import unnamed.BasePopup;

public class PhotoPickPopup extends BasePopup {
    TextView tvTakePic;
    TextView tvChoosePic;
    TextView tvCancel;
    public PhotoPickPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        setAllowDismissWhenTouchOutside(true);
        tvTakePic = findViewById(R.id.tv_take_pic);
        tvChoosePic = findViewById(R.id.tv_choose_pic);
        tvCancel = findViewById(R.id.tv_cancel);
        // The cancel text dismisses this popup through CancelClickListener, with no other
        // callback.
        tvCancel.setOnClickListener(new CancelClickListener(this));
    }


    public TextView getTvCancel() {
        return tvCancel;
    }

    public TextView getTvChoosePic() {
        return tvChoosePic;
    }

    public TextView getTvTakePic() {
        return tvTakePic;
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_photo);
    }
}
