package persistence;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;

import db.DbSource;
import db.SyncException;
import operations.DbOperation;
import policies.RetryPolicy;

/**
 * Runs operations on the helper's database, which the first operation opens.
 */
public final class DbSession implements DbSource {
    public SQLiteDatabase database;

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void runOperation(DbOperation operation) {
        operation.run(this);
    }

    // Tries again while the database is locked, up to the policy's number of attempts.
    public void runWithRetry(DbOperation operation, RetryPolicy policy) throws SyncException {
        for (int attempt = 1; ; attempt++) {
            try {
                operation.run(this);
                return;
            } catch (SQLiteDatabaseLockedException e) {
                if (attempt >= policy.maxAttempts) {
                    throw new SyncException(e);
                }
            }
        }
    }
}
