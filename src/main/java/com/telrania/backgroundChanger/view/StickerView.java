/*
 * Shows one bitmap positioned by a single Matrix and lets the user drag it, pinch it, scale and
 * rotate it from a handle, or ask for its deletion. place sets the first position once both the
 * bitmap and the view size are known. Every later change is posted onto the same matrix, and
 * update then maps the bitmap's corners into view coordinates; the frame, the icon rectangles and
 * the centre used for scaling and rotation all come from those corners. Touch handling is a small
 * state machine in mode, and lastX, lastY, lastDist and lastAngle carry values from one event to
 * the next.
 */
package com.telrania.backgroundChanger.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.telrania.backgroundChanger.R;

/**
 * A view spanning its parent that draws one bitmap through a matrix, first centred (scaled down
 * to fit when larger than the view). In edit mode a frame, a delete icon (top left) and a
 * scale-and-rotate handle (bottom right) are drawn. A touch on the bitmap drags it, two fingers
 * pinch it; a touch outside the bitmap and the shown icons is not taken.
 */
public class StickerView extends View {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }

    /**
     * DELETE only waits for the finger to lift over the icon; PINCH is entered from DRAG when a
     * second finger lands.
     */
    private static final int NONE = 0, DRAG = 1, RESIZE = 2, PINCH = 3, DELETE = 4;

    /**
     * Protected so StickerViewAlpha can set the bitmap's alpha on it.
     */
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final Bitmap deleteIcon, resizeIcon;
    private final RectF deleteRect = new RectF(), resizeRect = new RectF();
    /**
     * The mapped bitmap corners as x, y pairs in the order lt, rt, rb, lb; the centre is the
     * midpoint of the lt-rb diagonal.
     */
    private final float[] corners = new float[8];
    private final float iconSize;
    private Bitmap bitmap;
    /**
     * placed keeps onSizeChanged from re-centring a sticker the user has already moved;
     * setImageBitmap clears it.
     */
    private boolean placed, inEdit;
    private OperationListener listener;
    private int mode;
    private float lastX, lastY, lastDist, lastAngle;

    public StickerView(Context context) {
        super(context);
        deleteIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_delete);
        resizeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_resize);
        iconSize = 30 * getResources().getDisplayMetrics().density;
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setImageResource(int resId) {
        setImageBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setImageBitmap(Bitmap b) {
        bitmap = b;
        placed = false;
        place();
    }

    public void setInEdit(boolean edit) {
        inEdit = edit;
        invalidate();
    }

    public void setOperationListener(OperationListener l) {
        listener = l;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    private void place() {
        // Before layout getWidth() is 0, so a bitmap set early is placed later from onSizeChanged.
        if (placed || bitmap == null || getWidth() == 0) {
            return;
        }
        // Capped at 1 so small bitmaps are never enlarged: a 2160x1000 bitmap in a 1080x1920 view
        // gets scale 0.5 and is moved to (0, 710).
        float scale = Math.min(1f, Math.min((float) getWidth() / bitmap.getWidth(),
                (float) getHeight() / bitmap.getHeight()));
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2,
                (getHeight() - bitmap.getHeight() * scale) / 2);
        placed = true;
        update();
    }

    /** Maps the corners (lt, rt, rb, lb) and moves the icons onto them. */
    private void update() {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] src = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(corners, src);
        float r = iconSize / 2;
        // Delete icon centred on the top-left corner, resize handle on the bottom-right, each
        // iconSize square, so they follow rotation.
        deleteRect.set(corners[0] - r, corners[1] - r, corners[0] + r, corners[1] + r);
        resizeRect.set(corners[4] - r, corners[5] - r, corners[4] + r, corners[5] + r);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, paint);
        if (inEdit) {
            for (int i = 0; i < 8; i += 2) {
                // The modulo wraps the last edge back to the first corner: i = 6 joins lb to lt.
                canvas.drawLine(corners[i], corners[i + 1], corners[(i + 2) % 8], corners[(i + 3) % 8], framePaint);
            }
            canvas.drawBitmap(deleteIcon, null, deleteRect, null);
            canvas.drawBitmap(resizeIcon, null, resizeRect, null);
        }
    }

    /**
     * Maps the touch back into bitmap space, so a rotated bitmap is hit-tested by its real shape,
     * not its bounding box.
     */
    private boolean onBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }

    private float centerX() {
        return (corners[0] + corners[4]) / 2;
    }

    private float centerY() {
        return (corners[1] + corners[5]) / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (bitmap == null) {
                    // Declining ACTION_DOWN means this view gets no more events of the gesture, so
                    // the touch can reach views beneath it.
                    return false;
                }
                // Icons are checked before the bitmap body, so they win where they overlap it.
                if (inEdit && deleteRect.contains(x, y)) {
                    mode = DELETE;
                } else if (inEdit && resizeRect.contains(x, y)) {
                    mode = RESIZE;
                    lastDist = (float) Math.hypot(x - centerX(), y - centerY());
                    lastAngle = angle(x - centerX(), y - centerY());
                } else if (onBitmap(x, y)) {
                    mode = DRAG;
                    // Each drag start reports an edit and then a bring-to-front request.
                    listener.onEdit(this);
                    listener.onTop(this);
                } else {
                    return false;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only a drag becomes a pinch; a second finger during a resize or on the delete
                // icon is ignored.
                if (mode == DRAG) {
                    mode = PINCH;
                    lastDist = spacing(e);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    // lastX and lastY hold the previous event's position, so this adds only the
                    // movement since then.
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == RESIZE) {
                    float dist = (float) Math.hypot(x - centerX(), y - centerY());
                    float angle = angle(x - centerX(), y - centerY());
                    // Example: the handle moving from 100 to 150 px from the centre scales by 1.5,
                    // and from 45 to 60 degrees rotates by 15 degrees. Crossing the ±180 seam, for
                    // example from 179 to -179, gives -358 degrees, which is the same turn as +2.
                    scale(dist);
                    matrix.postRotate(angle - lastAngle, centerX(), centerY());
                    lastAngle = angle;
                } else if (mode == PINCH && e.getPointerCount() > 1) {
                    scale(spacing(e));
                }
                // Recomputes corners, icon rectangles and centre after every move so the next
                // event measures from the new shape.
                update();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == PINCH) {
                    mode = NONE;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Deletion fires only if the finger is lifted still over the icon, so sliding off
                // cancels it.
                if (mode == DELETE && deleteRect.contains(x, y)) {
                    listener.onDeleteClick();
                }
                mode = NONE;
                break;
        }
        // Recorded for every event, ACTION_DOWN included, so the first move is measured from the
        // touch-down point.
        lastX = x;
        lastY = y;
        return true;
    }

    /** Scales about the centre by the ratio of the new finger distance to the last one. */
    private void scale(float dist) {
        // A zero last distance, such as two coinciding fingers, only records the new distance
        // instead of dividing by zero.
        if (lastDist > 0) {
            matrix.postScale(dist / lastDist, dist / lastDist, centerX(), centerY());
        }
        lastDist = dist;
    }

    private static float angle(float dx, float dy) {
        // Degrees from the +x axis in the range -180 to 180; with y pointing down, positive angles
        // turn clockwise on screen.
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }

    private static float spacing(MotionEvent e) {
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }
}
