/*
 * Keeps a list of stickers and draws them above the layout's children, with a grey border and
 * corner icons on the current one. A touch that goes down on an icon passes its events to that
 * icon's StickerIconEvent. A touch that goes down on a sticker drags it, and a second finger turns
 * the drag into scaling and rotation. Each move rebuilds the sticker's matrix from downMatrix,
 * which is saved when the gesture starts. The lift reports a drag, a click or a double tap to the
 * optional listener.
 */
package com.telrania.backgroundChanger.textSticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws stickers over its children. A drag moves the current sticker, two fingers scale and
 * rotate it, the icons at its corners act on it. A touch on no sticker and no icon is not taken.
 */
public class StickerViewLayout extends FrameLayout {

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);

        void onStickerNotClicked();

        void onStickerTouchedDown(Sticker sticker);
    }

    /**
     * Gesture state: NONE is no gesture, DRAG is one finger moving the current sticker, ZOOM is
     * two fingers scaling and rotating it, and ICON is an icon's event handling the touch.
     */
    private static final int NONE = 0, DRAG = 1, ZOOM = 2, ICON = 3;
    /**
     * Drawing order: later stickers draw on top, and findSticker searches from the end so the
     * topmost sticker is hit first.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The current sticker's matrix when the gesture started or restarted. Each move sets the
     * matrix back to this and applies the whole change so far, so the steps never add up.
     */
    private final Matrix downMatrix = new Matrix();
    /**
     * Radius of the icons, both as drawn and as hit, 16 dp. At density 3 that is 48 px, so each
     * icon is a 96 px square centred on its corner.
     */
    private final float iconRadius;
    private final int touchSlop;
    private List<BitmapStickerIcon> icons = new ArrayList<>();
    private Sticker current, lastClicked;
    private BitmapStickerIcon currentIcon;
    private boolean locked, constrained;
    private int mode;
    /**
     * Gesture baselines: downX and downY are the first finger's position, midX and midY the pivot
     * for scaling and rotation, and oldDistance and oldRotation the finger span and angle that
     * mean scale 1 and no turn.
     */
    private float downX, downY, midX, midY, oldDistance, oldRotation;
    private long lastClickTime;
    OnStickerOperationListener listener;

    public StickerViewLayout(Context context) {
        this(context, null);
    }

    public StickerViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconRadius = 16 * getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.GRAY);
        borderPaint.setStrokeWidth(2);
    }

    /** Adds the sticker in the centre; it becomes the current one. */
    public void addSticker(Sticker sticker) {
        // Replaces any earlier matrix with a shift that puts the box centre on the view centre: in
        // a 1000 by 800 view, a 200 by 100 sticker moves to (400, 350). Before layout the view
        // size is 0, so the sticker is centred on the top-left corner.
        sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        current = sticker;
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return current;
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    /** Locked: no icons drawn and no touches handled. */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    /** Constrained: a sticker's centre stays inside the view. */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    void removeCurrentSticker() {
        Sticker sticker = current;
        stickers.remove(sticker);
        current = null;
        if (listener != null) {
            listener.onStickerDeleted(sticker);
        }
        invalidate();
    }

    void flipCurrentSticker(boolean horizontally) {
        if (horizontally) {
            // Only the flag changes. Sticker.transform mirrors the drawing about the box centre,
            // so the border, the corners and the hit box stay where they are.
            current.flippedHorizontally = !current.flippedHorizontally;
        } else {
            current.flippedVertically = !current.flippedVertically;
        }
        if (listener != null) {
            listener.onStickerFlipped(current);
        }
        invalidate();
    }

    /** Scales and rotates the current sticker about its centre, by the finger's way from where it went down. */
    void zoomAndRotateCurrentSticker(MotionEvent event) {
        // After a down on an icon, the pivot is the sticker centre and the baseline is the
        // distance from that centre to the down point. Moving the finger from 100 px to 150 px
        // away from the centre then scales the sticker by 1.5.
        zoom(midX, midY, event.getX(), event.getY());
    }

    private void zoom(float x0, float y0, float x1, float y1) {
        // Scale and angle are relative to the gesture's start. Fingers 200 px apart at the start
        // and 300 px apart now give a scale of 1.5, and a line turned from 0° to 30° gives a
        // rotation of 30°.
        float scale = distance(x0, y0, x1, y1) / oldDistance;
        current.matrix.set(downMatrix);
        current.matrix.postScale(scale, scale, midX, midY);
        current.matrix.postRotate(rotation(x0, y0, x1, y1) - oldRotation, midX, midY);
    }

    private static float distance(float x0, float y0, float x1, float y1) {
        return (float) Math.hypot(x1 - x0, y1 - y0);
    }

    private static float rotation(float x0, float y0, float x1, float y1) {
        return (float) Math.toDegrees(Math.atan2(y1 - y0, x1 - x0));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (locked || current == null) {
            return;
        }
        float[] p = current.getCorners();
        // The corners come as left-top, right-top, left-bottom, right-bottom, so the four lines
        // run left-top, right-top, right-bottom, left-bottom and back.
        canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
        canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
        canvas.drawLine(p[6], p[7], p[4], p[5], borderPaint);
        canvas.drawLine(p[4], p[5], p[0], p[1], borderPaint);
        for (BitmapStickerIcon icon : icons) {
            float x = p[2 * icon.position], y = p[2 * icon.position + 1];
            Drawable d = icon.drawable;
            d.setBounds((int) (x - iconRadius), (int) (y - iconRadius), (int) (x + iconRadius), (int) (y + iconRadius));
            d.draw(canvas);
        }
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (current == null) {
            return null;
        }
        float[] p = current.getCorners();
        for (BitmapStickerIcon icon : icons) {
            if (distance(p[2 * icon.position], p[2 * icon.position + 1], x, y) <= iconRadius) {
                return icon;
            }
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Takes the gesture from the children only when it goes down on an icon or a sticker. Any
        // other touch reaches the children, and a locked layout takes no touch.
        return !locked && event.getActionMasked() == MotionEvent.ACTION_DOWN
                && (findIcon(event.getX(), event.getY()) != null || findSticker(event.getX(), event.getY()) != null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Icons are tested before stickers, so an icon wins over a sticker that lies under
                // it.
                currentIcon = findIcon(x, y);
                if (currentIcon != null) {
                    mode = ICON;
                } else {
                    Sticker sticker = findSticker(x, y);
                    if (sticker == null) {
                        mode = NONE;
                        if (listener != null) {
                            listener.onStickerNotClicked();
                        }
                        // Returning false on the down means this view gets no further events of
                        // this gesture.
                        return false;
                    }
                    // The touched sticker becomes current but keeps its place in the list, so it
                    // is not raised above the others.
                    current = sticker;
                    mode = DRAG;
                    if (listener != null) {
                        listener.onStickerTouchedDown(sticker);
                    }
                }
                downX = x;
                downY = y;
                downMatrix.set(current.matrix);
                float[] c = current.getCenter();
                midX = c[0];
                midY = c[1];
                oldDistance = distance(midX, midY, x, y);
                oldRotation = rotation(midX, midY, x, y);
                if (mode == ICON) {
                    currentIcon.event.onActionDown(this, event);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only a drag turns into a zoom, and only with exactly two fingers; a third finger
                // is ignored. The baselines are taken anew, so the drag done so far is kept.
                if (mode == DRAG && event.getPointerCount() == 2) {
                    mode = ZOOM;
                    downMatrix.set(current.matrix);
                    midX = (event.getX(0) + event.getX(1)) / 2;
                    midY = (event.getY(0) + event.getY(1)) / 2;
                    oldDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    oldRotation = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    current.matrix.set(downMatrix);
                    current.matrix.postTranslate(x - downX, y - downY);
                } else if (mode == ZOOM) {
                    zoom(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                } else if (mode == ICON) {
                    currentIcon.event.onActionMove(this, event);
                }
                // Clamps the centre into the view: in a view 1000 px wide, a centre at x 1100 is
                // shifted by -100.
                if (mode != NONE && constrained) {
                    float[] p = current.getCenter();
                    current.matrix.postTranslate(Math.max(0, Math.min(getWidth(), p[0])) - p[0],
                            Math.max(0, Math.min(getHeight(), p[1])) - p[1]);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == ZOOM && listener != null) {
                    listener.onStickerZoomFinished(current);
                }
                mode = NONE;
                break;
            case MotionEvent.ACTION_UP:
                if (mode == ICON) {
                    currentIcon.event.onActionUp(this, event);
                } else if (mode == DRAG && listener != null) {
                    // Each axis is tested on its own: a lift 5 px right and 5 px down, with a slop
                    // of 8, is a click.
                    if (Math.abs(x - downX) >= touchSlop || Math.abs(y - downY) >= touchSlop) {
                        listener.onStickerDragFinished(current);
                    } else {
                        listener.onStickerClicked(current);
                        // A click on the same sticker as the previous click, within the double-tap
                        // timeout, is a double tap and is reported after the click. Clearing
                        // lastClicked makes a third tap start a new pair.
                        if (current == lastClicked
                                && event.getEventTime() - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
                            lastClicked = null;
                            listener.onStickerDoubleTapped(current);
                        } else {
                            lastClicked = current;
                            lastClickTime = event.getEventTime();
                        }
                    }
                }
                mode = NONE;
                break;
        }
        return true;
    }
}
