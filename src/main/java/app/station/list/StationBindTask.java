/*
 * Runs deferred work whose three object slots are typed by mode. In mode 0 they are a one-element
 * Station array, the StationsAdapter and a StationViewHolder, and in any other mode a SyncJob, a
 * PendingItem and a Runnable. The station path fills the row's title, thumbnail, category name,
 * click listener and like button, or removes the row when the array holds null. The sync path runs
 * a DbOperation on the job's database, then either sends the item or, when offline or on
 * SyncException, schedules it one position later, and it runs the supplied Runnable last.
 */
package app.station.list;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.like.LikeButton;

import common.Prefs;

import models.Station;

import listener.StationItemClickListener;

import java.util.ArrayList;
import java.util.Objects;

import operations.DbOperation;
import pending.PendingItem;
import sync.ResultCallback;
import sync.ResultHolder;
import sync.SyncJob;
import persistence.DbHelper;
import persistence.DbSession;
import db.DbSource;
import db.SyncException;
import policies.RetryPolicy;

/**
 * Mode 0 binds a favourite station row; any other mode runs a pending item
 * of a sync job, rescheduling it when there is no network.
 */
public final class StationBindTask implements Runnable {
    public final int mode;
    public final Object source;
    public final Object target;
    public final int position;
    public final Object extra;

    @Override
    public void run() {
        int modeValue = this.mode;
        int positionValue = this.position;
        Object extraValue = this.extra;
        Object targetValue = this.target;
        Object sourceValue = this.source;
        switch (modeValue) {
            case 0:
                Station[] stations = (Station[]) sourceValue;
                StationsAdapter adapter = (StationsAdapter) targetValue;
                StationViewHolder holder = (StationViewHolder) extraValue;
                Station station = stations[0];
                // A null station comes from StationsAdapter finding no station for a stored id, so
                // the row's removal is notified and the whole list rebound.
                if (station == null) {
                    adapter.notifyItemRemoved(positionValue);
                    adapter.notifyDataSetChanged();
                } else {
                    String name = station.getName();
                    holder.channelTitle.setText(name);
                    Station stationForThumbnail = stations[0];
                    String thumbnailUrl = stationForThumbnail.getThumbnail_url();
                    Activity activity = adapter.activity;
                    com.bumptech.glide.e_2.E(thumbnailUrl, holder.thumbnail, activity);
                    Station stationForCategory = stations[0];
                    String categoryName = stationForCategory.getCategory().getCategory_name();
                    holder.categoryName.setText(categoryName);
                    Station stationForClick = stations[0];
                    StationItemClickListener clickListener = new StationItemClickListener(stationForClick, 1, adapter);
                    holder.container.setOnClickListener(clickListener);
                    ArrayList list = Prefs.get("favorite_radio_stations");
                    Station stationForLike = stations[0];
                    // Like state is membership of the decimal id string in the favourites, e.g. id
                    // 42 matches "42".
                    Boolean isLiked = Boolean.valueOf(list.contains(String.valueOf(stationForLike.getId())));
                    LikeButton likeButton = holder.likeButton;
                    likeButton.setLiked(isLiked);
                    // The toggle listener gets the same position, so a later like or unlike
                    // notifies the adapter about this row.
                    likeButton.setOnLikeListener(new FavoriteToggleListener(stationForClick, adapter, positionValue));
                }
                return;
            default:
                SyncJob job = (SyncJob) sourceValue;
                PendingItem item = (PendingItem) targetValue;
                Runnable runnable = (Runnable) extraValue;
                ResultHolder resultHolder = job.resultHolder;
                DbSource dbSource = job.dbSource;
                try {
                    DbHelper dbHelper = job.dbHelper;
                    // A null helper throws NullPointerException, which the SyncException handler
                    // does not catch, though the finally block still runs the Runnable.
                    Objects.requireNonNull(dbHelper);
                    DbOperation operation = new DbOperation(2, dbHelper);
                    ((DbSession) dbSource).runOperation(operation);
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) job.context.getSystemService("connectivity")).getActiveNetworkInfo();
                    // Boolean.valueOf returns the shared TRUE or FALSE instance, so the identity
                    // comparison below matches value equality.
                    Boolean isConnected = (Boolean) Boolean.valueOf(activeNetworkInfo != null && activeNetworkInfo.isConnected());
                    if (isConnected == Boolean.FALSE) {
                        DbSession session = (DbSession) dbSource;
                        SQLiteDatabase database = session.getDatabase();
                        session.runWithRetry(new DbOperation(7, database), new RetryPolicy(6));
                        // Offline items are rescheduled one position later with the flag false,
                        // e.g. position 3 becomes 4.
                        int nextPosition = positionValue + 1;
                        try {
                            ((ResultCallback) resultHolder).schedule(item, nextPosition, false);
                            database.setTransactionSuccessful();
                        } finally {
                            // endTransaction in finally closes the transaction either way, and if
                            // schedule throws, setTransactionSuccessful is skipped so SQLite rolls
                            // the work back.
                            database.endTransaction();
                        }
                    } else {
                        job.sendItem(item, positionValue);
                    }
                } catch (SyncException exception) {
                    ((ResultCallback) resultHolder).schedule(item, positionValue + 1, false);
                } finally {
                    // Runs on every exit from the try, including after a SyncException or any
                    // other exception.
                    runnable.run();
                }
                return;
        }
    }

    /**
     * Mode is the last argument, though it is the first field.
     */
    public StationBindTask(Object source, Object target, int position, Object extra, int mode) {
        this.mode = mode;
        this.source = source;
        this.target = target;
        this.position = position;
        this.extra = extra;
    }
}
