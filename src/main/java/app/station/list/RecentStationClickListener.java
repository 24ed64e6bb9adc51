/*
 * Handles a tap on a recent-station row. It moves the station's id to the head of the list it was
 * built with, stores that list as "recent_radio_stations", and then passes the station to the
 * adapter's selection callback. Because the list is the one the row was bound with, a fallback
 * list of category ids becomes the stored recents on the first tap.
 */
package app.station.list;

import android.view.View;

import callback.StationSelectionCallback;
import f8.t0_2;
import common.Prefs;
import models.Station;

import java.util.ArrayList;

public final class RecentStationClickListener implements View.OnClickListener {
    public final RecentStationAdapter adapter;
    /**
     * Shared with the row's bind, not copied, so the reordering changes that same list.
     */
    public final ArrayList recentList;
    public final Station station;

    public RecentStationClickListener(ArrayList arrayList, Station station, RecentStationAdapter recentStationAdapter) {
        this.recentList = arrayList;
        this.station = station;
        this.adapter = recentStationAdapter;
    }

    @Override
    public final void onClick(View view) {
        RecentStationAdapter recentStationAdapter = this.adapter;
        t0_2.u("this$0", recentStationAdapter);
        Station station = this.station;
        t0_2.p(station);
        // The id is moved to the front and the others keep their order, newest first.
        // Example: [3,7,5], click 7, gives [7,3,5].
        String valueOf = String.valueOf(station.getId());
        ArrayList arrayList = this.recentList;
        // Removing first keeps a single copy of the id; only the first match is removed.
        arrayList.remove(valueOf);
        arrayList.add(0, String.valueOf(station.getId()));
        Prefs.put("recent_radio_stations", arrayList);
        // The adapter's listener must be set before any tap reaches this point.
        StationSelectionCallback callback = recentStationAdapter.listener;
        t0_2.p(callback);
        callback.onStationSelected(station);
    }
}
