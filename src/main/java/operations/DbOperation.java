package operations;

import android.database.sqlite.SQLiteDatabase;

import persistence.DbHelper;
import persistence.DbSession;

/**
 * One database step: 2 opens the helper's database for the session, 7 begins a transaction on a
 * database.
 */
public final class DbOperation {
    public final int code;
    public final Object target;

    public DbOperation(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    public void run(DbSession session) {
        if (code == 2) {
            session.database = ((DbHelper) target).getWritableDatabase();
        } else if (code == 7) {
            ((SQLiteDatabase) target).beginTransaction();
        }
    }
}
