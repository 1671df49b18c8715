/*
 * Icon action that mirrors the current sticker top to bottom once the touch on the icon lifts.
 */
package com.telrania.backgroundChanger.textSticker;

import android.view.MotionEvent;

/** Mirrors the current sticker top to bottom. */
public class FlipVerticallyEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerViewLayout layout, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerViewLayout layout, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerViewLayout layout, MotionEvent event) {
        // false picks the vertical flag; like the horizontal flip it toggles, and the sticker
        // mirrors in place about its own centre.
        layout.flipCurrentSticker(false);
    }
}
