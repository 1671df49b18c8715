package com.telrania.backgroundChanger.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import com.telrania.backgroundChanger.EraseActivity;

import java.util.ArrayList;

/**
 * The erase view: shows a copy of the bitmap fitted in the view. While EraseActivity.flag_erase is
 * on, a drag clears the pixels under a round brush (brush size = its diameter, in view pixels) at
 * the offset point, the offset distance above the finger. Each stroke is kept (path in bitmap
 * coordinates and its width) so undo and redo replay the strokes on a fresh copy of the original.
 */
public class ScaleImageView extends View {

    private static class Stroke {
        final Path path = new Path();
        float width;
    }

    private final Bitmap original;
    private final Bitmap bitmap;
    private final Canvas bitmapCanvas;
    private final Matrix fit = new Matrix(), inverse = new Matrix();
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArrayList<Stroke> strokes = new ArrayList<>();
    private int strokeCount;
    private Stroke current;
    private float fitScale = 1;
    private int brushSize = 50, offsetDistance = 90;
    private float brushRadius, fingerX, fingerY, pointX, pointY;
    private boolean showCursor;

    public ScaleImageView(Context context, Bitmap b) {
        super(context);
        original = b;
        bitmap = b.copy(Bitmap.Config.ARGB_8888, true);
        bitmapCanvas = new Canvas(bitmap);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeWidth(3);
        cursorPaint.setColor(Color.RED);
        resizePontCircle_OffsetCircle();
        ResizeDustanceOffset();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitScale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        fit.setScale(fitScale, fitScale);
        fit.postTranslate((w - bitmap.getWidth() * fitScale) / 2, (h - bitmap.getHeight() * fitScale) / 2);
        fit.invert(inverse);
        fingerX = w / 2f;
        fingerY = h / 2f;
        ResizeDustanceOffset();
    }

    public void setbooleanflag_erase(boolean flag) {
        EraseActivity.flag_erase = flag;
    }

    public void showErasebutton() {
        showCursor = true;
        invalidate();
    }

    public void hideErasebutton() {
        showCursor = false;
        invalidate();
    }

    public void setBrushSize(int size) {
        brushSize = size;
        resizePontCircle_OffsetCircle();
    }

    public void setOffsetDistanceSize(int size) {
        offsetDistance = size;
        ResizeDustanceOffset();
    }

    /** Derives the brush circle's radius from the brush size. */
    public void resizePontCircle_OffsetCircle() {
        brushRadius = brushSize / 2f;
        invalidate();
    }

    /** Derives the offset and the offset point (above the finger) from the offset distance. */
    public void ResizeDustanceOffset() {
        pointX = fingerX;
        pointY = fingerY - offsetDistance;
        invalidate();
    }

    public void reDrawUndo() {
        if (strokeCount > 0) {
            strokeCount--;
            replay();
        }
    }

    public void reDrawRedo() {
        if (strokeCount < strokes.size()) {
            strokeCount++;
            replay();
        }
    }

    /** The erased bitmap at the original size. */
    public Bitmap getErasedBitmap() {
        return bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    private void replay() {
        bitmap.eraseColor(Color.TRANSPARENT);
        bitmapCanvas.drawBitmap(original, 0, 0, null);
        for (int i = 0; i < strokeCount; i++) {
            drawStroke(strokes.get(i));
        }
        invalidate();
    }

    private void drawStroke(Stroke s) {
        erasePaint.setStrokeWidth(s.width);
        bitmapCanvas.drawPath(s.path, erasePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        fingerX = e.getX();
        fingerY = e.getY();
        ResizeDustanceOffset();
        float[] p = {pointX, pointY};
        inverse.mapPoints(p);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (EraseActivity.flag_erase) {
                    // A new stroke drops the strokes that were undone.
                    while (strokes.size() > strokeCount) {
                        strokes.remove(strokes.size() - 1);
                    }
                    current = new Stroke();
                    current.width = 2 * brushRadius / fitScale;
                    current.path.moveTo(p[0], p[1]);
                    current.path.lineTo(p[0], p[1]);
                    strokes.add(current);
                    strokeCount++;
                    drawStroke(current);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.path.lineTo(p[0], p[1]);
                    drawStroke(current);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current != null) {
                    current = null;
                    // Redrawn from the original, so the state after a stroke equals its replay.
                    replay();
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, fit, null);
        if (showCursor) {
            canvas.drawCircle(pointX, pointY, brushRadius, cursorPaint);
            canvas.drawCircle(fingerX, fingerY, brushRadius / 2, cursorPaint);
        }
    }
}
