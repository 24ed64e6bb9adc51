package app.station.list;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velderex.radiosdehondurasgratis.R;

import common.Prefs;

import global.GlobalObject;

import models.Category;
import models.Station;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Mode 0 lists the favourite stations (falling back to the first category),
 * mode 1 lists the station categories held in {@link #items}.
 */
public final class StationsAdapter extends RecyclerView.Adapter {
    /**
     * Mode 0 is set by the single-argument constructor and mode 1 by the list constructor. Items
     * is read only in mode 1.
     */
    public final int mode;
    public final Activity activity;
    public Object items;

    @Override
    public int getItemCount() {
        switch (this.mode) {
            case 0:
                // With no favourites, the count falls back to the first category's stations. onBindViewHolder
                // fills the same fallback so positions index the same list, and this needs at
                // least one category, since get(0) throws on an empty one.
                return (Prefs.get("favorite_radio_stations").size() == 0
                        ? GlobalObject.instance.radioData.getCategories().get(0).getStations()
                        : Prefs.get("favorite_radio_stations")).size();
            default:
                return ((List) this.items).size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                StationViewHolder stationHolder = (StationViewHolder) holder;
                ArrayList favoriteRadioStations = Prefs.get("favorite_radio_stations");
                // These are the same stations getItemCount() counts when there are no favourites, converted
                // to id strings in the same order.
                if (favoriteRadioStations.size() == 0) {
                    for (Station station : GlobalObject.instance.radioData.getCategories().get(0).getStations()) {
                        favoriteRadioStations.add(String.valueOf(station.getId()));
                    }
                }
                Station[] stations = new Station[]{null};
                Handler handler = new Handler();
                Object favoriteId = favoriteRadioStations.get(position);
                // Entries must be decimal id strings. Anything else throws NumberFormatException.
                int stationId = Integer.parseInt((String) favoriteId);
                Station station = GlobalObject.instance.radioData.getStation(stationId);
                if (station == null) {
                    handler.post(() -> {
                        // Drop favourites whose station no longer exists
                        ArrayList updated = Prefs.get("favorite_radio_stations");
                        updated.remove(String.valueOf(stationId));
                        Prefs.put("favorite_radio_stations", updated);
                    });
                }
                stations[0] = station;
                // Binding is posted through a Handler on the calling thread's looper, so it runs
                // after onBindViewHolder returns. The array carries the station, null included, into the task.
                handler.post(new StationBindTask(stations, this, position, stationHolder, 0));
                return;
            default:
                CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
                Category category = (Category) ((List) this.items).get(position);
                String categoryNameValue = category.getCategory_name();
                TextView nameWord = categoryHolder.nameWord;
                if (categoryNameValue != null) {
                    Boolean letter = category.getLetter();
                    // getLetter and getBg are unboxed, so a null value throws
                    // NullPointerException. An empty name throws at charAt(0).
                    if (letter) {
                        nameWord.setText(String.valueOf(category.getCategory_name().charAt(0)));
                    }
                }
                Boolean bg = category.getBg();
                boolean hasBackground = bg.booleanValue();
                Activity activity = this.activity;
                if (hasBackground) {
                    String bgName = category.getBg_name();
                    String name = bgName;
                    com.bumptech.glide.e_2.E(name, nameWord, activity);
                } else {
                    // A new random opaque colour is picked on every bind, so rebinding the same
                    // row can change its colour. Each channel is 0 to 255.
                    Random random = new Random();
                    nameWord.setBackgroundColor(Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256)));
                }
                String categoryTitle = category.getCategory_name();
                TextView categoryName = categoryHolder.categoryName;
                categoryName.setText(categoryTitle);
                // For example, 12 stations gives "12 " followed by the stations_card_text string.
                String stationCountText = category.getStations().size() + " " + activity.getString(R.string.stations_card_text);
                TextView stationCount = categoryHolder.stationCount;
                stationCount.setText(stationCountText);
                CategoryClickListener clickListener = new CategoryClickListener(category, this, position);
                categoryHolder.parentLayout.setOnClickListener(clickListener);
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0: {
                Context context = parent.getContext();
                LayoutInflater inflater = LayoutInflater.from(context);
                View itemView = inflater.inflate(R.layout.recent_list_layout, parent, false);
                return new StationViewHolder(itemView);
            }
            default: {
                Context context = parent.getContext();
                LayoutInflater inflater = LayoutInflater.from(context);
                View itemView = inflater.inflate(R.layout.item_category_layout, parent, false);
                return new CategoryViewHolder(itemView);
            }
        }
    }

    public StationsAdapter(FragmentActivity activity) {
        super();
        this.mode = 0;
        this.activity = activity;
    }

    public StationsAdapter(FragmentActivity activity, ArrayList items) {
        super();
        this.mode = 1;
        this.activity = activity;
        this.items = items;
    }

    // The category list uses the position as view type; the station list has a single type
    @Override
    public int getItemViewType(int position) {
        switch (this.mode) {
            case 1:
                return position;
            default:
                return 0;
        }
    }
}
