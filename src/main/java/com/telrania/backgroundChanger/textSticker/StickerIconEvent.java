package com.telrania.backgroundChanger.textSticker;

import android.view.MotionEvent;

/** What a BitmapStickerIcon does to the current sticker when touched. */
public interface StickerIconEvent {
    void onActionDown(StickerViewLayout layout, MotionEvent event);

    void onActionMove(StickerViewLayout layout, MotionEvent event);

    void onActionUp(StickerViewLayout layout, MotionEvent event);
}
