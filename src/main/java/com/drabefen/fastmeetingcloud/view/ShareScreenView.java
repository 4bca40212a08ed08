/*
 * Shows the shared remote screen on a SurfaceView. While receiving video is enabled, it registers
 * itself with the VncViewMP singleton; otherwise it draws a scaled default image on the surface.
 * Surface callbacks register and unregister the view, and a static weak reference records which
 * instance was registered last. Touch input becomes a tap reported through EventCallBack, a
 * one-finger pan sent as moveViewPos, or a two-finger pinch sent as zoomViewSize. The status field
 * carries the gesture from the down event to later moves.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.model.ReceiveDataRules;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.nativeapi.interfaces.VncViewMP;

import java.lang.ref.WeakReference;

public class ShareScreenView extends SurfaceView implements SurfaceHolder.Callback,
        View.OnTouchListener {

    private static final String TAG = "ShareScreenView";
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    /**
     * Shared by all instances. It holds the view last passed to vncViewMP.setView, so a destroyed
     * surface clears the registration only if the registration is still its own.
     */
    private static WeakReference weakReference;

    private VncViewMP vncViewMP;

    private int startX, startY, stopX, stopY;

    private float oldOffsetX, oldOffsetY;

    private int downX, downY;

    /**
     * 拖拽 还是 缩放
     */
    private int status = NONE;

    int mode = 0;// 初始状态

    private boolean isZoomed;

    private EventCallBack eventCallBack;

    public ShareScreenView(Context context) {
        super(context);
        initData();
    }

    private void initData() {
        vncViewMP = VncViewMP.getInstance();
        // Resets the shared VncViewMP view rectangle to zero size each time a view is built.
        vncViewMP.setViewRect(new Rect(0, 0, 0, 0));

        getHolder().addCallback(this);

        // Places this surface in the media overlay layer, so it draws over regular SurfaceViews in
        // the same window.
        setZOrderMediaOverlay(true);
        setOnTouchListener(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        LogUtil.i(TAG, "surfaceCreated()");

        // When video is off, the default image is drawn and no view is registered. When video is
        // on, this call draws nothing.
        setDefaultBackgroundIfVideoDisable();

        if (ReceiveDataRules.isReceiveVideoEnable()) {
            vncViewMP.setView(this);
            weakReference = new WeakReference(this);
        }
    }

    public void setDefaultBackgroundIfVideoDisable() {
        setDefaultBackground(!ReceiveDataRules.isReceiveVideoEnable());
    }

    public void setDefaultBackground() {
        setDefaultBackground(true);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        LogUtil.i(TAG, "surfaceChanged()");

        // The choice is repeated on every size or format change, so a change to the receive
        // setting shows up on the next surface change.
        if (ReceiveDataRules.isReceiveVideoEnable()) {
            vncViewMP.setView(this);
            weakReference = new WeakReference(this);
        } else {
            setDefaultBackgroundIfVideoDisable();
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogUtil.i(TAG, "surfaceDestroyed()");

        // The identity check stops an older instance's destroyed surface from clearing a newer
        // instance's registration.
        if (weakReference != null && weakReference.get() == this) {
            vncViewMP.setView(null);
            weakReference = null;
        }

    }

    /*
     * 1. 按下后抬起要执行onclick() 2. 移动 3. 缩放
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_MASK strips the pointer index, so second-finger presses match
        // ACTION_POINTER_DOWN.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) event.getX();
                startY = (int) event.getY();
                downX = startX;
                downY = startY;
                status = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Zoom starts only when the first two pointers are more than 10 px apart. For
                // pointers at (0,0) and (6,8) the spacing is exactly 10, so status stays DRAG.
                if (spacing(event) > 10f) {
                    status = ZOOM;
                    oldOffsetX = Math.abs(event.getX(1) - event.getX(0));
                    oldOffsetY = Math.abs(event.getY(1) - event.getY(0));
                }
                break;

            case MotionEvent.ACTION_UP:
                // A release within 6 px of the down point on both axes counts as a tap. Down at
                // (100,100) and up at (104,97) calls onClick; up at (107,100) does not.
                if (Math.abs(downX - event.getX()) < 6
                        && Math.abs(downY - event.getY()) < 6) {

                    if (eventCallBack != null) {
                        eventCallBack.onClick();
                    }

                }

                // ACTION_POINTER_UP is not handled. After one finger of a pinch lifts, status
                // stays ZOOM and single-finger moves do nothing until ACTION_UP.
                status = NONE;
                break;

            case MotionEvent.ACTION_MOVE:
                if (status == DRAG) {
                    moveView(event);
                } else if (status == ZOOM) {
                    if (event.getPointerCount() != 1) {
                        zoomView(event);
                    }
                }

                break;
        }

        // Returning true consumes every touch, so this view's own onTouchEvent and click handling
        // never run.
        return true;
    }

    /**
     * 移动屏幕
     *
     * @param event
     */
    private void moveView(MotionEvent event) {
        synchronized (this) {

            // Pans only once a zoom has set isZoomed, which nothing here clears. Deltas are
            // incremental because start moves to the current point: from (100,200) to (110,195),
            // that pair is sent and the next move starts from (110,195).
            if (event.getPointerCount() == 1) {
                stopX = (int) event.getX();
                stopY = (int) event.getY();

                if (isZoomed) {
                    vncViewMP.moveViewPos(startX, startY, stopX, stopY);
                    startX = stopX;
                    startY = stopY;
                }
            }
        }
    }

    /**
     * Euclidean distance between pointers 0 and 1, so the event must carry at least two pointers.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);

        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 缩放
     *
     * @param event
     */
    private void zoomView(MotionEvent event) {

        float newOffsetX = Math.abs(event.getX(1) - event.getX(0));
        float newOffsetY = Math.abs(event.getY(1) - event.getY(0));

        // The cast applies to the sum before halving. For x0 100.4 and x1 200.9, the sum 301.3
        // truncates to 301, giving a midpoint of 150.
        int midpointX = (int) (event.getX(1) + event.getX(0)) / 2;
        int midpointY = (int) (event.getY(1) + event.getY(0)) / 2;

        int zoomWidth = (int) (newOffsetX - oldOffsetX);
        int zoomHeight = (int) (newOffsetY - oldOffsetY);

        // Both spans must change by more than 6 px. Otherwise the old spans are kept and slow
        // pinches build up until they cross the threshold. For example, old spans 100x80 and new
        // spans 110x84 give 10 and 4, so nothing is sent.
        if ((zoomWidth > 6 || zoomWidth < -6)
                && (zoomHeight > 6 || zoomHeight < -6)) {
            vncViewMP.zoomViewSize(zoomWidth, zoomHeight, midpointX, midpointY);
            oldOffsetX = newOffsetX;
            oldOffsetY = newOffsetY;
            isZoomed = true;
        }
    }

    public void setEventCallBack(EventCallBack eventCallBack) {
        this.eventCallBack = eventCallBack;
    }

    /**
     * Drops the callback and detaches the view from its parent. It clears no VncViewMP
     * registration itself; that happens only in surfaceDestroyed.
     */
    public void release() {
        eventCallBack = null;
        if (getParent() != null && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * 改变屏幕
     *
     * @param defaultBackground
     */
    private void setDefaultBackground(boolean defaultBackground) {
        Canvas canvas = null;

        // false draws nothing and leaves whatever the surface last showed.
        if (defaultBackground) {
            try {
                // lockCanvas returns null while the surface is not ready, which skips both the
                // drawing and the unlock.
                canvas = getHolder().lockCanvas();
                com.drabefen.manager.util.LogUtil.i("ShareScreenView", "canvas lock!!! " + canvas);

                if (canvas != null) {
                    Bitmap defaultScreen = BitmapFactory.decodeResource(
                            getResources(), R.drawable.default_screen);
                    Matrix matrix = new Matrix();
                    // Starts from the view's own transform, so the scale and offset are applied
                    // after it.
                    matrix.set(getMatrix());

                    // Fits the image inside the canvas at its aspect ratio and centres it. A
                    // 540x540 image on a 1080x1920 canvas gets scales 2 and about 3.56, takes the
                    // smaller one, 2, and is offset by 0 and 420.
                    float xScale = canvas.getWidth()
                            / (float) defaultScreen.getWidth();
                    float yScale = canvas.getHeight()
                            / (float) defaultScreen.getHeight();
                    float scale = xScale > yScale ? yScale : xScale;

                    matrix.postScale(scale, scale);
                    int offsetX = (int) (canvas.getWidth() - defaultScreen
                            .getWidth() * scale) / 2;
                    int offsetY = (int) (canvas.getHeight() - defaultScreen
                            .getHeight() * scale) / 2;
                    matrix.postTranslate(offsetX, offsetY);

                    canvas.drawColor(Color.BLACK);
                    canvas.drawBitmap(defaultScreen, matrix, new Paint());
                }

            } catch (Exception e) {
                LogUtil.e(TAG, "exception!!! " + e.getMessage());
            } finally {
                // Unlocks only a canvas that was actually locked, even when drawing threw, so the
                // surface is not left locked.
                if (canvas != null) {
                    try {
                        getHolder().unlockCanvasAndPost(canvas);
                    } catch (Exception e) {
                        LogUtil.e(TAG, "exception!!! " + e.getMessage());
                    }
                }
            }
        }
    }

    public interface EventCallBack {
        void onClick();
    }
}
