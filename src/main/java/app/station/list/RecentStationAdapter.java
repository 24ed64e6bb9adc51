package app.station.list;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velderex.radiosdehondurasgratis.R;

import callback.StationSelectionCallback;
import global.GlobalObject;
import f8.t0_2;
import common.Prefs;
import models.Category;
import models.Station;

import java.util.ArrayList;

public final class RecentStationAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public StationSelectionCallback listener;

    public RecentStationAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList;
        if (Prefs.get("recent_radio_stations").size() == 0) {
            // Without any recents, the last category's stations are shown instead.
            GlobalObject dataManager = GlobalObject.instance;
            // The last category is taken at index size() - 1, so an empty category list throws
            // IndexOutOfBoundsException.
            arrayList = ((Category) dataManager.radioData.getCategories().get(dataManager.radioData.getCategories().size() - 1)).getStations();
        } else {
            arrayList = Prefs.get("recent_radio_stations");
        }
        return arrayList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecentViewHolder recentViewHolder = (RecentViewHolder) holder;
        // getItemCount() and onBindViewHolder() must build the same fallback: with no stored recents, the last category's
        // station ids are appended in order, so position indexes the entries getItemCount() counted. onBindViewHolder does
        // not store this list; a later click through RecentStationClickListener does.
        ArrayList recentIds = Prefs.get("recent_radio_stations");
        int size = recentIds.size();
        GlobalObject dataManager = GlobalObject.instance;
        if (size == 0) {
            for (Station categoryStation : ((Category) dataManager.radioData.getCategories().get(dataManager.radioData.getCategories().size() - 1)).getStations()) {
                recentIds.add(String.valueOf(categoryStation.getId()));
            }
        }
        // new Handler() uses this thread's Looper, so the row is filled on a later turn of the
        // same loop, not inside this call.
        Handler handler = new Handler();
        Station[] modelStation = {null};
        Object obj = recentIds.get(position);
        t0_2.p(obj);
        // Ids are stored as decimal strings; a non-numeric entry throws NumberFormatException.
        int parseInt = Integer.parseInt((String) obj);
        Station station = dataManager.radioData.getStation(parseInt);
        // An unknown id is removed from storage after this layout pass, and its row dropped by
        // BindRecentRunnable.
        if (station == null) {
            handler.post(() -> {
                ArrayList storedRecents = Prefs.get("recent_radio_stations");
                storedRecents.remove(String.valueOf(parseInt));
                Prefs.put("recent_radio_stations", storedRecents);
            });
        }
        modelStation[0] = station;
        handler.post(new BindRecentRunnable(modelStation, this, position, recentViewHolder, recentIds));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        t0_2.u("parent", recyclerView);
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.recent_list_layout, recyclerView, false);
        t0_2.t("itemView", inflate);
        return new RecentViewHolder(inflate);
    }
}
