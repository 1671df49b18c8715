/*
 * Robolectric tests that use the application context directly. They cover the rating table behind
 * DatabaseHandlerForRating, PixtorUtils saving, loading and byte conversion of bitmaps, and
 * PixtorUtils.isNetworkAvailable. The database test adds two rows, then reads, counts and updates
 * them by the ids the database assigned. The image test round-trips one red pixel on a transparent
 * bitmap through internal storage and through a byte array. The network test flips the shadow
 * ConnectivityManager's active network to null and expects the check to follow it.
 */
package com.telrania.backgroundChanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Stored data and helpers: the rating rows, image storage and the network check. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    /**
     * One application context is shared by the helpers and the database under test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void ratingRowsAreAddedListedReadCountedAndUpdated() {
        DatabaseHandlerForRating db = new DatabaseHandlerForRating(context);
        db.addContact(new RateDatabase("five stars"));
        db.addContact(new RateDatabase("four stars"));

        List<RateDatabase> all = db.getAllContacts();
        assertEquals(2, all.size());
        assertEquals(2, db.getContactsCount());
        // Ids are assigned by the database, so the second listed row's id is read back rather than
        // assumed. This relies on getAllContacts listing rows in the order they were added.
        int id = all.get(1).getID();
        assertEquals("four stars", db.getContact(id).getName());

        // updateContact returns the number of rows changed: 1 for an existing id, 0 for id 999,
        // which has no row.
        assertEquals(1, db.updateContact(new RateDatabase(id, "three stars")));
        assertEquals("three stars", db.getContact(id).getName());
        // Only the updated row changes; the first row keeps its name.
        assertEquals("five stars", db.getContact(all.get(0).getID()).getName());
        assertEquals(0, db.updateContact(new RateDatabase(999, "none")));
    }

    @Test
    public void imagesAreSavedLoadedAndConverted() {
        Bitmap bitmap = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        // A transparent background with one red pixel checks both colour and alpha after loading.
        bitmap.eraseColor(Color.TRANSPARENT);
        bitmap.setPixel(2, 1, Color.RED);

        // The save returns a directory, and loading needs that directory plus the same name.
        String dir = PixtorUtils.saveToInternalStorage(context, "pixtor", bitmap);
        Bitmap loaded = PixtorUtils.loadImageFromStorage(dir, "pixtor");
        assertEquals(Color.RED, loaded.getPixel(2, 1));
        assertEquals(Color.TRANSPARENT, loaded.getPixel(0, 0));
        // A name with no saved image gives null rather than an exception.
        assertNull(PixtorUtils.loadImageFromStorage(dir, "missing"));

        String jpgDir = PixtorUtils.saveToInternalStorageJpg(context, "nougat", bitmap);
        // Only the width is checked for the JPEG variant.
        assertEquals(6, PixtorUtils.loadImageFromStorageJpg(jpgDir, "nougat").getWidth());

        Bitmap roundTrip = PixtorUtils.getImage(PixtorUtils.getImageBytes(bitmap));
        assertEquals(Color.RED, roundTrip.getPixel(2, 1));
        // Bytes that do not decode as an image give null.
        assertNull(PixtorUtils.getImage(new byte[] {1, 2, 3}));
    }

    @Test
    public void networkCheckFollowsTheActiveNetwork() {
        // Robolectric starts with a connected active network, so the check is true until the
        // network info is cleared.
        assertTrue(PixtorUtils.isNetworkAvailable(context));
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(PixtorUtils.isNetworkAvailable(context));
    }
}
