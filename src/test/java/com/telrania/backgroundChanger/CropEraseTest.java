/*
 * Robolectric tests that drive the crop and erase screens with simulated clicks and touch drags,
 * then check the outline points, the bitmaps, the PNG files saved to imageDir and the activity
 * results. Each screen is seeded before it is built: crop() puts the source image in
 * MainActivity.resizeimage, and erase() puts the cut-out in CropActivity.image. drag() and click()
 * run the main looper after their input so posted work is done before any assertion. Cropping and
 * saving finish later than the click, so await() keeps running the looper until the next activity
 * has been started.
 */
package com.telrania.backgroundChanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.telrania.backgroundChanger.view.ContainerLayout;
import com.telrania.backgroundChanger.view.ScaleImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Crop (CropActivity, SomeView) and erase (EraseActivity, ScaleImageView). */
@RunWith(RobolectricTestRunner.class)
public class CropEraseTest {
    /**
     * Application context used to build the intents and to locate the private imageDir that
     * saved() reads.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void freshProcess() {
        // Static fields keep their values from one test to the next in the same JVM, so the flag
        // is put back to its starting value before each test.
        CropActivity.check = false; // static: as a new process starts
    }

    @Test
    public void cropKeepsInsideOfClosedOutlineAndOpensErase() throws IOException {
        CropActivity crop = crop(solid(300, 300, Color.RED));
        // Cropping before any outline is drawn only shows a toast.
        click(crop, R.id.cropButton);
        assertEquals("Plz select the image to crop", ShadowToast.getTextOfLatestToast());

        View someView = crop.findViewById(R.id.imagecrop);
        float[][] ring = new float[25][];
        // Point i lies at an angle of i times 15 degrees, so i = 0 gives (250, 150) and i = 23
        // gives about (247, 124).
        for (int i = 0; i < 24; i++) { // around (150, 150) at radius 100, then back beside the start
            ring[i] = new float[]{150 + 100 * (float) Math.cos(i * Math.PI / 12), 150 + 100 * (float) Math.sin(i * Math.PI / 12)};
        }
        // The last point, which is also where the finger lifts, lies one pixel from each
        // coordinate of the start.
        ring[24] = new float[]{249, 151};
        drag(someView, ring);
        // The outline has been closed: its last point equals its first.
        assertEquals(SomeView.points.get(0), SomeView.points.get(SomeView.points.size() - 1));

        click(crop, R.id.cropButton);
        await(() -> shadowOf(crop).peekNextStartedActivityForResult() != null);
        assertFalse(crop.isFinishing()); // it waits under the erase screen for its result
        IntentForResult next = shadowOf(crop).getNextStartedActivityForResult();
        assertEquals(EraseActivity.class.getName(), next.intent.getComponent().getClassName());
        // In the main flow the crop screen opens the erase screen with request code 101; when it
        // is opened from Edit_Image the code is 102.
        assertEquals(101, next.requestCode);
        Bitmap saved = saved("Erased resized image.png");
        assertEquals(Color.RED, saved.getPixel(150, 150));
        // The corners (5, 5) and (295, 295) are about 205 px from the centre, well outside the
        // radius of 100, so they must come out transparent.
        assertEquals(0, Color.alpha(saved.getPixel(5, 5)));
        assertEquals(0, Color.alpha(saved.getPixel(295, 295)));

        EraseActivity erase = Robolectric.buildActivity(EraseActivity.class, next.intent).setup().get();
        Bitmap shown = eraseView(erase).getErasedBitmap();
        assertEquals(Color.RED, shown.getPixel(150, 150));
        assertEquals(0, Color.alpha(shown.getPixel(5, 5)));
        // A cancelled erase result is enough to make the crop screen finish.
        shadowOf(crop).receiveResult(next.intent, Activity.RESULT_CANCELED, null);
        assertTrue(crop.isFinishing());
    }

    @Test
    public void openOutlineCutsNothingFromTheCorner() throws IOException {
        CropActivity crop = crop(solid(600, 600, Color.RED));
        // Three sides of a box, lifted at (450, 580) and not at the start (450, 50), so the
        // outline is left open.
        drag(crop.findViewById(R.id.imagecrop), new float[][]{{450, 50}, {580, 50}, {580, 580}, {450, 580}});
        click(crop, R.id.cropButton);
        await(() -> shadowOf(crop).peekNextStartedActivityForResult() != null);
        Bitmap saved = saved("Erased resized image.png");
        // A point inside the box is kept almost opaque even though the outline was not closed.
        assertTrue(Color.alpha(saved.getPixel(515, 315)) > 240);
        assertEquals(0, Color.alpha(saved.getPixel(300, 180))); // between the corner and the outline
    }

    @Test
    public void rotateFlipResetAndHelp() {
        Bitmap b = solid(300, 200, Color.RED); // left half red, right half blue
        Canvas c = new Canvas(b);
        // The clip limits drawColor to x 150..300, which makes the right half blue.
        c.clipRect(150, 0, 300, 200);
        c.drawColor(Color.BLUE);
        CropActivity crop = crop(b);

        View help = crop.findViewById(R.id.help);
        assertEquals(View.VISIBLE, help.getVisibility());
        help.performClick();
        assertEquals(View.GONE, help.getVisibility());

        click(crop, R.id.flipbtn); // mirrors left to right
        // After the flip, blue is on the left and red is on the right.
        assertEquals(Color.BLUE, CropActivity.image.getPixel(10, 100));
        assertEquals(Color.RED, CropActivity.image.getPixel(290, 100));
        click(crop, R.id.rotatebtn); // 90 degrees clockwise: the left edge goes to the top
        // Rotating swaps the size from 300x200 to 200x300.
        assertEquals(200, CropActivity.image.getWidth());
        assertEquals(300, CropActivity.image.getHeight());
        assertEquals(Color.BLUE, CropActivity.image.getPixel(100, 10));
        assertEquals(Color.RED, CropActivity.image.getPixel(100, 290));
        click(crop, R.id.rotatebtn); // another 90: the top goes to the right
        assertEquals(300, CropActivity.image.getWidth());
        assertEquals(Color.BLUE, CropActivity.image.getPixel(290, 100));

        drag(crop.findViewById(R.id.imagecrop), new float[][]{{20, 20}, {60, 20}, {60, 60}});
        // Three drag points plus the lift make 4 outline points.
        assertEquals(4, SomeView.points.size());
        click(crop, R.id.resetbtn);
        assertTrue(SomeView.points.isEmpty());
        click(crop, R.id.cropButton);
        assertEquals("Plz select the image to crop", ShadowToast.getTextOfLatestToast());
        float[][] line = new float[13][];
        // Thirteen points from (100, 150) to (220, 150); with the lift this gives 14 points, which
        // is enough for the outline to close on its first point.
        for (int i = 0; i < 13; i++) line[i] = new float[]{100 + 10 * i, 150};
        drag(crop.findViewById(R.id.imagecrop), line); // a new outline closes on its own start
        assertEquals(new Point(100, 150), SomeView.points.get(SomeView.points.size() - 1));
    }

    @Test
    public void eraseUnderOffsetPointSizesZoomUndoRedo() {
        EraseActivity erase = erase(solid(200, 200, Color.GREEN), null);
        ScaleImageView view = eraseView(erase);
        ViewGroup container = erase.findViewById(R.id.linearlayout);
        SeekBar bar = erase.findViewById(R.id.seekBarStroke);

        click(erase, R.id.button1); // Size: brush = progress + 10
        assertEquals(View.VISIBLE, bar.getVisibility());
        bar.setProgress(20);
        // Offset progress 30 gives a distance of 80, which is why the checks below look 80 px
        // above the finger.
        click(erase, R.id.button4); // Offset: distance = progress + 50
        bar.setProgress(30);
        // button2 hides the bar, and the drags that follow erase.
        click(erase, R.id.button2);
        assertEquals(View.GONE, bar.getVisibility());

        // The finger is 60 below the centre, so the offset point 80 above it lands 20 above the
        // centre and stays inside the view.
        float fx = view.getWidth() / 2f, fy = view.getHeight() / 2f + 60;
        drag(container, new float[][]{{fx - 20, fy}, {fx, fy}, {fx + 20, fy}});
        // Erasing does not move the container.
        assertEquals(0f, container.getTranslationX(), 0);
        assertEquals(0, alphaAt(view, fx, fy - 80));        // the offset point, 80 above the finger
        // Size progress 20 gives a brush of 30, a radius of 15. The stroke is horizontal, so 12 px
        // above it falls inside the brush and 19 px falls outside.
        assertEquals(0, alphaAt(view, fx, fy - 80 - 12));   // inside the brush (radius 15)
        assertEquals(255, alphaAt(view, fx, fy - 80 - 19)); // outside it
        assertEquals(255, alphaAt(view, fx, fy));           // under the finger
        Bitmap erased = view.getErasedBitmap();

        click(erase, R.id.undo);
        assertEquals(255, alphaAt(view, fx, fy - 80));
        click(erase, R.id.redo);
        assertEquals(0, alphaAt(view, fx, fy - 80));

        click(erase, R.id.button3); // zoom: the container moves and scales, nothing is erased
        drag(container, new float[][]{{100, 200}, {115, 220}, {130, 240}});
        // The drag runs from (100, 200) to (130, 240), so the translation is (30, 40).
        assertEquals(30f, container.getTranslationX(), 0.01);
        assertEquals(40f, container.getTranslationY(), 0.01);
        pinch(container, 50, 100);
        // The fingers spread from 100 to 200 apart, a ratio of 2.
        assertEquals(2f, container.getScaleX(), 0.01);
        // Moving and scaling leave the erased pixels as they were after the stroke.
        assertTrue(view.getErasedBitmap().sameAs(erased));
    }

    @Test
    public void okSavesAndOpensEditOrReturnsBackAsks() throws IOException {
        Bitmap original = solid(200, 200, Color.GREEN);
        EraseActivity erase = erase(original, null);
        click(erase, R.id.button2);
        // A stroke in erase mode, so the result differs from the original.
        drag(erase.findViewById(R.id.linearlayout), new float[][]{{100, 250}, {140, 250}});
        click(erase, R.id.ok_erase);
        await(() -> shadowOf(erase).peekNextStartedActivityForResult() != null);
        IntentForResult next = shadowOf(erase).getNextStartedActivityForResult();
        assertEquals(Edit_Image.class.getName(), next.intent.getComponent().getClassName());
        // The result is handed on through a static field, and it keeps the cut-out's width of 200.
        Bitmap result = EraseActivity.resultedEraseBitmap;
        assertEquals(200, result.getWidth());
        assertFalse(result.sameAs(original));
        // The file in imageDir holds the same pixels as the static result.
        assertTrue(saved("image.png").sameAs(result));
        shadowOf(erase).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertTrue(erase.isFinishing());

        // With the "editImage" extra, OK returns RESULT_OK and finishes without starting
        // Edit_Image.
        EraseActivity inEdit = erase(original, "editImage");
        click(inEdit, R.id.ok_erase);
        await(inEdit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(inEdit).getResultCode());
        assertNull(shadowOf(inEdit).getNextStartedActivityForResult());

        EraseActivity leaving = erase(original, null);
        // go_back asks before leaving; the positive button then finishes with RESULT_CANCELED.
        click(leaving, R.id.go_back);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You may loss the change u have done",
                ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(leaving.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(leaving).getResultCode());
    }

    @Test
    public void outlineClosesByItselfAfterMoreThan12Points() {
        View someView = crop(solid(300, 300, Color.RED)).findViewById(R.id.imagecrop);
        float[][] line = new float[11][];
        for (int i = 0; i < 11; i++) line[i] = new float[]{20 + 10 * i, 20};
        // The finger lifts at (120, 20), 100 px from the start at (20, 20).
        drag(someView, line); // 12 points (with the lift), lifted away from the start: still open
        assertEquals(12, SomeView.points.size());
        // A one-point drag adds a down and an up (14 points), and closing appends the start as
        // point 15.
        drag(someView, new float[][]{{150, 100}}); // 14: closed with the start point
        assertEquals(15, SomeView.points.size());
        assertEquals(SomeView.points.get(0), SomeView.points.get(14));
    }

    @Test
    public void undoRestoresFirstStrokeAndNewStrokeDropsRedo() {
        EraseActivity erase = erase(solid(200, 200, Color.GREEN), null);
        ScaleImageView view = eraseView(erase);
        View container = erase.findViewById(R.id.linearlayout);
        click(erase, R.id.button2);
        drag(container, new float[][]{{60, 250}, {70, 250}});
        Bitmap afterFirst = view.getErasedBitmap();
        drag(container, new float[][]{{200, 250}, {210, 250}});
        // The second stroke changed the pixels.
        assertFalse(view.getErasedBitmap().sameAs(afterFirst));
        click(erase, R.id.undo);
        // Undo brings back the state after the first stroke.
        assertTrue(view.getErasedBitmap().sameAs(afterFirst));

        drag(container, new float[][]{{130, 250}, {140, 250}});
        Bitmap afterThird = view.getErasedBitmap();
        assertFalse(afterThird.sameAs(afterFirst));
        // A new stroke after undo drops the redo step, so redo changes nothing.
        click(erase, R.id.redo); // the undone second stroke is gone
        assertTrue(view.getErasedBitmap().sameAs(afterThird));
    }

    /**
     * CropActivity reads the source image from this static on start, so it must be set before
     * buildActivity.
     */
    private CropActivity crop(Bitmap b) {
        MainActivity.resizeimage = b; // ImageConvertTask leaves it there, then starts CropActivity
        return Robolectric.buildActivity(CropActivity.class, new Intent(app, CropActivity.class)).setup().get();
    }

    /** As CropActivity leaves it: the cut-out in CropActivity.image, "crop" (and in the edit flow "editImage"). */
    private EraseActivity erase(Bitmap cutOut, String editImage) {
        CropActivity.image = cutOut;
        // The same extra the crop screen sends when it opens the erase screen.
        Intent i = new Intent(app, EraseActivity.class).putExtra("crop", true);
        if (editImage != null) i.putExtra("editImage", editImage);
        return Robolectric.buildActivity(EraseActivity.class, i).setup().get();
    }

    /** A PNG that PixtorUtils wrote into the app's imageDir. */
    private Bitmap saved(String name) throws IOException {
        // try-with-resources closes the stream; decodeStream returns null if the file cannot be
        // decoded.
        try (FileInputStream in = new FileInputStream(new File(app.getDir("imageDir", Context.MODE_PRIVATE), name))) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private static ScaleImageView eraseView(Activity a) {
        // The erase view is the container's first child.
        return (ScaleImageView) ((ContainerLayout) a.findViewById(R.id.linearlayout)).getChildAt(0);
    }

    private static Bitmap solid(int w, int h, int color) {
        // ARGB_8888 has an alpha channel, so erased pixels can be checked as alpha 0.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /** Alpha of what the view shows at (x, y). */
    private static int alphaAt(View v, float x, float y) {
        // Draws the whole view offscreen, so the result shows what the view actually displays and
        // not just its bitmap. (int) truncates the coordinates, and getPixel throws if the point
        // is outside the view.
        Bitmap shot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(shot));
        return Color.alpha(shot.getPixel((int) x, (int) y));
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs work posted by the click before the caller asserts.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down and event time are the same, with meta state 0. The event goes back to the pool
        // after dispatch.
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Down at the first point, a move to each later one, up at the last. */
    private static void drag(View v, float[][] pts) {
        // pts must not be empty. A k-point path sends k + 1 events because the lift repeats the
        // last point, so 3 points become 4 outline points.
        for (int i = 0; i < pts.length; i++) {
            touch(v, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, pts[i][0], pts[i][1]);
        }
        touch(v, MotionEvent.ACTION_UP, pts[pts.length - 1][0], pts[pts.length - 1][1]);
        idle();
    }

    /** Two fingers at (x, y) and (x + d, y) moving apart to 2d. */
    private static void pinch(View v, float x, float d) {
        // The first finger goes down at (x, 100).
        touch(v, MotionEvent.ACTION_DOWN, x, 100);
        // Each step holds the second finger's distance from the first and the action. Pointer
        // index 1 is placed in the action bits so the event refers to the second finger.
        float[][] steps = {{d, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)},
                {2 * d, MotionEvent.ACTION_MOVE}, {2 * d, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)}};
        for (float[] s : steps) {
            MotionEvent.PointerProperties[] pp = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
            MotionEvent.PointerCoords[] pc = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            for (int i = 0; i < 2; i++) {
                pp[i].id = i;
                pc[i].x = x + i * s[0];
                pc[i].y = 100;
            }
            long t = SystemClock.uptimeMillis();
            // Two pointers with x and y precision 1 and every other field 0; the pointer ids 0 and
            // 1 stay fixed across the steps.
            MotionEvent e = MotionEvent.obtain(t, t, (int) s[1], 2, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
        // The primary finger lifts after the second one is up.
        touch(v, MotionEvent.ACTION_UP, x, 100);
    }

    private static void await(BooleanSupplier done) {
        // Polls for up to 20 s. Each round runs the main looper, then sleeps 20 ms so background
        // threads can make progress.
        long deadline = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (done.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Interruption is wrapped because BooleanSupplier callers don't declare
                // InterruptedException.
                throw new RuntimeException(e);
            }
        }
    }
}
