/*
 * Adds opacity control to StickerView and lets callers register a listener typed to this subclass.
 * That listener is wrapped in a StickerView.OperationListener which forwards each callback with
 * this view as the argument.
 */
package com.telrania.backgroundChanger.view;

import android.content.Context;

/**
 * A StickerView whose bitmap opacity can be set, with its own listener type.
 */
public class StickerViewAlpha extends StickerView {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerViewAlpha stickerView);

        void onTop(StickerViewAlpha stickerView);
    }

    public StickerViewAlpha(Context context) {
        super(context);
    }

    public void setOperationListener(final OperationListener l) {
        // The wrapper passes StickerViewAlpha.this instead of the StickerView argument; they are
        // the same object, so callers get the subclass type without a cast.
        setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                l.onDeleteClick();
            }

            @Override
            public void onEdit(StickerView stickerView) {
                l.onEdit(StickerViewAlpha.this);
            }

            @Override
            public void onTop(StickerView stickerView) {
                l.onTop(StickerViewAlpha.this);
            }
        });
    }

    /** Sets the bitmap's alpha, 0 (clear) to 255 (opaque). */
    public void setPacksAlpha(int alpha) {
        // Only the bitmap is drawn with this paint; the frame and icons use other paints and stay
        // opaque.
        paint.setAlpha(alpha);
        invalidate();
    }
}
