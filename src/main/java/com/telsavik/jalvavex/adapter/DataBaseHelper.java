/*
 * Keeps saved posts in one SQLite table and converts between its rows and Contact objects.
 * onCreate builds the table and onUpgrade drops and rebuilds it, so raising the version discards
 * every stored row. Writes go through addContact, addImage_Bitmap and updateContact. Reads go
 * through getAllContacts and the category queries, each of which builds a fresh list from a cursor
 * by column position. Those positions follow the column order in the CREATE TABLE statement, so
 * reordering or inserting columns there means changing every read method.
 */
package com.telsavik.jalvavex.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DataBaseHelper extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 10;

    // Database Name
    private static final String DATABASE_NAME = "my_data";

    // Contacts table name
    private static final String TABLE_CONTACTS = "contacts";

    // Contacts Table Columns names
    private static final String KEY_ID = "id";
    private static final String KEY_TITLE = "Title";
    private static final String KEY_POST_DATE = "PostDate";
    /**
     * Column names differ from the Contact field names, for example PostCategoryName against
     * Post_Cat_Name; the category filters below match on this column.
     */
    private static final String KEY_POST_CAT_NAME = "PostCategoryName";
    private static final String KEY_AUTHER = "Auther";
    private static final String KEY_POST_ID = "PostID";
    private static final String KEY_POST_VIDEO = "PostVideo";
    private static final String KEY_IMAGE_BITMAP = "ImageBitmap";
    private static final String KEY_IMAGE = "PostImage";
    private static final String KEY_POST_URL = "Post_Url";

    public DataBaseHelper(Context context) {
        super(context, DATABASE_NAME,null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This column order fixes the cursor indexes used by every read: 0 id, 1 Title, 2
        // PostDate, 3 PostCategoryName, 4 PostImage, 5 PostID, 6 PostVideo, 7 Auther, 8
        // ImageBitmap, 9 Post_Url. PostImage is declared BLOB but receives text from addContact;
        // SQLite keeps the value as text, and getString reads it back. SQLite assigns id when no
        // value is supplied. UNIQUE on PostID allows any number of NULLs but only one row per
        // non-null value.
        String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_CONTACTS + "("
                + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_TITLE + " TEXT,"
                + KEY_POST_DATE + " TEXT,"
                + KEY_POST_CAT_NAME + " TEXT,"
                + KEY_IMAGE + " BLOB,"
                + KEY_POST_ID + " TEXT UNIQUE,"
                + KEY_POST_VIDEO + " TEXT NULL,"
                + KEY_AUTHER + " TEXT" + ","
                + KEY_IMAGE_BITMAP + " BLOB,"
                + KEY_POST_URL + " TEXT" + ")";
        db.execSQL(CREATE_CONTACTS_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops all stored rows rather than migrating them, then rebuilds the empty table with the
        // current schema.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTS);
        onCreate(db);
    }

    /**
     * Inserts one row from every Contact field except id, which SQLite assigns. If a row with the
     * same non-null PostId already exists, the UNIQUE constraint makes the insert fail.
     * SQLiteDatabase.insert then returns -1, which is ignored here, so the old row stays and the
     * new data is dropped.
     */
    public void addContact(Contact contact) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_TITLE, contact.getTitle()); // Contact Title
        values.put(KEY_POST_DATE, contact.getPostDate()); // Contact POST DATE
        values.put(KEY_POST_CAT_NAME, contact.getPost_Cat_Name()); // POST CAT NAME
        values.put(KEY_IMAGE, contact.getPost_Image()); // IMAGE
        values.put(KEY_AUTHER, contact.getAuther()); // AUTHERNAME
        values.put(KEY_POST_ID, contact.getPostId()); // POST ID
        values.put(KEY_POST_VIDEO, contact.getPOst_Video()); // Video Url
        values.put(KEY_IMAGE_BITMAP, contact.getImage_bitmap()); // Image bitmap
        values.put(KEY_POST_URL, contact.getPost_Url()); // Post Url

        // Inserting Row
        db.insert(TABLE_CONTACTS, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Rewrites the image bytes of rows whose PostID equals the contact's PostId and returns how
     * many rows changed, or 0 when none match. PostID is set to the same value it is matched on,
     * so it stays unchanged. A null PostId becomes the string "null" through String.valueOf, so it
     * matches only a row whose PostID is that literal text.
     */
    public int updateContact(Contact contact ){
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_POST_ID, contact.getPostId());
        values.put(KEY_IMAGE_BITMAP, contact.getImage_bitmap());

        // updating row
        return db.update(TABLE_CONTACTS, values, KEY_POST_ID + " = ?",
                new String[] { String.valueOf(contact.getPostId()) });
    }

    /**
     * Inserts a new row that holds only the image bytes; every other column, PostID included, is
     * null. Because UNIQUE permits repeated NULLs, each call adds another row.
     */
    public void addImage_Bitmap(Contact contact) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Adding Image bitmap
        values.put(KEY_IMAGE_BITMAP, contact.getImage_bitmap());

        // Inserting Row
        db.insert(TABLE_CONTACTS, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Maps each column by position into a new Contact, including the row id. An empty table yields
     * an empty list, because moveToFirst returns false.
     */
    public List<Contact> getAllContacts() {
        List<Contact> contactList = new ArrayList<Contact>();

        String selectQuery = "SELECT  * FROM " + TABLE_CONTACTS;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Contact contact = new Contact();
                contact.setId(cursor.getString(0));
                contact.setTitle(cursor.getString(1));
                contact.setPostDate(cursor.getString(2));
                contact.setPost_Cat_Name(cursor.getString(3));
                contact.setPost_Image(cursor.getString(4));
                contact.setPostId(cursor.getString(5));
                contact.setPOst_Video(cursor.getString(6));
                contact.setAuther(cursor.getString(7));
                contact.setImage_bitmap(cursor.getBlob(8));
                contact.setPost_Url(cursor.getString(9));

                contactList.add(contact);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return contactList;
    }

    /**
     * Returns rows whose category is Fun. LIKE without wildcards matches the whole value and, by
     * SQLite's default, ignores ASCII case: 'fun' and 'FUN' match, 'Funny' does not. Unlike
     * getAllContacts, this method does not copy the id column, so getId returns null on these
     * objects.
     */
    public List<Contact> getFun() {
        SQLiteDatabase db = this.getWritableDatabase();
        List<Contact> contactList = new ArrayList<Contact>();
        String selectQuery = "SELECT * FROM " + TABLE_CONTACTS + " WHERE " + KEY_POST_CAT_NAME + " LIKE 'Fun'";
        // Prints the built SQL to standard output on every call.
        System.out.println("Query " + selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, null);

        // Looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Contact contact = new Contact();
                contact.setPostId(cursor.getString(5));
                contact.setTitle(cursor.getString(1));
                contact.setPostDate(cursor.getString(2));
                contact.setPost_Cat_Name(cursor.getString(3));
                contact.setAuther(cursor.getString(7));
                contact.setPost_Image(cursor.getString(4));
                contact.setPOst_Video(cursor.getString(6));
                contact.setImage_bitmap(cursor.getBlob(8));
                contact.setPost_Url(cursor.getString(9));
                contactList.add(contact);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return contactList;
    }

    /**
     * Uses the same mapping as getFun, filtered on the category Innovation.
     */
    public List<Contact> getInnovation() {
        SQLiteDatabase db = this.getWritableDatabase();
        List<Contact> contactList = new ArrayList<Contact>();
        String selectQuery = "SELECT * FROM " + TABLE_CONTACTS + " WHERE " + KEY_POST_CAT_NAME + " LIKE 'Innovation'" ;
        System.out.println("Query " + selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, null);

        // Looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {

                Contact contact = new Contact();
                contact.setPostId(cursor.getString(5));
                contact.setTitle(cursor.getString(1));
                contact.setPostDate(cursor.getString(2));
                contact.setPost_Cat_Name(cursor.getString(3));
                contact.setAuther(cursor.getString(7));
                contact.setPost_Image(cursor.getString(4));
                contact.setPOst_Video(cursor.getString(6));
                contact.setImage_bitmap(cursor.getBlob(8));
                contact.setPost_Url(cursor.getString(9));
                contactList.add(contact);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return contactList;
    }

    /**
     * Uses the same mapping as getFun, filtered on the category text Video, not on whether
     * PostVideo is set.
     */
    public List<Contact> getVideo() {
        SQLiteDatabase db = this.getWritableDatabase();
        List<Contact> contactList = new ArrayList<Contact>();
        String selectQuery = "SELECT * FROM " + TABLE_CONTACTS + " WHERE " + KEY_POST_CAT_NAME + " LIKE 'Video'" ;
        System.out.println("Query " + selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, null);

        // Looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {

                Contact contact = new Contact();
                contact.setPostId(cursor.getString(5));
                contact.setTitle(cursor.getString(1));
                contact.setPostDate(cursor.getString(2));
                contact.setPost_Cat_Name(cursor.getString(3));
                contact.setAuther(cursor.getString(7));
                contact.setPost_Image(cursor.getString(4));
                contact.setPOst_Video(cursor.getString(6));
                contact.setImage_bitmap(cursor.getBlob(8));
                contact.setPost_Url(cursor.getString(9));
                contactList.add(contact);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return contactList;
    }



    /**
     * Reads rows where uniq is 1 from a table named Stories and maps positions 1 to 7 as the other
     * readers do. The id, image bytes and URL are not read.
     */
    public List<Contact> getContects_uniq() {
        SQLiteDatabase sd = this.getWritableDatabase();

        String Query = "SELECT * FROM Stories where uniq=1";
        Cursor cursor = sd.rawQuery(Query, null);

        List<Contact> list = new ArrayList<>();

        if (cursor.moveToFirst()) {

            do {
                Contact contact = new Contact();

                contact.setPostId(cursor.getString(5));
                contact.setTitle(cursor.getString(1));
                contact.setPostDate(cursor.getString(2));
                contact.setPost_Cat_Name(cursor.getString(3));
                contact.setAuther(cursor.getString(7));
                contact.setPost_Image(cursor.getString(4));
                contact.setPOst_Video(cursor.getString(6));

                list.add(contact);
            } while (cursor.moveToNext());
        }

        return list;
    }

}
