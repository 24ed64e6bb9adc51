package app.station.list;

import android.view.View;

import callback.StationSelectionCallback;
import f8.t0_2;
import f8.u_2;
import model.Station;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Moves the clicked station to the front of the recent list, stores it, then hands the station to
 * the adapter's listener.
 */
public final class RecentStationClickListener implements View.OnClickListener {
    public final RecentStationAdapter adapter;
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
        // The id is moved to the end and the whole list reversed, so the clicked id comes first.
        // Example: [3,7,5], click 7, gives [3,5,7], then [7,5,3].
        String valueOf = String.valueOf(station.getId());
        ArrayList arrayList = this.recentList;
        arrayList.remove(valueOf);
        arrayList.add(String.valueOf(station.getId()));
        Collections.reverse(arrayList);
        u_2.E("recent_radio_stations", arrayList);
        StationSelectionCallback callback = recentStationAdapter.listener;
        t0_2.p(callback);
        callback.onStationSelected(station);
    }
}
