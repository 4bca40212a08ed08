/*
 * Text field that always shows a search icon on the left, and shows a clear icon on the right only
 * while it has focus and holds text. A tap released over the clear icon empties the field. Focus
 * changes and text changes both recompute the icon visibility, and the touch handler checks the
 * tap position against the icon width, measured in from the right padding edge.
 */
package com.velverex.study.velverex.weight.searchview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.velverex.study.velverex.R;

public class EditText_Clear extends AppCompatEditText {
    private Drawable clearIcon, searchIcon;

    public EditText_Clear(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    public EditText_Clear(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditText_Clear(Context context) {
        super(context);

        init();
    }

    private void init() {
        // Every constructor calls init, which loads both drawables and shows the search icon.
        clearIcon = getResources().getDrawable(R.drawable.clear);
        searchIcon = getResources().getDrawable(R.drawable.search);

        setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, null, null);
    }

    private void setClearIconVisible(boolean visible) {
        // Always passes the search icon again, because this call replaces all four compound
        // drawables; passing null on the left would remove it.
        setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, visible ? clearIcon
                : null, null);
    }


    @Override
    protected void onFocusChanged(boolean focused, int direction,
                                  Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start,
                                 int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Uses hasFocus here and the focused argument in onFocusChanged, so the clear icon appears
        // only when focus and text are both present.
        setClearIconVisible(hasFocus() && text.length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP
                && clearIcon != null) {
            // The hit zone is the clear icon's width, measured in from the right padding edge.
            // Example: width 400, paddingRight 20 and icon width 48 give x from 332 to 380, and a
            // release there clears the text.
            if ((event.getX() <= (getWidth() - getPaddingRight()))
                    && (event.getX() >= (getWidth() - getPaddingRight() - clearIcon
                    .getBounds().width()))) {
                setText("");
            }
        }

        // The event still goes to the superclass, so the default handling runs after the text is
        // cleared.
        return super.onTouchEvent(event);
    }
}
