package com.sellerex.BabyName;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The bundled names database: one table "names" (id, name, gender 0 boy or 1 girl, favourite 0 or 1).
 * SplashActivity copies it from the assets once; the home screen reads its lists and marks favourites.
 */
public class babyNameSqlLiteDbHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "babynames.db";
    // The asset's user_version, so that opening the copy creates and upgrades nothing.
    private static final int DATABASE_VERSION = 1;
    private final Context context;

    public babyNameSqlLiteDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /** Copies the asset byte for byte to the app's database path, replacing what is there. */
    public void CopyDataBaseFromAsset() throws IOException {
        File database = context.getDatabasePath(DATABASE_NAME);
        database.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DATABASE_NAME);
             OutputStream out = new FileOutputStream(database)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        }
    }

    /** The names of one gender, 0 boys and 1 girls, in alphabetical order. */
    public List<SortModel> getNames(int gender) {
        return getList("gender = ?", gender);
    }

    public List<SortModel> getFavourites() {
        return getList("favourite = ?", 1);
    }

    public void setFavourite(int id, boolean favourite) {
        ContentValues values = new ContentValues();
        values.put("favourite", favourite ? 1 : 0);
        getWritableDatabase().update("names", values, "id = ?", new String[]{String.valueOf(id)});
    }

    private List<SortModel> getList(String selection, int value) {
        List<SortModel> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("names", new String[]{"id", "name", "favourite"},
                selection, new String[]{String.valueOf(value)}, null, null, "name")) {
            while (cursor.moveToNext()) {
                list.add(new SortModel(cursor.getInt(0), cursor.getString(1), cursor.getInt(2) == 1));
            }
        }
        return list;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
