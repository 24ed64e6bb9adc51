/*
 * Runs StationBindTask on the pending item "report" at attempt 2 against a real DbHelper, once
 * offline and once online, then reads the stored row. Offline, the item is stored with attempt 3
 * and sent 0; online, with attempt 2 and sent 1. The Runnable passed in runs in both cases.
 */
package com.velderex.radiosdehondurasgratis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.station.list.StationBindTask;
import pending.PendingItem;
import persistence.DbHelper;
import persistence.DbSession;
import sync.ResultHolder;
import sync.SyncJob;

@RunWith(RobolectricTestRunner.class)
public class StationBindTaskTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final DbHelper helper = new DbHelper(app);
    /**
     * Set by the Runnable passed to the task, showing that it ran.
     */
    private boolean ran;

    @After
    public void close() {
        // Closes the database after each test so the next one opens a fresh helper.
        helper.close();
    }

    // Runs the pending item "report" at attempt 2; gives its stored "attempt/sent".
    private String run(boolean online) {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // A null active network makes the device look offline; online keeps the network
        // Robolectric reports by default.
        shadowOf(connectivity).setActiveNetworkInfo(online ? connectivity.getActiveNetworkInfo() : null);
        SyncJob job = new SyncJob(app, helper, new DbSession(), new ResultHolder(helper));
        new StationBindTask(job, new PendingItem("report"), 2, (Runnable) () -> ran = true, 1).run();
        // Reads the stored row by name from the pending table.
        try (Cursor row = helper.getReadableDatabase().rawQuery("SELECT attempt, sent FROM pending WHERE name = ?", new String[]{"report"})) {
            row.moveToFirst();
            // Gives "attempt/sent", for example "3/0" for an item rescheduled at attempt 3 and not
            // sent.
            return row.getInt(0) + "/" + row.getInt(1);
        }
    }

    @Test
    public void offlineTheItemIsRescheduledWithTheNextAttempt() {
        assertEquals("3/0", run(false));
        assertTrue(ran);
    }

    @Test
    public void onlineTheItemIsSent() {
        assertEquals("2/1", run(true));
        assertTrue(ran);
    }
}
