/*
 * Holds one board's content: title, optional picture, and strokes drawn over it. Strokes are kept
 * in drawing order.
 */
package com.drabefen.manager.share;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * 一块白板：编号、标题、所载的图片（左上角在白板原点，按像素）和笔迹（每笔为 x,y 交替的坐标，按白板坐标）
 */
public class WhiteBoard {
    private long id;
    private String title = "";
    private Bitmap picture;
    private final List<Stroke> strokes = new ArrayList<>();

    public static class Stroke {
        public final int color;
        public final float width;
        /**
         * Flattened x,y pairs, so the size is always even; x0, y0, x1, y1 and so on.
         */
        public final List<Float> points = new ArrayList<>();

        public Stroke(int color, float width) {
            this.color = color;
            this.width = width;
        }
    }

    public WhiteBoard() {
    }

    public WhiteBoard(long id, String title) {
        this.id = id;
        this.title = title;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Bitmap getPicture() {
        return picture;
    }

    public void setPicture(Bitmap picture) {
        this.picture = picture;
    }

    public List<Stroke> getStrokes() {
        // Returns the live list; MarkZoomWbView adds a stroke here before it is finished.
        return strokes;
    }

    public void addStroke(Stroke stroke) {
        strokes.add(stroke);
    }

    /**
     * Removes strokes only; the title and picture stay.
     */
    public void clear() {
        strokes.clear();
    }
}
