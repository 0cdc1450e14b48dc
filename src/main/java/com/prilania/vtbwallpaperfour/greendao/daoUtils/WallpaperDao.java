/*
 * Keeps the wallpaper catalog and its per-picture marks in one SQLite table, which is seeded from
 * a bundled CSV when the database is first created. Every read goes through query, which turns
 * matching rows into WallpaperEntity objects in insertion order. Every write goes through mark,
 * which first inserts the row if it is missing and then sets one flag column. Rows are keyed by
 * the four text columns, so one picture carries its collected, browsed and downloaded flags
 * independently.
 */
package com.prilania.vtbwallpaperfour.greendao.daoUtils;

import android.content.*;
import android.database.Cursor;
import android.database.sqlite.*;

import com.prilania.vtbwallpaperfour.R;
import com.prilania.vtbwallpaperfour.entitys.WallpaperEntity;

import java.io.IOException;
import java.util.*;

public class WallpaperDao extends SQLiteOpenHelper {
    /**
     * Positional insert of the four key columns with all three flags at 0. Because of the table's
     * unique constraint, a repeated key is skipped silently rather than raising an error.
     */
    private static final String ADD = "insert or ignore into wallpaper values(?,?,?,?,0,0,0)";
    private static final String KEY = "vtbType=? and name=? and classes=? and url=?";
    private final Context context;

    public WallpaperDao(Context context) {
        super(context, "wallpaper.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table wallpaper(vtbType, name, classes, url, collected int, browsed int, downloaded int, unique(vtbType, name, classes, url))");
        String server = context.getString(R.string.image_server);
        try (Scanner catalog = new Scanner(context.getAssets().open("catalog.csv"), "UTF-8")) {
            while (catalog.hasNextLine()) {
                // Fields are split on every comma with no quoting, so no field may contain a
                // comma. A line with fewer than four fields throws on the next line.
                String[] f = catalog.nextLine().split(",");
                // The fourth field is a path appended to the image_server string with no
                // separator, so one of the two must supply the slash.
                f[3] = server + f[3];
                db.execSQL(ADD, f);
            }
        } catch (IOException e) {
            // Failing here makes onCreate throw, so the helper does not record version 1 and tries
            // to create the table again on the next open.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

    public List<WallpaperEntity> getWallpaperInLike(String type, String searchStr) {
        // The text is wrapped in % for a substring match on name, so an empty searchStr returns
        // every row of that type. A % or _ typed by the user acts as a wildcard.
        return query("vtbType=? and name like ?", type, "%" + searchStr + "%");
    }

    public List<WallpaperEntity> getWallpaperInCollection(String vtbType, String name, String classes, String url, boolean flag) {
        // Returns the row for that exact key only when its collected flag equals flag. An empty
        // list therefore means either that the row is absent or that its flag differs.
        return query(KEY + " and collected=?", vtbType, name, classes, url, flag ? "1" : "0");
    }

    /**
     * The two trailing strings are ignored. Passing false clears the collected flag.
     */
    public void setWallpaperInCollection(WallpaperEntity w, boolean collected, String unused1, String unused2) { mark(w, "collected", collected); }

    public void setWallpaperInBrowseRecords(WallpaperEntity w) { mark(w, "browsed", true); }

    public void setWallpaperInDownLoad(WallpaperEntity w) { mark(w, "downloaded", true); }

    private List<WallpaperEntity> query(String where, String... args) {
        List<WallpaperEntity> list = new ArrayList<>();
        // Relies on column order: columns 0 to 3 are the key strings and 4 is collected; browsed
        // and downloaded are not put into the entity. Ordering by rowid keeps catalog order, with
        // rows that mark adds later coming last.
        try (Cursor c = getReadableDatabase().rawQuery("select * from wallpaper where " + where + " order by rowid", args)) {
            while (c.moveToNext()) list.add(new WallpaperEntity(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getInt(4) == 1));
        }
        return list;
    }

    private void mark(WallpaperEntity w, String column, boolean on) {
        String[] key = {w.getVtbType(), w.getName(), w.getClasses(), w.getUrl()};
        ContentValues v = new ContentValues();
        // A boolean is bound as 1 or 0, which matches query's == 1 test and the "110"-style
        // strings read by the tests.
        v.put(column, on);
        // Inserting first means marking a picture that is not in the catalog still creates its
        // row. For a catalogued picture the insert does nothing, and the update then sets the
        // flag.
        getWritableDatabase().execSQL(ADD, key);
        getWritableDatabase().update("wallpaper", v, KEY, key);
    }
}
