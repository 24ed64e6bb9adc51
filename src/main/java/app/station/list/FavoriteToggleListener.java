/*
 * Keeps the "favorite_radio_stations" preference in step with a station row's like button. A like
 * appends the station id as a decimal string and an unlike removes it. Each change writes the list
 * back with Prefs.put and then notifies the adapter about the row's position and the whole data
 * set.
 */
package app.station.list;

import com.like.LikeButton;

import common.Prefs;

import likes.LikeListener;

import models.Station;

import java.util.ArrayList;

public final class FavoriteToggleListener implements LikeListener {
    public final Station station;
    public final StationsAdapter adapter;
    public final int position;

    @Override
    public void onUnliked(LikeButton likeButton) {
        ArrayList list = Prefs.get("favorite_radio_stations");
        Station station = this.station;
        // remove(Object) drops only the first equal string, e.g. "42" for id 42, and leaves the
        // list unchanged when that string is absent.
        list.remove(String.valueOf(station.getId()));
        Prefs.put("favorite_radio_stations", list);
        StationsAdapter adapter = this.adapter;
        adapter.notifyItemRemoved(this.position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLiked(LikeButton likeButton) {
        ArrayList list = Prefs.get("favorite_radio_stations");
        Station station = this.station;
        list.add(String.valueOf(station.getId()));
        Prefs.put("favorite_radio_stations", list);
        StationsAdapter adapter = this.adapter;
        adapter.notifyItemRemoved(this.position);
        adapter.notifyDataSetChanged();
    }

    public FavoriteToggleListener(Station station, StationsAdapter adapter, int position) {
        this.station = station;
        this.adapter = adapter;
        this.position = position;
    }
}
