/*
 * Opens pending.db at version 1 and creates a pending table keyed by name, with an attempt count
 * and a 0 or 1 sent flag.
 */
package persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of pending items.
 */
public final class DbHelper extends SQLiteOpenHelper {
    public DbHelper(Context context) {
        super(context, "pending.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The name primary key is what lets INSERT OR REPLACE overwrite an item's earlier row
        // instead of adding a second one.
        db.execSQL("CREATE TABLE pending (name TEXT PRIMARY KEY, attempt INTEGER NOT NULL, sent INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
