/*
 * Robolectric tests for Edit_Image's effect panel and the hand-off to ShareActivity. The save
 * button opens the panel and builds a watermarked copy. Each thumbnail click sets the filter count
 * and moves the tick, and the done button (imageButton) either passes the unfiltered marked bitmap
 * to ShareActivity or writes the filtered image to a file. Each UI test begins with startEdit,
 * which must fill EraseActivity's static cut-out before the activity is built. Clicks are always
 * followed by idling the main looper so posted work and toasts land before the asserts. The
 * remaining tests check the ACV curve on one grey pixel, where the watermark falls, and
 * applyHighlight on its own.
 */
package com.telrania.backgroundChanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Save, filters and share: Edit_Image's effect panel and ShareActivity. */
@RunWith(RobolectricTestRunner.class)
public class FilterShareTest {

    /**
     * Filter thumbnail n sits at index n-1 and `zero` sits last at index 24, so count 2 shows tick
     * "1" and `zero` shows "24".
     */
    private static final int[] THUMBS = {R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six,
            R.id.seven, R.id.eight, R.id.nine, R.id.ten, R.id.eleven, R.id.twelve, R.id.thirteen, R.id.fourteen,
            R.id.fifteen, R.id.sixteen, R.id.seventeen, R.id.eighteen, R.id.ninteen, R.id.twenty, R.id.twentyone,
            R.id.twentytwo, R.id.twentythree, R.id.twentyfour, R.id.zero};

    /**
     * Runs every task queued on the main looper, so work posted by a click has finished before the
     * next assert.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The looper is idled after each click so tests never need to do it themselves.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    // Edit_Image as EraseActivity leaves it: the erased cut-out in the static field.
    private static Edit_Image startEdit() {
        // A mid-grey fill leaves a curve filter room to move a pixel either way, which the later
        // colour-distance checks rely on.
        Bitmap cut = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        cut.eraseColor(Color.rgb(128, 128, 128));
        // This must be set before buildActivity, because setup runs the activity's creation code
        // that starts from this bitmap.
        EraseActivity.resultedEraseBitmap = cut;
        Edit_Image edit = Robolectric.buildActivity(Edit_Image.class).setup().get();
        idle();
        return edit;
    }

    // The slots showing a tick (tickhighlight for filters, ticky for `zero`), as indexes into THUMBS.
    private static String ticks(Activity a) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < THUMBS.length; i++) {
            // The shadow records which resource id a drawable was inflated from, so a tick
            // drawable can be told apart from a filtered preview.
            int res = shadowOf(((ImageView) a.findViewById(THUMBS[i])).getDrawable()).getCreatedFromResId();
            if (res == R.drawable.tickhighlight || res == R.drawable.ticky) {
                s.append(i).append(' ');
            }
        }
        // Trimming drops the trailing space; no tick at all gives an empty string.
        return s.toString().trim();
    }

    /**
     * Alpha is ignored. For example, (149,131,142) against (128,128,128) gives max(21,3,14) = 21.
     */
    private static int maxDiff(int c1, int c2) {
        return Math.max(Math.abs(Color.red(c1) - Color.red(c2)), Math.max(
                Math.abs(Color.green(c1) - Color.green(c2)), Math.abs(Color.blue(c1) - Color.blue(c2))));
    }

    /**
     * Depth-first, v itself first, returning the first match or null. ShareActivity's views are
     * found by type here, not by id.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void saveFilterAndDone() {
        Edit_Image edit = startEdit();
        // The save button shows the effect panel and produces markedImage from capturedImage.
        click(edit, R.id.save);
        assertEquals(View.VISIBLE, edit.effect_layout.getVisibility());
        Bitmap marked = edit.markedImage;
        // markedImage must equal a fresh watermark of the capture and must differ from it, which
        // proves the mark changed pixels.
        assertTrue(marked.sameAs(Edit_Image.addWatermark(edit.getResources(), edit.capturedImage)));
        assertFalse(marked.sameAs(edit.capturedImage));

        // A filter thumbnail sets its filter and moves the tick; `zero` goes back to no filter.
        click(edit, R.id.two);
        // Thumbnail `two` stores 2 in count, and its tick is at THUMBS index 1.
        assertEquals(2, edit.count);
        assertEquals("1", ticks(edit));
        click(edit, R.id.zero);
        assertEquals("24", ticks(edit));
        // With no filter chosen, done hands the marked bitmap itself to ShareActivity for a result
        // and hides the panel.
        click(edit, R.id.imageButton);
        assertTrue(ShareActivity.bitmap.sameAs(marked));
        ShadowActivity.IntentForResult next = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(ShareActivity.class.getName(), next.intent.getComponent().getClassName());
        // Request code 24 is the one the share test later feeds back to make Edit_Image finish.
        assertEquals(24, next.requestCode);
        assertEquals(View.GONE, edit.effect_layout.getVisibility());

        // With a curve filter on, done writes the filtered image, not the capture.
        click(edit, R.id.save);
        click(edit, R.id.one);
        click(edit, R.id.imageButton);
        assertEquals("Save Success", ShadowToast.getTextOfLatestToast());
        // The written file's path is read back from the PATH key in the "PREFERENCE_NAME"
        // preferences.
        String path = edit.getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE).getString("PATH", null);
        File file = new File(path);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Background Editor"), file.getParentFile());
        Bitmap saved = BitmapFactory.decodeFile(path);
        int x = saved.getWidth() / 2, y = saved.getHeight() / 2;
        // The centre pixel of the file must be within 3 per channel of the bitmap handed to
        // ShareActivity, which allows for small encoding differences.
        assertTrue(maxDiff(saved.getPixel(x, y), ShareActivity.bitmap.getPixel(x, y)) <= 3);
        // A gap of more than 10 from the unfiltered marked image shows the filter really reached
        // the file.
        assertTrue(maxDiff(saved.getPixel(x, y), marked.getPixel(x, y)) > 10);
        assertEquals(ShareActivity.class.getName(),
                shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void doneSaysSaveSuccessOnlyWhenTheImageIsWritten() throws Exception {
        Edit_Image edit = startEdit();
        // A file where the folder should be: nothing can be written into it.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Background Editor").createNewFile());
        click(edit, R.id.save);
        click(edit, R.id.imageButton);
        // The test only requires that the success text is not shown; it does not check which
        // message appears instead.
        assertNotEquals("Save Success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareShowsAndSendsTheImageAndBackFinishesEdit() throws Exception {
        Edit_Image edit = startEdit();
        click(edit, R.id.save);
        // Filter `five` is chosen so the shared bitmap differs from the marked one.
        click(edit, R.id.five);
        click(edit, R.id.imageButton);
        // The bitmap is captured before ShareActivity starts, so it can be compared with what that
        // activity shows and writes.
        Bitmap filtered = ShareActivity.bitmap;
        ShadowActivity.IntentForResult next = shadowOf(edit).getNextStartedActivityForResult();
        // ShareActivity is built from the exact intent Edit_Image started it with.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, next.intent).setup().get();
        idle();
        View root = share.findViewById(android.R.id.content);
        BitmapDrawable shown = (BitmapDrawable) find(root, ImageView.class).getDrawable();
        assertTrue(shown.getBitmap().sameAs(filtered));

        // The first Button in the content tree is the share action. Pressing it writes a JPEG and
        // starts a chooser.
        find(root, Button.class).performClick();
        idle();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // Sharing writes into "Background Changer", a folder separate from the "Background Editor"
        // folder that done uses, and exactly one file must be there.
        File[] jpegs = new File(Environment.getExternalStorageDirectory(), "Background Changer").listFiles();
        assertEquals(1, jpegs.length);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI, so it is read back through the content resolver rather than
        // as a file path.
        assertEquals("content", stream.getScheme());
        BitmapFactory.Options o = new BitmapFactory.Options();
        Bitmap written = BitmapFactory.decodeStream(share.getContentResolver().openInputStream(stream), null, o);
        // outMimeType is filled by decoding and confirms the bytes really are JPEG.
        assertEquals("image/jpeg", o.outMimeType);
        int x = filtered.getWidth() / 2, y = filtered.getHeight() / 2;
        assertTrue(maxDiff(written.getPixel(x, y), filtered.getPixel(x, y)) <= 3);

        // Back from ShareActivity returns to Edit_Image (request 24), which then finishes.
        share.onBackPressed();
        assertTrue(share.isFinishing());
        shadowOf(edit).receiveResult(next.intent, shadowOf(share).getResultCode(), null);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void curveMapsGreyToTheAcvValue() {
        // A 4x4 image is used so that pixel (2,2) is an interior pixel.
        Bitmap grey = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        grey.eraseColor(Color.rgb(128, 128, 128));
        // GPUImage needs a context, and here it renders off screen through
        // getBitmapWithFilterApplied.
        GPUImage image = new GPUImage(Robolectric.setupActivity(Activity.class));
        image.setImage(grey);
        image.setFilter(GPUImageFilterTools.createFilterForType(Robolectric.setupActivity(Activity.class),
                GPUImageFilterTools.FilterType.ACV_AIMEI));
        // aimei.acv: red (0,20)-(255,255) gives 138, then the composite (128,140)-(255,255) gives 149;
        // green (0,0)-(255,240) gives 120, composite 131; blue (0,10)-(255,250) gives 130, composite 142.
        assertEquals(Color.rgb(149, 131, 142), image.getBitmapWithFilterApplied().getPixel(2, 2));
    }

    @Test
    public void watermarkLiesLowerLeftAtFivePercentOfTheHeight() {
        // A 400x1000 solid red image means any pixel that is not RED was covered by the mark.
        Bitmap plain = Bitmap.createBitmap(400, 1000, Bitmap.Config.ARGB_8888);
        plain.eraseColor(Color.RED);
        Bitmap marked = Edit_Image.addWatermark(Robolectric.setupActivity(Activity.class).getResources(), plain);
        // 5% of 1000 is 50 px: rows 950..999, from x = 60 on (the 200x60 mark scaled to about 167x50).
        assertTrue(marked.getPixel(70, 953) != Color.RED && marked.getPixel(220, 997) != Color.RED);
        // Row 946 lies just above the 50 px band, and x = 56 lies just left of where the mark
        // starts.
        assertEquals(Color.RED, marked.getPixel(70, 946));
        assertEquals(Color.RED, marked.getPixel(56, 990));
        // x = 232 is past the mark's right edge at about 60 + 167 = 227, and (390, 998) is far to
        // the right.
        assertEquals(Color.RED, marked.getPixel(232, 990));
        assertEquals(Color.RED, marked.getPixel(390, 998));
    }

    @Test
    public void applyHighlightLeavesExactlyOneTick() {
        Edit_Image edit = startEdit();
        // Count is set directly, bypassing clicks, so each of the 25 slots is checked in turn; n =
        // 25 maps to `zero` at index 24.
        for (int n = 1; n <= 25; n++) {
            edit.count = n;
            edit.applyHighlight();
            assertEquals(String.valueOf(n - 1), ticks(edit));
        }
    }
}
