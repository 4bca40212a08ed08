/*
 * Static helpers for display metrics and theme colors: converting dp to rounded pixels, reading
 * one color attribute, and getting the default display's width in pixels.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.WindowManager;

public class DisplayUtils {
    public static final int DEFAULT = 0;

    private DisplayUtils() {
    }

    public static int dp2px(Context context, float dpVal) {
        // applyDimension scales by the display density. For example, 16dp at density 2.0 gives
        // 32.0, which rounds to 32.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, context.getResources().getDisplayMetrics()));
    }

    public static int fetchContextColor(Context context, int attrId) {
        TypedValue typedValue = new TypedValue();
        int[] attrsArray = new int[]{attrId};
        int currentTheme = typedValue.data;
        TypedArray typedArray = context.obtainStyledAttributes(currentTheme, attrsArray);
        // Index 0 is the single requested attribute, and DEFAULT (0) is returned when it holds no
        // color.
        int color = typedArray.getColor(0, DEFAULT);
        // The TypedArray must be recycled after reading and not touched afterward, so the color is
        // copied out first.
        typedArray.recycle();
        return color;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Point outPoint = new Point();
        // The size follows the display's current rotation, so the returned width changes when the
        // device turns.
        wm.getDefaultDisplay().getSize(outPoint);
        return outPoint.x;
    }
}
