/*
 * Declares callbacks typed on a BasePopup subclass: compute and then receive a Point offset for a
 * view and size, boolean hooks before measuring and before showing a PopupWindow, and a
 * keyboard-height mapping.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;
import android.widget.PopupWindow;

public interface PopupPositionCallback<P extends BasePopup> {

    Point onCalculateOffset(P basePopup, View view, int width, int height);

    void onCalculateOffsetResult(P basePopup, View view, Point point, int width, int height);

    boolean onPreMeasurePopupView(P basePopup, View view, int width, int height);

    boolean onTryToShowPopup(P basePopup, PopupWindow popupWindow, View view, int x, int y, int keyboardHeight);

    int onKeyboardChangeResult(int heightDifference, boolean measure, int keyboardHeight);
}
