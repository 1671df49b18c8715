/*
 * Robolectric tests of the free collage flow. The first writes eleven solid PNGs to the public
 * Pictures folder, goes through the picker's ten-image limit and checks that the three chosen
 * images arrive scaled to the screen width in selection order. The second opens CollageActivity on
 * three preset bitmaps, drags one, adds a downloaded sticker and checks the saved image. The
 * helpers dispatch synthetic touches, find views by walking the tree, and poll the main looper
 * while background threads finish.
 */
package com.telrania.backgroundChanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.telrania.backgroundChanger.freeCollage.CollageActivity;
import com.telrania.backgroundChanger.serverStickerLoading.StickerCategoryPojo;
import com.telrania.backgroundChanger.serverStickerLoading.StickerGridAdapter;
import com.telrania.backgroundChanger.serverStickerLoading.StickerSubGridAdapter;
import com.telrania.backgroundChanger.view.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Free collage: the multi-image pick from the start screen and the collage screen. */
@RunWith(RobolectricTestRunner.class)
public class CollageTest {

    @Test
    public void pickedImagesOpenTheCollageResized() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        int[] colours = new int[11];
        for (int i = 0; i < 11; i++) {
            // Each index gets its own colour (red rises and blue falls by 20 per step), so pixel
            // checks can tell which file became which bitmap.
            colours[i] = Color.rgb(20 * i, 90, 250 - 20 * i);
            try (FileOutputStream out = new FileOutputStream(new File(pictures, String.format("pic%02d.png", i)))) {
                solid(200, 100, colours[i]).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.freeCollage).performClick();
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AlbumSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(2000, pick.requestCode);
        // The request code and the limit extra are checked because the picker's refusal below
        // depends on that limit of 10.
        assertEquals(10, pick.intent.getIntExtra("limit", 0));

        AlbumSelectActivity picker = Robolectric.buildActivity(AlbumSelectActivity.class, pick.intent).setup().get();
        GridView grid = all(picker.getWindow().getDecorView(), GridView.class).get(0);
        assertEquals(11, grid.getCount());
        for (int i = 0; i < 11; i++) {
            grid.performItemClick(null, i, i); // the eleventh is refused
        }
        assertEquals("Can not select more than 10 images", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 7; i++) {
            grid.performItemClick(null, i, i); // deselects, leaving 7, 8 and 9
        }
        button(picker, "Done").performClick();
        assertTrue(picker.isFinishing());

        // The result crosses a Parcel on its way back, as between activities.
        Parcel parcel = Parcel.obtain();
        shadowOf(picker).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        // Without the app's class loader, unparcelling the app's own Parcelable extras from the
        // rebuilt Intent could not find their classes.
        delivered.setExtrasClassLoader(main.getClassLoader());
        shadowOf(main).receiveResult(pick.intent, shadowOf(picker).getResultCode(), delivered);
        idle();

        assertEquals(3, MainActivity.tempBitmap.size());
        for (int i = 0; i < 3; i++) {
            Bitmap b = MainActivity.tempBitmap.get(i);
            assertEquals(main.screenWidth, b.getWidth());
            // The 200x100 source keeps its 2:1 ratio, so the height is half the screen width.
            assertEquals(main.screenWidth / 2, b.getHeight());
            // Colours 7, 8 and 9 in that order show the selection order is kept.
            assertEquals(colours[7 + i], b.getPixel(5, 5));
        }
        ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CollageActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(101, next.requestCode);
    }

    @Test
    public void collageDragsAddsServerStickerAndShares() throws Exception {
        MainActivity.tempBitmap = new ArrayList<>(Arrays.asList(
                solid(300, 200, Color.RED), solid(120, 120, Color.GREEN), solid(120, 120, Color.BLUE)));
        CollageActivity collage = Robolectric.buildActivity(CollageActivity.class).setup().get();
        idle();
        View root = collage.getWindow().getDecorView();
        List<StickerView> photos = all(root, StickerView.class);
        assertEquals(3, photos.size());
        ViewGroup canvas = (ViewGroup) photos.get(0).getParent();
        int cx = canvas.getWidth() / 2, cy = canvas.getHeight() / 2;

        // A drag on the red photo, beside the two small ones above it, moves the red one only.
        touch(canvas, MotionEvent.ACTION_DOWN, 40, cy);
        touch(canvas, MotionEvent.ACTION_MOVE, 40, cy + 60);
        touch(canvas, MotionEvent.ACTION_UP, 40, cy + 60);
        // At full size the 200-pixel-high red photo spans cy-100 to cy+100; moved 60 down it spans
        // cy-40 to cy+160, so cy+130 is red and cy-70 is now clear.
        assertEquals(Color.RED, pixel(photos.get(0), 40, cy + 130));
        assertEquals(0, pixel(photos.get(0), 40, cy - 70));
        assertEquals(Color.GREEN, pixel(photos.get(1), cx, cy));
        assertEquals(Color.BLUE, pixel(photos.get(2), cx, cy));
        // Checks that the drag left the red photo as the last child, drawn above the others.
        assertSame(photos.get(0), canvas.getChildAt(2));

        // Sticker button -> categories from the stub server -> Bows -> "Free Sticker!" Yes -> download -> tap.
        button(collage, "Sticker").performClick();
        List<GridView> grids = all(root, GridView.class);
        GridView categories = grids.get(0), stickers = grids.get(1);
        // Waits for both categories to load before the first one's id is checked.
        await(() -> categories.getChildCount() == 2);
        assertEquals("301", ((StickerCategoryPojo) categories.getAdapter().getItem(0)).getId());
        categories.getChildAt(0).findViewById(R.id.sticker_image).performClick();
        // Opening a category swaps in the sub-grid adapter; the tap on one of its stickers brings
        // up the unlock dialog.
        await(() -> stickers.getAdapter() instanceof StickerSubGridAdapter && stickers.getChildCount() == 3);
        stickers.getChildAt(0).findViewById(R.id.sticker_image).performClick();
        idle();
        AlertDialog unlock = (AlertDialog) ShadowDialog.getLatestDialog();
        unlock.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the download the grid switches to StickerGridAdapter, and a tap on one of its
        // stickers adds it to the collage.
        await(() -> stickers.getAdapter() instanceof StickerGridAdapter && stickers.getChildCount() == 3);
        stickers.getChildAt(0).findViewById(R.id.sticker_image).performClick();
        idle();
        assertEquals(4, all(root, StickerView.class).size());
        assertEquals(View.GONE, stickers.getVisibility());

        // Save hands the canvas, as drawn, to ShareActivity.
        button(collage, "Save").performClick();
        Intent share = shadowOf(collage).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(".Blend Collage", ShareActivity.folder);
        assertEquals(canvas.getWidth(), ShareActivity.bitmap.getWidth());
        // The red pixel at the dragged position shows the saved bitmap reflects the drag.
        assertEquals(Color.RED, ShareActivity.bitmap.getPixel(40, cy + 130));
    }

    private static Bitmap solid(int w, int h, int colour) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        return b;
    }

    private static int pixel(View v, int x, int y) {
        // Draws the view into a fresh transparent bitmap, so areas the view leaves undrawn read as
        // 0.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel(x, y);
    }

    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are equal and the meta state is 0; dispatching to the parent
        // lets it pick the child to receive the event.
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Depth-first and parent before children, so results follow view tree order; the root itself
     * is included when it matches.
     */
    private static <T extends View> List<T> all(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(all(((ViewGroup) v).getChildAt(i), type));
        }
        return out;
    }

    private static Button button(android.app.Activity a, String text) {
        for (Button b : all(a.getWindow().getDecorView(), Button.class)) {
            // contentEquals is used because getText returns a CharSequence, not a String.
            if (text.contentEquals(b.getText())) {
                return b;
            }
        }
        // Throwing AssertionError makes a missing button fail the test directly.
        throw new AssertionError("no button " + text);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Polls while Parse, Volley and the download run on their own threads. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // A 20-second deadline; each poll first runs the main looper so callbacks posted from the
        // background threads are delivered.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Brief sleep lets the worker threads progress between polls.
            Thread.sleep(50);
        }
    }
}
