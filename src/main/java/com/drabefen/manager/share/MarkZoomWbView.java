/*
 * Draws on and navigates an inherited whiteBoard using the inherited scale and offsetX/offsetY.
 * One finger records a stroke in board coordinates. Two fingers end any stroke in progress, then
 * pan by the movement of the midpoint between them and, in scale mode 2, zoom by the change in
 * their spread. Each finished stroke is passed to WhiteBoardModel.strokeDrawn.
 */
package com.drabefen.manager.share;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * 可缩放、可书写的白板视图：单指书写，双指缩放和拖动（缩放方式见 WhiteBoardOperation）
 */
public class MarkZoomWbView extends WhiteBoardView implements View.OnTouchListener {
    private final float strokeWidth;
    private WhiteBoard.Stroke current;
    private float lastMidX;
    private float lastMidY;
    private float lastDistance;

    /**
     * @param strokeWidth 笔迹宽度（dp）
     */
    public MarkZoomWbView(Context context, int strokeWidth) {
        super(context);
        // Converts dp to pixels once; 3 dp at density 2.0 gives 6 px.
        this.strokeWidth = strokeWidth * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The count still includes the lifting finger on ACTION_POINTER_UP, so that event also
        // reaches handleZoom.
        if (event.getPointerCount() >= 2) {
            if (current != null) {
                WhiteBoardModel.getInstance().strokeDrawn(whiteBoard, current);
                current = null;
            }
            handleZoom(event);
            return true;
        }
        // Maps screen to board coordinates: with offsetX 100 and scale 2, a touch at x 300 lands
        // at board x 100.
        float x = (event.getX() - offsetX) / scale;
        float y = (event.getY() - offsetY) / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Dividing by scale keeps the on-screen width constant; at scale 2, a 6 px pen is
                // stored as 3 board units.
                current = new WhiteBoard.Stroke(Color.RED, strokeWidth / scale);
                current.points.add(x);
                current.points.add(y);
                // The stroke joins the board at touch-down so it shows while being drawn; it is
                // sent only when it ends.
                whiteBoard.addStroke(current);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // After a two-finger gesture, current is null, so the remaining finger's moves are
                // ignored until a new ACTION_DOWN.
                if (current != null) {
                    current.points.add(x);
                    current.points.add(y);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current != null) {
                    WhiteBoardModel.getInstance().strokeDrawn(whiteBoard, current);
                    current = null;
                }
                return true;
            default:
                return false;
        }
    }

    private void handleZoom(MotionEvent event) {
        float midX = (event.getX(0) + event.getX(1)) / 2;
        float midY = (event.getY(0) + event.getY(1)) / 2;
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        int action = event.getActionMasked();
        // A new second finger, or a reset after the last pinch, only records the baseline, so the
        // first step never jumps.
        if (action == MotionEvent.ACTION_POINTER_DOWN || lastDistance == 0) {
            lastMidX = midX;
            lastMidY = midY;
            lastDistance = distance;
            return;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            // Zoom applies only in scale mode 2 and is clamped to between 0.5 and 4. Going from
            // distance 200 to 300 at scale 1 gives 1.5; at scale 3 it would give 4.5 and is capped
            // at 4.
            if (WhiteBoardOperation.getScaleMode() == 2 && lastDistance > 0) {
                float factor = distance / lastDistance;
                scale = Math.max(0.5f, Math.min(4f, scale * factor));
            }
            // Panning follows the midpoint in every mode.
            offsetX += midX - lastMidX;
            offsetY += midY - lastMidY;
            lastMidX = midX;
            lastMidY = midY;
            lastDistance = distance;
            invalidate();
        } else if (action == MotionEvent.ACTION_POINTER_UP) {
            // Clearing the distance forces the next two-finger move to re-baseline. Offset mode 0
            // also snaps the pan back, while the scale is kept.
            lastDistance = 0;
            if (WhiteBoardOperation.getOffsetMode() == 0) {
                offsetX = 0;
                offsetY = 0;
                invalidate();
            }
        }
    }
}
