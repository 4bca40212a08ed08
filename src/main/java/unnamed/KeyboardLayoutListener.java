/*
 * Global-layout listener that infers whether the soft keyboard is showing. It compares the
 * window's visible frame with the watched view's height and calls the OnKeyboardChangeListener
 * only when visibility flips. It keeps the last height difference and the last reported visibility
 * between layouts.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final View view;
    final KeyboardUtils.OnKeyboardChangeListener listener;
    int lastKeyboardHeight;
    Rect visibleFrame;
    boolean keyboardVisible;

    KeyboardLayoutListener(View view, KeyboardUtils.OnKeyboardChangeListener listener) {
        this.view = view;
        this.listener = listener;
        // -1 makes the first layout pass always take the comparison branch, unless the difference
        // happens to be -1.
        this.lastKeyboardHeight = -1;
        this.visibleFrame = new Rect();
        this.keyboardVisible = false;
    }

    @Override
    public void onGlobalLayout() {
        // The frame is cleared before each query so no earlier bounds linger.
        visibleFrame.setEmpty();
        view.getWindowVisibleDisplayFrame(visibleFrame);
        int height = visibleFrame.height();
        int viewHeight = view.getHeight();
        // Here the keyboard height is the part of the view's height that is not in the visible
        // frame.
        int keyboardHeight = viewHeight - height;

        if(lastKeyboardHeight != keyboardHeight){
            // The keyboard counts as visible when under 75% of the view is visible. For example, a
            // frame of 1200 in a 2000 view gives 0.6, so it is visible with a height of 800. With
            // a view height of 0 the float ratio is infinite or NaN, so the result is false.
            boolean visible = (height * 1.0f / viewHeight * 1.0f) < 0.75F;
            // A height change that keeps the same visibility, such as resizing an open keyboard,
            // does not notify the listener.
            if(visible != keyboardVisible) {
                listener.onKeyboardChange(keyboardHeight, visible);
                keyboardVisible = visible;
            }
        }

        lastKeyboardHeight = keyboardHeight;
    }
}
