/*
 * Icon action that mirrors the current sticker left to right once the touch on the icon lifts.
 */
package com.telrania.backgroundChanger.textSticker;

import android.view.MotionEvent;

/** Mirrors the current sticker left to right. */
public class FlipHorizontallyEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerViewLayout layout, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerViewLayout layout, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerViewLayout layout, MotionEvent event) {
        // Toggles the flag, so a second tap restores the sticker; its matrix, border and hit box
        // stay as they were.
        layout.flipCurrentSticker(true);
    }
}
