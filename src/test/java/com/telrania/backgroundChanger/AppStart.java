/*
 * A Robolectric test that starts MainActivity through setup, checks that the start panel is
 * visible and its two buttons exist, and saves the whole window as a PNG for visual inspection.
 */
package com.telrania.backgroundChanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: MainActivity launched as Android does it, its screen saved as target/start-screen.png. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void startScreenShows() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work queued on the main looper, such as posted layout, before the views are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.start).getVisibility());
        assertNotNull(activity.findViewById(R.id.freeCollage));
        assertNotNull(activity.findViewById(R.id.promoapp));
        // The image takes the decor view's laid-out size, and drawing the root captures all of its
        // children.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // A relative path, resolved against the working directory of the test run.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Start screen saved to " + png.getAbsolutePath());
    }
}
