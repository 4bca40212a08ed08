/*
 * Animation property that reads and writes a view's translationX and translationY together as a
 * PointF.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

final class TranslationPointProperty extends com.transitionseverywhere.utils.PointFProperty<View> {

    @Override
    public void set(View target, PointF value) {
        target.setTranslationX(value.x);
        target.setTranslationY(value.y);
    }

    @Override
    public PointF get(View target) {
        // Builds a new PointF on each call, so the caller may keep or change it.
        return new PointF(target.getTranslationX(), target.getTranslationY());
    }

}
