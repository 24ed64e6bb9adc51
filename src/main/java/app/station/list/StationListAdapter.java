/*
 * Shows one category's stations as list rows. onCreateViewHolder inflates item_station_layout into
 * a StationViewHolder2, and onBindViewHolder fills it from the station at that position. Every row
 * gets the same category title, a click listener and a FavoriteLikeListener in mode 0. The liked
 * state is read from the stored favourite ids on each bind, so a rebound row reflects the latest
 * stored list.
 */
package app.station.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velderex.radiosdehondurasgratis.R;
import com.like.LikeButton;

import callback.StationSelectionCallback;
import f8.t0_2;
import common.Prefs;
import listener.StationItemClickListener;
import models.Station;

import java.util.ArrayList;
import java.util.List;

public final class StationListAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final String categoryTitle;
    /**
     * Public and assigned outside the constructor.
     */
    public StationSelectionCallback listener;
    public final List stations;

    /**
     * The list is held, not copied, so later changes to it change the count getItemCount() returns.
     */
    public StationListAdapter(String str, ArrayList arrayList, Activity activity) {
        t0_2.u("activity", activity);
        this.categoryTitle = str;
        this.stations = arrayList;
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return this.stations.size();
    }

    /**
     * Each position becomes its own view type, so RecyclerView reuses a recycled holder only at
     * the position it was created for. onCreateViewHolder ignores the type and always inflates the
     * same layout.
     */
    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StationViewHolder2 stationViewHolder2 = (StationViewHolder2) holder;
        Station station = (Station) this.stations.get(position);
        stationViewHolder2.categoryLabel.setText(this.categoryTitle);
        stationViewHolder2.title.setText(station.getName());
        String thumbnail_url = station.getThumbnail_url();
        t0_2.t("name", thumbnail_url);
        Activity activity = this.activity;
        com.bumptech.glide.e_2.E(thumbnail_url, stationViewHolder2.icon, activity);
        stationViewHolder2.itemLayout.setOnClickListener(new StationItemClickListener(station, 2, this));
        // Favourites are stored as decimal strings, so the id is converted before the lookup; a
        // missing id leaves the button unliked.
        Boolean liked = Boolean.valueOf(Prefs.get("favorite_radio_stations").contains(String.valueOf(station.getId())));
        LikeButton likeButton = stationViewHolder2.likeButton;
        likeButton.setLiked(liked);
        // A new listener on each bind replaces the previous one, so a recycled row always acts on
        // the station it currently shows.
        likeButton.setOnLikeListener(new FavoriteLikeListener(station, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        t0_2.u("parent", recyclerView);
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_station_layout, recyclerView, false);
        t0_2.t("itemView", inflate);
        return new StationViewHolder2(inflate);
    }
}
