/*
 * Robolectric tests of Edit_Image: the background grid, the opacity bar, a second layer that goes
 * through the picker, crop and erase screens and comes back, offline stickers moved, scaled,
 * rotated and deleted by touch, and the exit dialog. start() puts a 100x100 red cut-out in
 * EraseActivity.resultedEraseBitmap before the screen is built, because the screen reads it on
 * start. Child screens are built by hand from the intents Edit_Image starts, and their results are
 * passed back with receiveResult, innermost first. The helpers read private fields by reflection
 * ("matrix", "bitmap", "mViews") to check where stickers and layers end up.
 */
package com.telrania.backgroundChanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.esafirm.imagepicker.features.ImagePickerActivity;
import com.telrania.backgroundChanger.view.StickerView;
import com.telrania.backgroundChanger.view.StickerViewAlpha;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Edit_Image: background, opacity, second cut-out, offline stickers, exit. */
@RunWith(RobolectricTestRunner.class)
public class EditImageTest {

    /** Edit_Image as EraseActivity opens it: resultedEraseBitmap holds the (red) cut-out. */
    private static Edit_Image start() {
        Bitmap cut = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        cut.eraseColor(Color.RED);
        // The cut-out must be in place before buildActivity, since the screen reads it on start.
        EraseActivity.resultedEraseBitmap = cut;
        Edit_Image a = Robolectric.buildActivity(Edit_Image.class).setup().get();
        idle();
        return a;
    }

    private static boolean idle() {
        shadowOf(Looper.getMainLooper()).idle();
        // Always returns true so it can sit in await's loop condition.
        return true;
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs the main looper and then checks; between checks it sleeps 20 ms, and after 20 s it
        // fails with "timed out".
        for (long end = System.currentTimeMillis() + 20000; idle() && !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }

    private static void touch(View v, int action, float x, float y) {
        // Event times are 0 and the events are not recycled. The looper runs after each event so
        // posted work follows every step.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        idle();
    }

    private static void drag(View v, float x, float y, float x2, float y2) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        // The move passes through the midpoint before reaching the end point.
        touch(v, MotionEvent.ACTION_MOVE, (x + x2) / 2, (y + y2) / 2);
        touch(v, MotionEvent.ACTION_MOVE, x2, y2);
        touch(v, MotionEvent.ACTION_UP, x2, y2);
    }

    private static <T extends View> List<T> children(ViewGroup g, Class<T> type) {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < g.getChildCount(); i++) {
            // Matches the exact class, so an instance of a subclass is not counted under its
            // parent type.
            if (type == g.getChildAt(i).getClass()) {
                list.add(type.cast(g.getChildAt(i)));
            }
        }
        return list;
    }

    private static Matrix matrix(StickerView s) {
        // A copy, so a snapshot taken before a drag can be compared with the matrix after it.
        return new Matrix((Matrix) ReflectionHelpers.getField(s, "matrix"));
    }

    /** Where the sticker's bitmap point (x, y) lies on the canvas. */
    private static float[] at(StickerView s, float x, float y) {
        float[] p = {x, y};
        // Maps from the sticker's bitmap coordinates to the canvas through its current matrix.
        matrix(s).mapPoints(p);
        return p;
    }

    private static int shownRes(ImageView v) {
        // The shadow records which resource id the drawable was created from.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    private static void assertShown(Activity a, int visibility, int... ids) {
        for (int id : ids) {
            assertEquals(visibility, a.findViewById(id).getVisibility());
        }
    }

    @Test
    public void backgroundCategoriesFillTheGridAndATapSetsTheBackground() {
        Edit_Image a = start();
        ImageView background = a.findViewById(R.id.backgroundimage);
        GridView grid = a.findViewById(R.id.back_grid);
        click(a, R.id.background);
        assertShown(a, View.VISIBLE, R.id.bg_button);
        // Each row holds the category button, the first drawable in its grid and the number of
        // items.
        int[][] categories = {{R.id.animalbtn, R.drawable.animal01, 7}, {R.id.beachbtn, R.drawable.beach01, 7},
                {R.id.lovebtn, R.drawable.love01, 6}, {R.id.partybtn, R.drawable.party01, 5},
                {R.id.naturebtn, R.drawable.nature01, 6}};
        for (int[] c : categories) {
            click(a, c[0]);
            assertEquals(View.VISIBLE, grid.getVisibility());
            assertEquals(c[2], grid.getAdapter().getCount());
            assertEquals(c[1], grid.getAdapter().getItem(0));
        }
        // The last category clicked, nature, is still shown with its 6 items.
        assertEquals(6, grid.getChildCount());
        grid.getChildAt(1).performClick();
        idle();
        // Tapping item 1 sets the second nature drawable as the background.
        assertEquals(R.drawable.nature02, shownRes(background));
        assertShown(a, View.GONE, R.id.back_grid, R.id.bg_button, R.id.hide_view);

        click(a, R.id.background);
        click(a, R.id.nonebtn);
        // "None" puts back the empty frame.
        assertEquals(R.drawable.backgroundframe0, shownRes(background));
        assertShown(a, View.GONE, R.id.bg_button);

        click(a, R.id.background);
        click(a, R.id.animalbtn);
        assertShown(a, View.VISIBLE, R.id.hide_view);
        click(a, R.id.hide_view);
        // The hide_view tap closes the grid and the bar without changing the background.
        assertShown(a, View.GONE, R.id.back_grid, R.id.bg_button, R.id.hide_view);
    }

    /** The layer's pixel drawn at its bitmap's centre. */
    private static int drawnCentre(StickerView layer) {
        Bitmap shot = Bitmap.createBitmap(layer.getWidth(), layer.getHeight(), Bitmap.Config.ARGB_8888);
        layer.draw(new Canvas(shot));
        // The centre of the 100x100 cut-out, mapped onto the layer.
        float[] c = at(layer, 50, 50);
        return shot.getPixel((int) c[0], (int) c[1]);
    }

    @Test
    public void opacityBarSetsTheCutOutAlpha() {
        Edit_Image a = start();
        StickerViewAlpha layer = children((ViewGroup) a.findViewById(R.id.container), StickerViewAlpha.class).get(0);
        click(a, R.id.opacity);
        SeekBar bar = a.findViewById(R.id.seekBar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(Color.RED, drawnCentre(layer));
        bar.setProgress(100);
        // Progress 100 gives an alpha of about 100, within 1.
        assertEquals(100, Color.alpha(drawnCentre(layer)), 1);
    }

    @Test
    public void galleryPhotoComesBackCroppedAndErasedAsASecondLayer() throws Exception {
        Edit_Image a = start();
        // A 640x960 blue PNG is written into the public Pictures folder so the picker can list it.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File photo = new File(pictures, "second.png");
        Bitmap blue = Bitmap.createBitmap(640, 960, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(a, R.id.galbtn);
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(2002, pick.requestCode);
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick.intent).setup().get();
        idle();
        // The photo grid is the content view's first child. Its position is found by the file
        // path, and clicking it sets the picker's result.
        GridView photos = (GridView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        @SuppressWarnings("unchecked") int position = ((android.widget.ArrayAdapter<String>) photos.getAdapter()).getPosition(photo.getPath());
        photos.performItemClick(photos.getChildAt(position), position, position);
        shadowOf(a).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // A one-element array lets the lambda keep the intent it took, since
        // getNextStartedActivityForResult removes it from the queue.
        IntentForResult[] started = new IntentForResult[1];
        await(() -> (started[0] = shadowOf(a).getNextStartedActivityForResult()) != null);
        IntentForResult toCrop = started[0];
        assertEquals(111, toCrop.requestCode);
        assertEquals("editImage", toCrop.intent.getStringExtra("editImage"));
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, toCrop.intent).setup().get();
        idle();
        View outline = crop.findViewById(R.id.imagecrop);
        touch(outline, MotionEvent.ACTION_DOWN, 40, 40);
        for (int i = 1; i <= 15; i++) {
            // t runs from 0.25 to 3.75 around the square (40, 40), (240, 40), (240, 240), (40,
            // 240). For example, i = 8 gives t = 2 and the point (240, 240), and the lift at i =
            // 15 is at (40, 90).
            float t = i / 4f;
            float x = t <= 1 ? 40 + 200 * t : t <= 2 ? 240 : t <= 3 ? 240 - 200 * (t - 2) : 40;
            float y = t <= 1 ? 40 : t <= 2 ? 40 + 200 * (t - 1) : t <= 3 ? 240 : 240 - 200 * (t - 3);
            touch(outline, i == 15 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, x, y);
        }
        click(crop, R.id.cropButton);
        await(() -> (started[0] = shadowOf(crop).getNextStartedActivityForResult()) != null);
        IntentForResult toErase = started[0];
        // From Edit_Image the crop screen uses request code 102 and passes the "editImage" extra
        // on.
        assertEquals(102, toErase.requestCode);
        assertEquals("editImage", toErase.intent.getStringExtra("editImage"));
        assertFalse(crop.isFinishing()); // it waits under the erase screen for its result

        EraseActivity erase = Robolectric.buildActivity(EraseActivity.class, toErase.intent).setup().get();
        idle();
        click(erase, R.id.ok_erase);
        // In the edit flow OK only returns a result, so the erase screen finishes.
        await(erase::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(erase).getResultCode());
        // Results go back innermost first, erase to crop and then crop to Edit_Image, and each one
        // finishes the screen it reaches.
        shadowOf(crop).receiveResult(toErase.intent, shadowOf(erase).getResultCode(), shadowOf(erase).getResultIntent());
        assertTrue(crop.isFinishing());
        shadowOf(a).receiveResult(toCrop.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        idle();

        ViewGroup container = a.findViewById(R.id.container);
        List<StickerViewAlpha> layers = children(container, StickerViewAlpha.class);
        assertEquals(2, layers.size());
        // The new layer holds the static result itself, not a copy.
        Bitmap second = ReflectionHelpers.getField(layers.get(1), "bitmap");
        assertSame(EraseActivity.resultedEraseBitmap, second);
        // The second cut-out is scaled to the screen width.
        assertEquals(a.getResources().getDisplayMetrics().widthPixels, second.getWidth());
        assertEquals(Color.BLUE, second.getPixel(140, 140));
        // (140, 140) is inside the drawn square and keeps its blue; a corner outside the outline
        // is transparent.
        assertEquals(0, Color.alpha(second.getPixel(second.getWidth() - 5, second.getHeight() - 5)));

        // Back on the crop screen brings no layer.
        CropActivity again = Robolectric.buildActivity(CropActivity.class, toCrop.intent).setup().get();
        again.onBackPressed();
        shadowOf(a).receiveResult(toCrop.intent, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        idle();
        // The count is unchanged at 2.
        assertEquals(2, children(container, StickerViewAlpha.class).size());
    }

    /** Offline: the sticker button, the set, then the set's first sticker. */
    private static StickerView addOfflineSticker(Edit_Image a, int set, int strip) {
        click(a, R.id.sticker);
        ((ViewGroup) a.findViewById(R.id.folder_layout)).getChildAt(set).performClick();
        idle();
        ((ViewGroup) a.findViewById(strip)).getChildAt(0).performClick();
        idle();
        List<StickerView> stickers = children((ViewGroup) a.findViewById(R.id.container), StickerView.class);
        // The newest sticker is taken to be the last StickerView child.
        return stickers.get(stickers.size() - 1);
    }

    @Test
    public void offlineStickerIsAddedMovedScaledRotatedAndTheStripCancels() {
        Edit_Image a = start();
        // With no active network, the sticker panel uses its bundled sets and shows a toast.
        shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        click(a, R.id.sticker);
        assertEquals("Enable internet for more stickers", ShadowToast.getTextOfLatestToast());
        assertShown(a, View.VISIBLE, R.id.sticker_data, R.id.cancel_layout);
        assertEquals(5, ((ViewGroup) a.findViewById(R.id.folder_layout)).getChildCount());
        StickerView s = addOfflineSticker(a, 3, R.id.heart_pattern_layout);
        // Set 3 fills the heart strip with 10 stickers.
        assertEquals(10, ((ViewGroup) a.findViewById(R.id.heart_pattern_layout)).getChildCount());
        ViewGroup canvas = a.findViewById(R.id.container);
        assertEquals(1, children(canvas, StickerView.class).size());
        assertShown(a, View.GONE, R.id.sticker_data, R.id.sticker_scroll);
        assertShown(a, View.VISIBLE, R.id.buttonbar);

        // (32, 32) is taken as the centre of the sticker bitmap, which starts centred across the
        // canvas.
        float[] c = at(s, 32, 32);
        assertEquals(canvas.getWidth() / 2f, c[0], 1);
        drag(canvas, c[0], c[1], c[0] + 30, c[1] + 20);
        float[] moved = at(s, 32, 32);
        // The drag moves the sticker by exactly (30, 20).
        assertEquals(c[0] + 30, moved[0], 0.5);
        assertEquals(c[1] + 20, moved[1], 0.5);

        // The handle on the lower right corner, dragged a quarter turn round at twice the distance.
        float[] handle = at(s, 64, 64);
        // (dx, dy) runs from the centre to the handle. Turning it a quarter turn gives (-dy, dx),
        // and doubling that gives the target.
        float dx = handle[0] - moved[0], dy = handle[1] - moved[1];
        drag(canvas, handle[0], handle[1], moved[0] - 2 * dy, moved[1] + 2 * dx);
        float[] v = new float[9];
        matrix(s).getValues(v);
        assertEquals(0, v[Matrix.MSCALE_X], 0.05);
        // Scale 2 with a quarter turn gives cos·2 = 0 and sin·2 = 2 in the matrix.
        assertEquals(2, v[Matrix.MSKEW_Y], 0.05);
        // The centre stays where it was.
        assertEquals(moved[0], at(s, 32, 32)[0], 0.5);

        click(a, R.id.sticker);
        // Cancel closes the panel and brings back the button bar.
        click(a, R.id.cancelSticker);
        assertShown(a, View.GONE, R.id.sticker_data, R.id.cancel_layout);
        assertShown(a, View.VISIBLE, R.id.buttonbar);
    }

    @Test
    public void stickerTouchesReachOnlyTheStickerUnderTheFinger() {
        Edit_Image a = start();
        shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ViewGroup canvas = a.findViewById(R.id.container);
        StickerView first = addOfflineSticker(a, 0, R.id.bow_layout);
        StickerView second = addOfflineSticker(a, 4, R.id.insect_layout);
        // The private view list is used as the stack; its last entry is the sticker on top.
        List<View> stack = ReflectionHelpers.getField(a, "mViews");

        // Both start centred; the upper one is dragged off, the lower one stays.
        Matrix firstAt = matrix(first);
        float[] c = at(second, 32, 32);
        // Both stickers are under the start point, and the drag moves only the upper one, the
        // second.
        drag(canvas, c[0], c[1], c[0] + 80, c[1]);
        assertEquals(firstAt, matrix(first));
        assertEquals(c[0] + 80, at(second, 32, 32)[0], 0.5);

        // A touch on the lower one moves it alone and brings it on top.
        Matrix secondAt = matrix(second);
        // The second now sits 80 px away, so this drag reaches only the first, which moves down 40
        // and goes to the end of the stack.
        drag(canvas, c[0], c[1], c[0], c[1] + 40);
        assertEquals(secondAt, matrix(second));
        assertEquals(c[1] + 40, at(first, 32, 32)[1], 0.5);
        assertSame(first, stack.get(stack.size() - 1));

        // A touch outside every sticker (and the cut-out) is taken by none.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 3, 3, 0);
        for (View layer : new View[] {first, second, children(canvas, StickerViewAlpha.class).get(0)}) {
            // (3, 3) is far from each sticker and from the cut-out, so dispatchTouchEvent returns
            // false for each of them.
            assertFalse(layer.dispatchTouchEvent(down));
        }

        // The delete icon sits on the upper left corner of the sticker in edit (the first).
        float[] corner = at(first, 0, 0);
        touch(canvas, MotionEvent.ACTION_DOWN, corner[0], corner[1]);
        touch(canvas, MotionEvent.ACTION_UP, corner[0], corner[1]);
        // The tap removes the sticker from the container and from the stack.
        assertEquals(-1, canvas.indexOfChild(first));
        assertFalse(stack.contains(first));
        assertEquals(1, children(canvas, StickerView.class).size());
    }

    @Test
    public void backAsksAndYesClearsTheOutlineAndLeaves() {
        Edit_Image a = start();
        SomeView.points = new ArrayList<>();
        // One point is added so that clearing can be seen.
        SomeView.points.add(new Point(1, 1));
        a.onBackPressed();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you really want to exit?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());
        // "No" closes the dialog and keeps both the screen and the points.
        assertEquals(1, SomeView.points.size());

        a.onBackPressed();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // "Yes" clears the static outline points and finishes the screen.
        assertTrue(SomeView.points.isEmpty());
        assertTrue(a.isFinishing());
    }
}
