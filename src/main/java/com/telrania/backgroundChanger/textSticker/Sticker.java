package com.telrania.backgroundChanger.textSticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * A sticker of StickerViewLayout: its box (0, 0, width, height) is placed on the layout by the
 * matrix; the flips mirror the drawing inside the box.
 */
public abstract class Sticker {
    final Matrix matrix = new Matrix();
    boolean flippedHorizontally, flippedVertically;

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);

    /** Applies the matrix and the flips, for the subclasses' draw. */
    void transform(Canvas canvas) {
        canvas.concat(matrix);
        canvas.scale(flippedHorizontally ? -1 : 1, flippedVertically ? -1 : 1, getWidth() / 2f, getHeight() / 2f);
    }

    /** The corners left-top, right-top, left-bottom, right-bottom on the layout, as x, y pairs. */
    float[] getCorners() {
        float[] p = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(p);
        return p;
    }

    float[] getCenter() {
        float[] p = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(p);
        return p;
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[0] <= getWidth() && p[1] >= 0 && p[1] <= getHeight();
    }
}
