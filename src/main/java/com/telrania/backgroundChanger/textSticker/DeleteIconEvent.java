/*
 * Icon action that deletes the current sticker of a StickerViewLayout when the touch lifts.
 */
package com.telrania.backgroundChanger.textSticker;

import android.view.MotionEvent;

/** Removes the current sticker. */
public class DeleteIconEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerViewLayout layout, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerViewLayout layout, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerViewLayout layout, MotionEvent event) {
        // Runs on any lift of a touch that began on the icon, wherever the finger ends up.
        layout.removeCurrentSticker();
    }
}
