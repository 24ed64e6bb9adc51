package app.station.list;

import com.like.LikeButton;

import f8.t0_2;
import common.Prefs;
import models.Station;

import java.util.ArrayList;

/**
 * Fills a recent row after RecentStationAdapter.onBindViewHolder has posted it to a Handler; the station is read
 * from the one-element array set before posting.
 */
public final class BindRecentRunnable implements Runnable {
    public final RecentStationAdapter adapter;
    public final RecentViewHolder holder;
    public final ArrayList recentList;
    public final Station[] stations;

    public BindRecentRunnable(Station[] stations, RecentStationAdapter recentStationAdapter, int position, RecentViewHolder recentViewHolder, ArrayList arrayList) {
        this.stations = stations;
        this.adapter = recentStationAdapter;
        // The position is fixed at bind time; run() uses it unchanged when it removes the row.
        this.position = position;
        this.holder = recentViewHolder;
        this.recentList = arrayList;
    }

    @Override
    public final void run() {
        Station[] modelStation = this.stations;
        t0_2.u("$modelStation", modelStation);
        RecentStationAdapter recentStationAdapter = this.adapter;
        t0_2.u("this$0", recentStationAdapter);
        RecentViewHolder recentViewHolder = this.holder;
        t0_2.u("$holder", recentViewHolder);
        Station station = modelStation[0];
        if (station == null) {
            // The stored id no longer resolves to a station: drop the row.
            recentStationAdapter.notifyItemRemoved(this.position);
            recentStationAdapter.notifyDataSetChanged();
            return;
        }
        recentViewHolder.channelTitle.setText(station.getName());
        Station thumbnailStation = modelStation[0];
        t0_2.p(thumbnailStation);
        String thumbnail_url = thumbnailStation.getThumbnail_url();
        t0_2.t("name", thumbnail_url);
        com.bumptech.glide.e_2.E(thumbnail_url, recentViewHolder.thumbnail, recentStationAdapter.activity);
        Station categoryStation = modelStation[0];
        t0_2.p(categoryStation);
        // getCategory() is used without a check, so every station reaching here needs a category.
        recentViewHolder.categoryLabel.setText(categoryStation.getCategory().getCategory_name());
        Station clickedStation = modelStation[0];
        // The listener gets recentList, the same list onBindViewHolder filled, possibly padded with the last
        // category's ids; a click reorders and stores that list.
        recentViewHolder.contentLayout.setOnClickListener(new RecentStationClickListener(this.recentList, clickedStation, recentStationAdapter));
        ArrayList favorites = Prefs.get("favorite_radio_stations");
        Station favoriteStation = modelStation[0];
        t0_2.p(favoriteStation);
        Boolean liked = Boolean.valueOf(favorites.contains(String.valueOf(favoriteStation.getId())));
        LikeButton likeButton = recentViewHolder.likeButton;
        likeButton.setLiked(liked);
        likeButton.setOnLikeListener(new FavoriteLikeListener(clickedStation, 1));
    }

    public final int position;
}
