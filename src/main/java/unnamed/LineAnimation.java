/*
 * Android Animation that fades one line segment while a caller draws it. The constructor converts
 * the two end points into offsets from their midpoint, stored in center. applyTransformation moves
 * the paint's alpha linearly from fromAlpha to toAlpha. Because draw uses those relative offsets,
 * the canvas must already be translated to center for the line to appear where it was given.
 * start(from, to) resets the alpha range before the animation begins.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.Random;

public class LineAnimation extends Animation {
    public int color;

    protected final Paint paint = new Paint();

    protected float fromAlpha = 1.0f;

    protected float toAlpha = 0.4f;

    public float startOffset;

    public PointF center;

    protected PointF startPoint;

    protected PointF endPoint;

    public LineAnimation(int color, PointF startPoint, PointF endPoint, int lineColor,
                         int lineWidthDp) {
        this.color = color;

        // Midpoint of the segment, e.g. (0,0) and (10,4) give (5,2); the stored offsets then
        // become (-5,-2) and (5,2).
        this.center = new PointF(
                (startPoint.x + endPoint.x) / 2,
                (startPoint.y + endPoint.y) / 2
        );

        // End points are stored relative to the center
        this.startPoint = new PointF(
                startPoint.x - this.center.x, startPoint.y - this.center.y);
        this.endPoint = new PointF(
                endPoint.x - this.center.x, endPoint.y - this.center.y);

        setColor(lineColor);

        setLineWidth(lineWidthDp);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear fade, e.g. from 1.0 to 0.4 at interpolatedTime 0.5 gives 0.7, which setAlpha
        // turns into (int)178.5 = 178.
        setAlpha(fromAlpha + (interpolatedTime * (toAlpha - fromAlpha)));
    }

    public void draw(Canvas canvas) {
        canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);
    }

    public void resetPosition(int distance) {
        // Gives a value from 1 to distance inclusive, e.g. distance 10 gives 1..10; distance must
        // be positive, or Random.nextInt throws IllegalArgumentException.
        startOffset = -new Random().nextInt(distance) + distance;
    }

    public void setAlpha(float alpha) {
        // Scales a 0..1 fraction to the 0..255 range Paint expects; the cast truncates.
        paint.setAlpha((int) (255 * alpha));
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setLineWidth(int lineWidthDp) {
        paint.setStrokeWidth(lineWidthDp);
    }

    public void start(float fromAlpha, float toAlpha) {
        // Set before super.start() so the very first applyTransformation already uses the new
        // range.
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
        super.start();
    }
}
