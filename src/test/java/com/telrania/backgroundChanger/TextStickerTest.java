/*
 * Robolectric tests for text stickers. Two tests drive the Edit_Image activity: one checks that
 * the text tool panel comes back after the sticker button, and one checks that each text tool only
 * shows a toast until a sticker exists and then changes the drawing. The other two run TextSticker
 * and StickerViewLayout directly on a plain Application, covering resizeText, the delete icon and
 * the lock. The helpers dispatch synthetic MotionEvents and then drain the main looper, so posted
 * work such as dialogs, listener calls and redraws has run before each assertion. Style changes
 * that have no getter are checked by changesDrawing, which compares pixel snapshots taken before
 * and after a step.
 */
package com.telrania.backgroundChanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import com.telrania.backgroundChanger.textSticker.BitmapStickerIcon;
import com.telrania.backgroundChanger.textSticker.DeleteIconEvent;
import com.telrania.backgroundChanger.textSticker.FontProvider;
import com.telrania.backgroundChanger.textSticker.StickerViewLayout;
import com.telrania.backgroundChanger.textSticker.TextSticker;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Text stickers in Edit_Image and the rules of TextSticker and StickerViewLayout. */
@RunWith(RobolectricTestRunner.class)
public class TextStickerTest {

    /**
     * These are the eight buttons that act on the current sticker; with no text sticker added,
     * each must only raise the "please add text sticker" toast.
     */
    private static final int[] TOOLS = {R.id.boldbutton, R.id.italicbutton, R.id.underlinebutton, R.id.textfont,
            R.id.textcolorbutton, R.id.textshadow, R.id.textopacity, R.id.textsize};

    /**
     * Runs the tasks queued and due on the main looper, so work that clicks and touches post has
     * happened before the caller asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean touch(View v, int action, float x, float y, long time) {
        // Down time and event time are both set to time, so a gesture's timing comes only from the
        // times the callers pass.
        MotionEvent e = MotionEvent.obtain(time, time, action, x, y, 0);
        boolean taken = v.dispatchTouchEvent(e);
        e.recycle();
        // Idling after every event lets a handler that posts work, such as showing a dialog,
        // finish before the next event arrives.
        idle();
        return taken;
    }

    private static void tap(View v, float x, float y, long time) {
        touch(v, MotionEvent.ACTION_DOWN, x, y, time);
        // The up comes 50 ms after the down; a double tap in the tests below is two of these, 150
        // ms apart.
        touch(v, MotionEvent.ACTION_UP, x, y, time + 50);
    }

    private static Bitmap snap(View v) {
        // The view must already be laid out, because a width or height of 0 makes createBitmap
        // throw.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** Runs the step and checks that the layout draws differently afterwards. */
    private static void changesDrawing(View layout, Runnable step) {
        Bitmap before = snap(layout);
        step.run();
        // Redraws or changes that the step posts must run before the second snapshot; otherwise
        // the two bitmaps could match even though the step worked.
        idle();
        // sameAs compares size, config and every pixel, so any visible change counts.
        assertFalse(before.sameAs(snap(layout)));
    }

    @Test
    public void textToolsShowAgainAfterTheOnlineStickerGrid() {
        EraseActivity.resultedEraseBitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        Edit_Image activity = Robolectric.buildActivity(Edit_Image.class).setup().get();
        activity.findViewById(R.id.sticker).performClick(); // online: the sticker grid hides the text panel
        activity.findViewById(R.id.bubble).performClick();
        idle();
        assertTrue(activity.findViewById(R.id.textbuttonsscroll).isShown());
    }

    @Test
    public void textToolsEditTheCurrentTextSticker() {
        Bitmap cutOut = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        cutOut.eraseColor(Color.RED);
        EraseActivity.resultedEraseBitmap = cutOut;
        Edit_Image activity = Robolectric.buildActivity(Edit_Image.class,
                new Intent(RuntimeEnvironment.getApplication(), Edit_Image.class)).setup().get();
        idle();
        activity.findViewById(R.id.bubble).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textbuttonsscroll).getVisibility());
        for (int id : TOOLS) {
            // Clearing first ensures that the toast read belongs to this click and not to an
            // earlier button.
            ShadowToast.reset();
            activity.findViewById(id).performClick();
            idle();
            assertEquals("please add text sticker", ShadowToast.getTextOfLatestToast());
        }

        StickerViewLayout layout = activity.findViewById(R.id.mainstickerview);
        // Adding text must both draw something new and make the new TextSticker, with its default
        // text, the current sticker.
        changesDrawing(layout, () -> activity.findViewById(R.id.addbutton).performClick());
        TextSticker sticker = (TextSticker) layout.getCurrentSticker();
        assertEquals("Hello, world!", sticker.getText());

        // Double tap the sticker's left part, beside the cut-out that lies over the canvas centre.
        View container = activity.findViewById(R.id.container);
        // This aims 10 px inside the left edge of a sticker centred in the container; for example,
        // a 480 px container and a 200 px sticker give x = 140 + 10 = 150.
        float x = (container.getWidth() - sticker.getWidth()) / 2f + 10, y = container.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        tap(container, x, y, t);
        // The second down comes 150 ms after the first down, 100 ms after the first up, so the two
        // taps form a double tap that opens the edit dialog.
        tap(container, x, y, t + 150);
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText field = edit.findViewById(R.id.dialogEditText);
        assertEquals("Hello, world!", field.getText().toString());
        // The width is taken before the edit, so the longer text must be what widens the box.
        int width = sticker.getWidth();
        field.setText("Hello, wide world!");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Hello, wide world!", sticker.getText());
        assertTrue(sticker.getWidth() > width);

        for (int id : new int[]{R.id.boldbutton, R.id.italicbutton, R.id.underlinebutton}) {
            // Each style toggle must change the pixels; the lambda reads id, which is a fresh
            // variable in each pass of the loop.
            changesDrawing(layout, () -> activity.findViewById(id).performClick());
        }
        activity.findViewById(R.id.textfont).performClick();
        idle();
        AlertDialog fonts = (AlertDialog) ShadowDialog.getLatestDialog();
        // The font dialog lists exactly the names that FontProvider gives, and its first entry is
        // applied.
        assertEquals(new FontProvider(activity.getResources()).getFontNames().size(), fonts.getListView().getCount());
        changesDrawing(layout, () -> fonts.getListView().performItemClick(null, 0, 0));

        activity.findViewById(R.id.textcolorbutton).performClick();
        idle();
        android.app.AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The picker's view is a ColorPickerView: child 0 is the preview strip, so child 3 is
        // swatch row 2, and its child 2 is a hue swatch rather than the grey column.
        ViewGroup swatches = (ViewGroup) shadowOf(picker).getView();
        ((ViewGroup) swatches.getChildAt(3)).getChildAt(2).performClick();
        // Only the OK button applies the chosen colour, so the drawing is compared around that
        // click, not around the swatch tap.
        changesDrawing(layout, () -> picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick());

        // Each row holds the tool button, the panel it must reveal, that panel's seek bar and the
        // progress to set.
        int[][] bars = {{R.id.textshadow, R.id.shadowlayout, R.id.shadowbar, 80},
                {R.id.textopacity, R.id.opacitylayout, R.id.opacitybar, 120},
                {R.id.textsize, R.id.sizelayout, R.id.sizebar, 20}};
        for (int[] bar : bars) {
            activity.findViewById(bar[0]).performClick();
            idle();
            assertEquals(View.VISIBLE, activity.findViewById(bar[1]).getVisibility());
            changesDrawing(layout, () -> ((SeekBar) activity.findViewById(bar[2])).setProgress(bar[3]));
        }
        // After the longer text and the bar changes, the box must be more than twice its width
        // from before the edit.
        assertTrue(sticker.getWidth() > width * 2);
    }

    @Test
    @Config(application = Application.class)
    public void resizeTextGrowsTheBoxWithLongerText() {
        TextSticker sticker = new TextSticker(RuntimeEnvironment.getApplication());
        sticker.setText("Hi");
        // The size is read only after resizeText, which fits the box to the current text.
        sticker.resizeText();
        int width = sticker.getWidth(), height = sticker.getHeight();
        sticker.setText("Hi there, a longer text");
        sticker.resizeText();
        assertTrue(sticker.getWidth() > width);
        // Only the height is checked here: the line break must add a second line of height.
        sticker.setText("Hi\nthere");
        sticker.resizeText();
        assertTrue(sticker.getHeight() > height);
    }

    @Test
    @Config(application = Application.class)
    public void deleteIconRemovesTheCurrentStickerAndALockedLayoutIgnoresTouches() {
        StickerViewLayout layout = new StickerViewLayout(RuntimeEnvironment.getApplication());
        // Laying the layout out by hand gives it a 400 by 400 size without a parent, so touch
        // coordinates are layout coordinates.
        layout.layout(0, 0, 400, 400);
        List<String> calls = new ArrayList<>();
        // A dynamic proxy records the name of each listener callback, so the test can see which
        // callbacks fire without implementing the interface.
        layout.setOnStickerOperationListener((StickerViewLayout.OnStickerOperationListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{StickerViewLayout.OnStickerOperationListener.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                }));
        BitmapStickerIcon delete = new BitmapStickerIcon(new ColorDrawable(Color.RED), 1);
        delete.setIconEvent(new DeleteIconEvent());
        // Delete is the only icon, so any icon hit must remove the sticker.
        layout.setIcons(Collections.singletonList(delete));
        TextSticker first = new TextSticker(layout.getContext()), second = new TextSticker(layout.getContext());
        for (TextSticker s : new TextSticker[]{first, second}) {
            s.setText("Sticker");
            s.resizeText();
            layout.addSticker(s);
        }
        long t = SystemClock.uptimeMillis();
        // This is the top-right corner of the last-added sticker, centred in the 400 by 400
        // layout; for example, a 100 by 40 sticker gives (250, 180). The tap deletes that sticker
        // and leaves no current sticker.
        tap(layout, (400 + second.getWidth()) / 2f, (400 - second.getHeight()) / 2f, t);
        assertNull(layout.getCurrentSticker());
        assertTrue(calls.contains("onStickerDeleted"));

        layout.setLocked(true);
        calls.clear();
        // While the layout is locked, it must refuse both the down and the move and must call no
        // listener method.
        assertFalse(touch(layout, MotionEvent.ACTION_DOWN, 200, 200, t + 1000));
        assertFalse(touch(layout, MotionEvent.ACTION_MOVE, 300, 300, t + 1050));
        assertTrue(calls.isEmpty());
        layout.setLocked(false);
        // Once unlocked, a down at the centre is taken and selects the remaining, first sticker.
        assertTrue(touch(layout, MotionEvent.ACTION_DOWN, 200, 200, t + 2000));
        assertEquals(first, layout.getCurrentSticker());
    }
}
