package com.telrania.backgroundChanger.textSticker;

import android.view.MotionEvent;

/** Scales and rotates the current sticker about its centre while the icon is dragged. */
public class ZoomIconEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerViewLayout layout, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerViewLayout layout, MotionEvent event) {
        layout.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerViewLayout layout, MotionEvent event) {
        if (layout.listener != null) {
            layout.listener.onStickerZoomFinished(layout.getCurrentSticker());
        }
    }
}
