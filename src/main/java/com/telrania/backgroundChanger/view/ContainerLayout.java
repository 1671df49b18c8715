package com.telrania.backgroundChanger.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * The erase screen's container. With touch enabled (zoom mode) it takes every touch itself, so the
 * MultiTouchListener set on it moves and scales it with its content; otherwise the touches go to
 * its child, the erase view.
 */
public class ContainerLayout extends LinearLayout {
    private boolean touchEnabled;

    public ContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enableTouch(boolean enable) {
        touchEnabled = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return touchEnabled;
    }
}
