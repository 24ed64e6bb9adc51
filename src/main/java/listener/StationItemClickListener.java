package listener;

import android.view.View;

import app.station.list.StationListAdapter;
import app.station.list.StationsAdapter;
import callback.StationSelectionCallback;
import common.Prefs;
import models.Station;

import java.util.ArrayList;

/**
 * A station row's tap: puts the station at the front of the recent list and hands it on to be
 * played. Mode 1 is a StationsAdapter row, whose activity is the callback; mode 2 a
 * StationListAdapter row, which holds its callback.
 */
public final class StationItemClickListener implements View.OnClickListener {
    public final Station station;
    public final int mode;
    public final Object adapter;

    public StationItemClickListener(Station station, int mode, Object adapter) {
        this.station = station;
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        String id = String.valueOf(station.getId());
        ArrayList<String> recent = Prefs.get("recent_radio_stations");
        recent.remove(id);
        recent.add(0, id);
        Prefs.put("recent_radio_stations", recent);
        StationSelectionCallback callback = mode == 1
                ? (StationSelectionCallback) ((StationsAdapter) adapter).activity
                : ((StationListAdapter) adapter).listener;
        callback.onStationSelected(station);
    }
}
