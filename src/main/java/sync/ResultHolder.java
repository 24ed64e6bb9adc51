package sync;

import pending.PendingItem;
import persistence.DbHelper;

/**
 * Keeps each item's outcome in the pending table, so a rescheduled item is tried again with its
 * attempt number.
 */
public final class ResultHolder implements ResultCallback {
    private final DbHelper dbHelper;

    public ResultHolder(DbHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    @Override
    public void schedule(PendingItem item, int attempt, boolean sent) {
        dbHelper.getWritableDatabase().execSQL("INSERT OR REPLACE INTO pending (name, attempt, sent) VALUES (?, ?, ?)",
                new Object[]{item.name, attempt, sent ? 1 : 0});
    }
}
