package com.telrania.backgroundChanger.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the view it is set on with one finger and scales it with two (translation and scale of
 * that view). Screen coordinates are used, so moving the view does not shift the next event.
 */
public class MultiTouchListener implements View.OnTouchListener {
    private float lastX, lastY, lastDist;
    private boolean dragging;

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = e.getRawX();
                lastY = e.getRawY();
                dragging = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastDist = spacing(e);
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    v.setTranslationX(v.getTranslationX() + e.getRawX() - lastX);
                    v.setTranslationY(v.getTranslationY() + e.getRawY() - lastY);
                    lastX = e.getRawX();
                    lastY = e.getRawY();
                } else if (e.getPointerCount() > 1 && lastDist > 0) {
                    float dist = spacing(e);
                    float scale = v.getScaleX() * dist / lastDist;
                    v.setScaleX(scale);
                    v.setScaleY(scale);
                    lastDist = dist;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left down takes over only with the next touch, so the view does not jump.
                lastDist = 0;
                break;
        }
        return true;
    }

    private static float spacing(MotionEvent e) {
        return (float) Math.hypot(e.getRawX(0) - e.getRawX(1), e.getRawY(0) - e.getRawY(1));
    }
}
