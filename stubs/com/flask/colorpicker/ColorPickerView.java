// Stand-in for the QuadFlask colorpicker library: instead of a colour wheel, a preview strip over
// a density x density grid of swatches (first column white to black, the others a hue each, from
// pale at the top to dark at the bottom). Tapping a swatch selects its colour.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

public class ColorPickerView extends LinearLayout implements View.OnClickListener {

    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }

    private final View preview;
    private int selectedColor;

    public ColorPickerView(Context context, int density, int initialColor) {
        super(context);
        setOrientation(VERTICAL);
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        preview = new View(context);
        addView(preview, LayoutParams.MATCH_PARENT, size);
        select(initialColor);
        for (int r = 0; r < density; r++) {
            LinearLayout row = new LinearLayout(context);
            for (int c = 0; c < density; c++) {
                float shade = r / (density - 1f);
                int color = c == 0 ? Color.HSVToColor(new float[]{0, 0, 1 - shade})
                        : Color.HSVToColor(new float[]{360f * (c - 1) / (density - 1), 0.2f + 0.8f * shade, 1 - 0.8f * shade});
                View swatch = new View(context);
                swatch.setBackgroundColor(color);
                swatch.setOnClickListener(this);
                row.addView(swatch, new LayoutParams(0, size, 1));
            }
            addView(row);
        }
    }

    @Override
    public void onClick(View swatch) {
        select(((ColorDrawable) swatch.getBackground()).getColor());
    }

    private void select(int color) {
        selectedColor = color;
        preview.setBackgroundColor(color);
    }

    public int getSelectedColor() {
        return selectedColor;
    }
}
