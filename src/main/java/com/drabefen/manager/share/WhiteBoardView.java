/*
 * Renders a WhiteBoard onto the view: first its optional picture, then each stroke as a polyline,
 * all under one translate-then-scale transform held in scale, offsetX and offsetY. setWhiteBoard
 * swaps the board and requests a redraw. One shared Paint is recolored and resized for each stroke
 * while drawing.
 */
package com.drabefen.manager.share;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 白板绘制视图：画出白板所载的图片和笔迹
 */
public class WhiteBoardView extends View {
    protected WhiteBoard whiteBoard = new WhiteBoard();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final List<ChangePageCallback> changePageCallbacks = new ArrayList<>();
    protected float scale = 1f;
    protected float offsetX;
    protected float offsetY;

    /**
     * 白板翻页/切换时的回调
     */
    public interface ChangePageCallback {
    }

    public WhiteBoardView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        setBackgroundColor(Color.WHITE);
    }

    public void addChangePageCallback(ChangePageCallback callback) {
        // Null callbacks and callbacks already registered are ignored, so each callback appears at
        // most once in the list.
        if (callback != null && !changePageCallbacks.contains(callback)) {
            changePageCallbacks.add(callback);
        }
    }

    public void setWhiteBoard(WhiteBoard whiteBoard) {
        // A null argument is replaced by an empty board, so onDraw never has to check the board
        // for null.
        this.whiteBoard = whiteBoard == null ? new WhiteBoard() : whiteBoard;
        invalidate();
    }

    public WhiteBoard getWhiteBoard() {
        return whiteBoard;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Translating before scaling maps a board point (x, y) to (offsetX + scale*x, offsetY +
        // scale*y); with both offsets at 10 and scale 2, point (5, 5) lands at (20, 20).
        canvas.translate(offsetX, offsetY);
        canvas.scale(scale, scale);
        if (whiteBoard.getPicture() != null) {
            // The picture is drawn at the board origin, so it moves and scales exactly like the
            // strokes.
            canvas.drawBitmap(whiteBoard.getPicture(), 0, 0, null);
        }
        for (WhiteBoard.Stroke stroke : whiteBoard.getStrokes()) {
            // Points are stored flat as x, y pairs, so fewer than two values means there is no
            // complete point to start the path from.
            if (stroke.points.size() < 2) {
                continue;
            }
            paint.setColor(stroke.color);
            paint.setStrokeWidth(stroke.width);
            Path path = new Path();
            path.moveTo(stroke.points.get(0), stroke.points.get(1));
            // The i + 1 < size test stops at the last full pair: with five values, the pairs at
            // indices 0-1 and 2-3 are used and the odd trailing value is ignored.
            for (int i = 2; i + 1 < stroke.points.size(); i += 2) {
                path.lineTo(stroke.points.get(i), stroke.points.get(i + 1));
            }
            canvas.drawPath(path, paint);
        }
        // Restoring undoes the translate and scale, so they do not carry into later drawing on
        // this canvas.
        canvas.restore();
    }
}
