/*
 * Draws a text sticker: the text, laid out by a StaticLayout, sits over an optional drawable
 * stretched to the sticker's box. Setters change the paint, text, drawable and alignment.
 * resizeText sets width and height to the measured text plus padding on each side, and draw lays
 * the text out again at that same inner width, so resizeText has to run after the text and paint
 * are final for the box to match the text.
 */
package com.telrania.backgroundChanger.textSticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/** Text laid out over a background box; resizeText fits the box to the text. */
public class TextSticker extends Sticker {
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final int padding;
    private Drawable drawable;
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    private int width, height, alpha = 255;

    public TextSticker(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // With density 2 this gives 64 px text and 16 px padding; width and height stay 0 until
        // resizeText runs.
        paint.setTextSize(32 * density);
        padding = (int) (8 * density);
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        // Paint.setColor also replaces the paint's alpha with the colour's own, so the stored
        // alpha is applied again afterwards.
        paint.setAlpha(alpha);
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public void setStyle(float skew) {
        paint.setTextSkewX(skew);
    }

    public void setUnderline(boolean underline) {
        paint.setUnderlineText(underline);
    }

    public void setBold(boolean bold) {
        paint.setFakeBoldText(bold);
    }

    public void setShadow(int radius) {
        // The dark grey shadow is offset down and right by half its radius: radius 8 gives an
        // offset of 4, 4.
        paint.setShadowLayer(radius, radius / 2f, radius / 2f, Color.DKGRAY);
    }

    /** Sets the text size in pixels and fits the box to it. */
    public void setTextsize(int size) {
        paint.setTextSize(size);
        resizeText();
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
        paint.setAlpha(alpha);
    }

    public void resizeText() {
        // getDesiredWidth measures the widest line; for example 100.3 rounds up to 101, and with
        // 16 px padding the box is 133 wide.
        int textWidth = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        width = textWidth + 2 * padding;
        height = layout(textWidth).getHeight() + 2 * padding;
    }

    private StaticLayout layout(int textWidth) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, textWidth).setAlignment(alignment).build();
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        transform(canvas);
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        canvas.translate(padding, padding);
        // Uses the inner width that resizeText measured, so the lines break the same way; the save
        // and restore around these steps keep the transform and this translate from reaching later
        // drawing.
        layout(width - 2 * padding).draw(canvas);
        canvas.restore();
    }
}
