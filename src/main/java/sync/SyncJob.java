package sync;

import android.content.Context;
import android.database.SQLException;

import db.DbSource;
import db.SyncException;
import pending.PendingItem;
import persistence.DbHelper;

/**
 * One run over pending items: the database they are kept in and where their results go.
 */
public final class SyncJob {
    public final Context context;
    public final DbHelper dbHelper;
    public final DbSource dbSource;
    public final ResultHolder resultHolder;

    public SyncJob(Context context, DbHelper dbHelper, DbSource dbSource, ResultHolder resultHolder) {
        this.context = context;
        this.dbHelper = dbHelper;
        this.dbSource = dbSource;
        this.resultHolder = resultHolder;
    }

    // Sends the item: it is recorded as sent at this attempt.
    public void sendItem(PendingItem item, int attempt) throws SyncException {
        try {
            resultHolder.schedule(item, attempt, true);
        } catch (SQLException e) {
            throw new SyncException(e);
        }
    }
}
