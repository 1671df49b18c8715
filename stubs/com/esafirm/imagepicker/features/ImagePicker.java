// Stand-in for the esafirm image picker library, which no registry serves: picks one image file in
// ImagePickerActivity, the single, return-after-first mode the app asks for.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Intent;

import com.esafirm.imagepicker.model.Image;

import java.util.List;

public class ImagePicker {
    static final String EXTRA_SELECTED_IMAGES = "selectedImages";

    private final Activity activity;

    private ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static ImagePicker create(Activity activity) {
        return new ImagePicker(activity);
    }

    // The picker always works in single mode and returns after the first tap; these keep the chain.
    public ImagePicker returnAfterFirst(boolean returnAfterFirst) {
        return this;
    }

    public ImagePicker single() {
        return this;
    }

    public void start(int requestCode) {
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), requestCode);
    }

    public static List<Image> getImages(Intent intent) {
        return intent.getParcelableArrayListExtra(EXTRA_SELECTED_IMAGES);
    }
}
