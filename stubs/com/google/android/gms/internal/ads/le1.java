// Stand-in for the Google Mobile Ads SDK's obfuscated internal class le1: writes of ad signal rows to the SQLite database.
package com.google.android.gms.internal.ads;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public class le1 {
    /** Stores the two flags in the database's "flags" table. */
    public static void x(SQLiteDatabase db, boolean first, boolean second) {
        ContentValues row = new ContentValues();
        row.put("first", first);
        row.put("second", second);
        db.insert("flags", null, row);
    }

    /** Stores one serialized signal under its row id in the "signals" table. */
    public static void w(SQLiteDatabase db, long rowId, byte[] bytes) {
        ContentValues row = new ContentValues();
        row.put("id", rowId);
        row.put("value", bytes);
        db.insert("signals", null, row);
    }
}
