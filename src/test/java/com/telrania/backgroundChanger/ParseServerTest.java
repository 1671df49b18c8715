/*
 * Tests of the network-backed features against a local stub server. Each network step is waited
 * for with await, which advances the main looper's clock and sleeps in real time, because HTTP
 * requests and Picasso image loads finish on other threads. The promo tests check the app grid,
 * its store link, and the error toast for JSON that lacks the promo key. The sticker tests follow
 * categories to a category's stickers, then a confirm dialog, a download of the whole set to
 * external storage, and a StickerView added to the canvas. A second visit must show the downloaded
 * folder at once. Two adapter tests check that loadSubCategory replaces an earlier category and
 * that setGridData fills the counts.
 */
package com.telrania.backgroundChanger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.telrania.backgroundChanger.serverStickerLoading.LoadingSubSticker;
import com.telrania.backgroundChanger.serverStickerLoading.ProgressDialogWithNativeAd;
import com.telrania.backgroundChanger.serverStickerLoading.StickerCategoryPojo;
import com.telrania.backgroundChanger.serverStickerLoading.StickerGridAdapter;
import com.telrania.backgroundChanger.serverStickerLoading.StickerSubGridAdapter;
import com.telrania.backgroundChanger.serverStickerLoading.StrickerGridViewAdapter;
import com.telrania.backgroundChanger.serverStickerLoading.SubBannerPojo;
import com.telrania.backgroundChanger.view.StickerView;

import java.io.File;
import java.time.Duration;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The promo apps and the online stickers against the running Parse stub server (stubs/parse-server, 127.0.0.1:1337). */
@RunWith(RobolectricTestRunner.class)
public class ParseServerTest {

    @Test
    public void promoGridShowsTheOtherAppsWithIconsAndOpensTheirStoreLinks() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.iconGridView);
        // The grid counts as ready only when its adapter is set, both rows exist and both icons
        // hold a loaded bitmap.
        await("promo grid", () -> grid.getAdapter() instanceof AppGridViewAdapter && grid.getChildCount() == 2
                && loaded(grid.getChildAt(0), R.id.app_icon) && loaded(grid.getChildAt(1), R.id.app_icon));
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("Macho Photo Editor", text(grid.getChildAt(0), R.id.app_name));
        assertEquals("Blend Collage", text(grid.getChildAt(1), R.id.app_name));

        // Clicking the second row opens a VIEW intent on that app's store link.
        grid.getChildAt(1).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.telrania.blendcollage", store.getDataString());
    }

    @Test
    public void promoJsonWithoutItsKeyGivesTheErrorToast() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // makeJsonObjectRequest is private, so it is called through reflection with a URL whose
        // JSON lacks the promoAds key.
        Method request = MainActivity.class.getDeclaredMethod("makeJsonObjectRequest", String.class);
        request.setAccessible(true);
        request.invoke(main, "http://127.0.0.1:1337/static/no-promo-ads.json");
        // The toast carries the JSON parser's message for the missing key.
        await("error toast", () -> "Error: No value for promoAds".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void onlineStickersDownloadAsASetAndLandOnTheCanvas() throws Exception {
        // Edit_Image starts from this static cut-out, so it must be set before the activity is
        // built.
        EraseActivity.resultedEraseBitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        Edit_Image edit = Robolectric.buildActivity(Edit_Image.class).setup().get();
        GridView categories = edit.findViewById(R.id.stickerGridView);
        GridView stickers = edit.findViewById(R.id.stickerGridViewCategory);
        View hide = edit.findViewById(R.id.hide_view);
        ViewGroup canvas = edit.findViewById(R.id.container);

        edit.findViewById(R.id.sticker).performClick();
        await("categories", () -> categories.getAdapter() instanceof StrickerGridViewAdapter
                && categories.getChildCount() == 2 && loaded(categories.getChildAt(0), R.id.sticker_image));
        assertEquals("Bows", text(categories.getChildAt(0), R.id.sticker_image_text));
        // Opening a category swaps the grids: categories are hidden and the category's stickers
        // are shown.
        categories.getChildAt(0).findViewById(R.id.sticker_image).performClick();
        assertEquals(View.GONE, categories.getVisibility());
        assertEquals(View.VISIBLE, stickers.getVisibility());
        await("bow stickers", () -> stickers.getAdapter() instanceof StickerSubGridAdapter
                && stickers.getChildCount() == 3 && loaded(stickers.getChildAt(2), R.id.sticker_image));

        // A sticker from a set that is not yet downloaded asks for confirmation before anything is
        // fetched.
        stickers.getChildAt(2).findViewById(R.id.sticker_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Free Sticker!", ((TextView) ask.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText());
        // Confirming downloads the whole set, after which the grid switches to StickerGridAdapter,
        // which is built from bitmaps.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("downloaded grid", () -> stickers.getAdapter() instanceof StickerGridAdapter && stickers.getChildCount() == 3);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialogWithNativeAd);
        // The progress dialog is the latest dialog shown and is already dismissed once the grid is
        // ready.
        assertFalse(progress.isShowing());
        // The set is stored in a hidden folder named after the set's id, with one PNG per sticker.
        File set = new File(Environment.getExternalStorageDirectory(), ".PixelBackgroundSticker/com.telrania.sticker.bows");
        String[] files = set.list();
        Arrays.sort(files);
        assertArrayEquals(new String[] {"bow1.png", "bow2.png", "bow3.png"}, files);

        // Picking a downloaded sticker adds exactly one StickerView to the canvas and hides both
        // the sticker grid and hide_view.
        int before = stickerViews(canvas);
        stickers.getChildAt(0).findViewById(R.id.sticker_image).performClick();
        assertEquals(before + 1, stickerViews(canvas));
        assertEquals(View.GONE, stickers.getVisibility());
        assertEquals(View.GONE, hide.getVisibility());

        // Bows is downloaded now: its category shows the folder at once, before any looper turn.
        ListAdapter downloaded = stickers.getAdapter();
        edit.findViewById(R.id.sticker).performClick();
        await("categories again", () -> categories.getAdapter() instanceof StrickerGridViewAdapter && categories.getChildCount() == 2);
        categories.getChildAt(0).findViewById(R.id.sticker_image).performClick();
        // No await comes before these checks, so the downloaded folder must be shown synchronously
        // on the click.
        assertNotSame(downloaded, stickers.getAdapter());
        assertTrue(stickers.getAdapter() instanceof StickerGridAdapter);
        assertEquals(3, stickers.getAdapter().getCount());
        assertEquals(View.VISIBLE, stickers.getVisibility());
    }

    @Test
    public void aSecondCategoryReplacesTheFirstOnesStickers() throws Exception {
        EraseActivity.resultedEraseBitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        Edit_Image edit = Robolectric.buildActivity(Edit_Image.class).setup().get();
        GridView grid = new GridView(edit);
        ImageButton hide = new ImageButton(edit);
        LoadingSubSticker loading = new LoadingSubSticker(edit);
        // Two loads run on one grid; the second must replace the first's adapter, and its items
        // are the hat rows.
        loading.loadSubCategory(grid, hide, 301);
        await("bows", () -> grid.getAdapter() != null);
        ListAdapter bows = grid.getAdapter();
        loading.loadSubCategory(grid, hide, 302);
        await("hats", () -> grid.getAdapter() != bows);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("hat1", ((SubBannerPojo) grid.getAdapter().getItem(0)).getName());
    }

    @Test
    public void stickerGridsCountTheListThatSetGridDataHandsThem() {
        EraseActivity.resultedEraseBitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        Edit_Image edit = Robolectric.buildActivity(Edit_Image.class).setup().get();
        GridView grid = new GridView(edit);
        ImageButton hide = new ImageButton(edit);
        // Each adapter is constructed with an empty list, so getCount must reflect the list later
        // handed to setGridData.
        StickerGridAdapter bitmaps = new StickerGridAdapter(edit, R.layout.sub_banner_row_layout, new ArrayList<>());
        bitmaps.setGridData(new ArrayList<>(Arrays.asList(EraseActivity.resultedEraseBitmap)), grid, hide);
        assertEquals(1, bitmaps.getCount());
        StrickerGridViewAdapter categories = new StrickerGridViewAdapter(edit, R.layout.category_sticker_layout, new ArrayList<>());
        categories.setGridData(new ArrayList<>(Arrays.asList(new StickerCategoryPojo(), new StickerCategoryPojo())), grid, grid, hide);
        assertEquals(2, categories.getCount());
        StickerSubGridAdapter stickers = new StickerSubGridAdapter(edit, R.layout.sub_banner_row_layout, new ArrayList<>());
        stickers.setGridData(new ArrayList<>(Arrays.asList(new SubBannerPojo(), new SubBannerPojo(), new SubBannerPojo())), grid, hide);
        assertEquals(3, stickers.getCount());
    }

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 20 s of real time and fails with the name of what never arrived.
        long deadline = System.currentTimeMillis() + 20000;
        while (true) {
            // The clock moves too: Picasso's dispatcher thread holds its results for a 200 ms batch.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The condition is checked after each looper step, so callbacks that came due in that
            // 50 ms have already run.
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) fail("no " + what + " within 20 s");
            Thread.sleep(50);
        }
    }

    private static boolean loaded(View row, int imageId) {
        ImageView image = row.findViewById(imageId);
        // True only when the ImageView holds a BitmapDrawable with a non-null bitmap.
        return image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap() != null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int stickerViews(ViewGroup canvas) {
        int n = 0;
        for (int i = 0; i < canvas.getChildCount(); i++) {
            // An exact class match is used, so subclasses of StickerView are not counted.
            if (canvas.getChildAt(i).getClass() == StickerView.class) n++;
        }
        return n;
    }
}
