/*
 * Finds the fonts stored at the top level of the app's assets and loads them by name. getFontNames
 * gives bare names, and getTypeface turns them back into asset paths.
 */
package com.telrania.backgroundChanger.textSticker;

import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The .ttf fonts among the assets. */
public class FontProvider {
    private final Resources resources;

    public FontProvider(Resources resources) {
        this.resources = resources;
    }

    /** The names of the .ttf assets without the extension. */
    public List<String> getFontNames() {
        List<String> names = new ArrayList<>();
        try {
            for (String file : resources.getAssets().list("")) {
                if (file.endsWith(".ttf")) {
                    // Drops the four characters of ".ttf", so title.ttf gives title. The match is
                    // case-sensitive, so a file ending in .TTF is left out.
                    names.add(file.substring(0, file.length() - 4));
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return names;
    }

    Typeface getTypeface(String name) {
        return Typeface.createFromAsset(resources.getAssets(), name + ".ttf");
    }
}
