/*
 * Robolectric tests for MainActivity's start screen. They cover the promo button with and without
 * network, the preview panel and its two-step back, the gallery route through ImagePickerActivity,
 * and the camera route through a MediaStore row. start grants the permissions onCreate asks for
 * and clears a static field before building the activity. Both image routes end in cropFrom, which
 * waits for ImageConvertTask to start CropActivity and checks it shows the static
 * CropActivity.image. Data moves between activities through statics such as selectedImagePath,
 * outputFileUri and CropActivity.image, which the tests read directly.
 */
package com.telrania.backgroundChanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.esafirm.imagepicker.features.ImagePickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The start screen: more apps, the preview panel, gallery and camera. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        // The user has granted what onCreate asks for, so no permission dialog is started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity.resizeimage = null; // statics outlive a test
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Runs tasks already queued on the main looper, such as posted toasts and callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A bitmap red on the left half and blue on the right. */
    private static Bitmap halves(int w, int h) {
        // The left half is red and, from column w/2, the right half is blue, so scaling keeps a
        // clear colour at each edge.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        for (int x = w / 2; x < w; x++) {
            for (int y = 0; y < h; y++) {
                bitmap.setPixel(x, y, Color.BLUE);
            }
        }
        return bitmap;
    }

    /** Follows ImageConvertTask to the CropActivity it starts (request 1) and opens it. */
    private CropActivity cropFrom(MainActivity main) throws InterruptedException {
        // ImageConvertTask works off the main thread, so this polls for up to 20 s. Each turn
        // idles the looper so the task's completion callback can start the activity.
        Intent crop = null;
        long deadline = System.currentTimeMillis() + 20000;
        while (crop == null && System.currentTimeMillis() < deadline) {
            idle();
            crop = shadowOf(main).getNextStartedActivity();
            if (crop == null) {
                Thread.sleep(50);
            }
        }
        assertNotNull("ImageConvertTask opened no CropActivity", crop);
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        CropActivity activity = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
        ImageView shown = activity.findViewById(R.id.imagecrop);
        // assertSame requires that the view shows the very bitmap object held in the static field,
        // not a copy.
        assertSame(CropActivity.image, ((BitmapDrawable) shown.getDrawable()).getBitmap());
        return activity;
    }

    private static void assertHalves(Bitmap bitmap) {
        // Pixels are sampled 5 px in from each edge at mid-height, away from the red/blue seam
        // that scaling blurs.
        int y = bitmap.getHeight() / 2;
        assertEquals(Color.RED, nearest(bitmap.getPixel(5, y)));
        assertEquals(Color.BLUE, nearest(bitmap.getPixel(bitmap.getWidth() - 5, y)));
    }

    private static int nearest(int pixel) {
        // Near-red (red > 200, blue < 60) snaps to RED and near-blue to BLUE. Anything else is
        // returned unchanged so a failure shows the real colour; for example, 0xFFFA0A05 becomes
        // RED.
        return Color.red(pixel) > 200 && Color.blue(pixel) < 60 ? Color.RED
                : Color.blue(pixel) > 200 && Color.red(pixel) < 60 ? Color.BLUE : pixel;
    }

    @Test
    public void moreAppsOpensStoreOrAsksForNetwork() {
        MainActivity activity = start();
        // With the default connected network, the promo button opens a VIEW intent on the store
        // link.
        activity.findViewById(R.id.promoapp).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.telrania.macho&hl=en",
                store.getDataString());

        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        // With no active network, nothing is started and a toast asks the user to check the
        // connection.
        activity.findViewById(R.id.promoapp).performClick();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowToast.showedToast(" Plz Check Your Network Connection"));
    }

    @Test
    public void startShowsPreviewPanelAndBackHidesItThenLeaves() {
        MainActivity activity = start();
        ViewGroup panel = activity.findViewById(R.id.preview_layout);
        // The preview panel starts hidden, and start shows it together with its camera and gallery
        // buttons.
        assertFalse(panel.isShown());
        activity.findViewById(R.id.start).performClick();
        idle();
        assertTrue(panel.isShown());
        assertTrue(panel.findViewById(R.id.cam).isShown());
        assertTrue(panel.findViewById(R.id.gal).isShown());
        assertTrue(ShadowToast.showedToast("No Ads Plz Try After Some Tym"));

        // The first back only hides the panel; only the second back finishes the activity.
        activity.onBackPressed();
        assertFalse(panel.isShown());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void galleryPickReachesCropAtScreenWidth() throws Exception {
        // The PNG goes into the public Pictures folder so the image picker lists it as its single
        // item.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File png = new File(pictures, "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 960x720 source has a 4:3 ratio, which the height check below depends on.
            halves(960, 720).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity main = start();
        main.findViewById(R.id.start).performClick();
        main.findViewById(R.id.gal).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ImagePickerActivity.class.getName(), pick.getComponent().getClassName());

        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();
        idle();
        // The picker's grid is the first child of its content root.
        GridView grid = (GridView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, grid.getCount());
        grid.performItemClick(grid.getChildAt(0), 0, grid.getItemIdAtPosition(0));
        assertTrue(picker.isFinishing());
        // The picker's result is delivered back to MainActivity by hand, under the request it was
        // started with.
        shadowOf(main).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // selectedImagePath holds the picked file's path on disk.
        assertEquals(png.getPath(), MainActivity.selectedImagePath);
        cropFrom(main);
        // The image is scaled to the screen width and keeps 4:3; for example, a width of 480 gives
        // 480x360.
        assertEquals(main.screenWidth, CropActivity.image.getWidth());
        assertEquals(main.screenWidth * 3 / 4, CropActivity.image.getHeight());
        assertHalves(CropActivity.image);
    }

    @Test
    public void cameraResultIsSavedAsNougatAndReachesCrop() throws Exception {
        MainActivity main = start();
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(camera, filter);

        main.findViewById(R.id.start).performClick();
        main.findViewById(R.id.cam).performClick();
        Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The capture writes into a new MediaStore row, the same Uri that MainActivity keeps in
        // outputFileUri.
        Uri row = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(MainActivity.outputFileUri, row);
        assertTrue(row.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"));
        assertEquals("image/jpeg", main.getContentResolver().getType(row));

        // The camera app writes its photo into the row it was given.
        try (OutputStream photo = main.getContentResolver().openOutputStream(row)) {
            // The bytes are written into the row the way a camera app would fill EXTRA_OUTPUT.
            halves(640, 480).compress(Bitmap.CompressFormat.PNG, 100, photo);
        }
        // RESULT_OK comes with an empty intent, so MainActivity has to read the photo from the
        // row, not from the result data.
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, new Intent());

        // The photo is copied to internal imageDir as nougat.jpg, and that path becomes
        // selectedImagePath.
        File nougat = new File(main.getDir("imageDir", Context.MODE_PRIVATE), "nougat.jpg");
        assertEquals(nougat.getPath(), MainActivity.selectedImagePath);
        assertTrue(nougat.length() > 0);
        cropFrom(main);
        assertEquals(main.screenWidth, CropActivity.image.getWidth());
        assertHalves(CropActivity.image);
    }

    @Test
    public void cameraWithoutCameraAppToastsAndStartsNothing() {
        MainActivity main = start();
        main.findViewById(R.id.start).performClick();
        main.findViewById(R.id.cam).performClick();
        idle();
        // With no camera registered, nothing is started and no MediaStore row is inserted; the
        // only visible effect is the error_no_camera toast.
        assertNull(shadowOf(main).getNextStartedActivity());
        try (Cursor rows = main.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, null, null, null)) {
            assertEquals(0, rows.getCount());
        }
        assertTrue(ShadowToast.showedToast(main.getString(R.string.error_no_camera)));
    }
}
