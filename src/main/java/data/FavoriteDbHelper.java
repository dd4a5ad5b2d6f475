/*
 * Opens favorite.db at schema version 1 and reads rows of table Favorite back into ImageItem
 * objects. Both queries go through read, which maps each column by name to an ImageItem field,
 * then closes the cursor and the database before returning the list.
 */
package data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import model.ImageItem;

/**
 * The favourites database: table Favorite holds a copy of each favourite image's display fields
 * (written by SlideImageActivity), so a favourite can be shown without the server's lists.
 */
public final class FavoriteDbHelper extends SQLiteOpenHelper {

    public FavoriteDbHelper(Context context, int mode) {
        super(context, "favorite.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Because id autoincrements, the ORDER BY id in getAllFavorites gives insertion order;
        // imageurl has no unique constraint, so one url can match several rows.
        db.execSQL("CREATE TABLE Favorite (id INTEGER PRIMARY KEY AUTOINCREMENT, imagecatname TEXT, imageurl TEXT,"
                + " imagevip INTEGER, imgstyle TEXT, imgpatern INTEGER, imgautoimg TEXT, imgheadline TEXT,"
                + " imghlcolor INTEGER, imgbdcolor INTEGER, imghlfont TEXT, imgbdfont TEXT, imgmesg TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The favourites stored for this image url (empty when it is not a favourite). */
    public final ArrayList<ImageItem> findFavorites(String url) {
        return read("SELECT * FROM Favorite WHERE imageurl=?", new String[]{url});
    }

    /** Every favourite, oldest first. */
    public final ArrayList<ImageItem> getAllFavorites() {
        return read("SELECT * FROM Favorite ORDER BY id", null);
    }

    /**
     * Shared row mapper: it runs sql with args (null when the query has no placeholders) and
     * returns an empty list when no row matches.
     */
    public final ArrayList<ImageItem> read(String sql, String[] args) {
        ArrayList<ImageItem> items = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery(sql, args);
        while (c.moveToNext()) {
            ImageItem item = new ImageItem();
            // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so any
            // query passed in must return all twelve columns; both callers use SELECT *.
            item.category = c.getString(c.getColumnIndexOrThrow("imagecatname"));
            item.url = c.getString(c.getColumnIndexOrThrow("imageurl"));
            item.vip = c.getInt(c.getColumnIndexOrThrow("imagevip"));
            item.style = c.getString(c.getColumnIndexOrThrow("imgstyle"));
            item.pattern = c.getInt(c.getColumnIndexOrThrow("imgpatern"));
            item.autoImage = c.getString(c.getColumnIndexOrThrow("imgautoimg"));
            item.headline = c.getString(c.getColumnIndexOrThrow("imgheadline"));
            item.headlineColor = c.getInt(c.getColumnIndexOrThrow("imghlcolor"));
            item.borderColor = c.getInt(c.getColumnIndexOrThrow("imgbdcolor"));
            item.headlineFont = c.getString(c.getColumnIndexOrThrow("imghlfont"));
            item.borderFont = c.getString(c.getColumnIndexOrThrow("imgbdfont"));
            item.message = c.getString(c.getColumnIndexOrThrow("imgmesg"));
            items.add(item);
        }
        // Because the database is closed here, each call opens it again through
        // getReadableDatabase.
        c.close();
        db.close();
        return items;
    }
}
