/*
 * Keeps rating entries in a SQLite database named ratings, with one table rateme holding an
 * integer id and a text name. SQLiteOpenHelper runs onCreate to build the table the first time a
 * database handle is requested. Each method then opens a handle to insert, list, look up by id,
 * count or rename rows, wrapping them as RateDatabase objects.
 */
package com.telrania.backgroundChanger;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandlerForRating extends SQLiteOpenHelper{
    /**
     * Raising this calls onUpgrade, which leaves the existing table as it is.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String DATABASE_NAME = "ratings";

    private static final String TABLE_RATE = "rateme";

    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";

    public DatabaseHandlerForRating(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // INTEGER PRIMARY KEY makes id the row id, so SQLite assigns it when an insert leaves it
        // out.
        String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_RATE + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_NAME + " TEXT )";
        db.execSQL(CREATE_CONTACTS_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Only the name is stored. The id on the passed object is not used, and SQLite assigns a new
     * one.
     */
    public void addContact(RateDatabase contact) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_NAME, contact.getName()); // Contact Name
        // Inserting Row
        db.insert(TABLE_RATE, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Returns every row as a RateDatabase object, and an empty table gives an empty list. The id
     * is read as text and parsed back to an int.
     */
    public List<RateDatabase> getAllContacts() {
        List<RateDatabase> contactList = new ArrayList<RateDatabase>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_RATE;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                RateDatabase contact = new RateDatabase();
                contact.setID(Integer.parseInt(cursor.getString(0)));
                contact.setName(cursor.getString(1));
                // Adding contact to list
                contactList.add(contact);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return contact list
        return contactList;
    }

    /**
     * Looks up one row by id, passed as a bound argument, and reads the columns in the requested
     * order, id then name.
     */
    public RateDatabase getContact(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_RATE, new String[] { KEY_ID,
                        KEY_NAME}, KEY_ID + "=?",
                new String[] { String.valueOf(id) }, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        RateDatabase contact = new RateDatabase(Integer.parseInt(cursor.getString(0)),
                cursor.getString(1));
        cursor.close();
        // return contact
        return contact;
    }

    // Getting contacts Count
    public int getContactsCount() {
        // The count is the cursor's row count over a select of all rows.
        String countQuery = "SELECT  * FROM " + TABLE_RATE;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }
    // Updating single contact
    public int updateContact(RateDatabase contact) {
        // Renames the row with the object's id and returns the number of rows changed, which is 0
        // when no row has that id.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_NAME, contact.getName());
        // updating row
        return db.update(TABLE_RATE, values, KEY_ID + " = ?",
                new String[] { String.valueOf(contact.getID()) });
    }

}
