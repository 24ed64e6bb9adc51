/*
 * Keeps the stored favourite station ids in step with a like button. Each toggle reads the list
 * under "favorite_radio_stations", adds or removes the station's id as a decimal string, and
 * writes the whole list back. StationListAdapter builds this listener with mode 0 and
 * BindRecentRunnable with mode 1. Both branches change the list in the same way; the default
 * branch first passes the station through t0_2.p.
 */
package app.station.list;

import com.like.LikeButton;

import f8.t0_2;
import common.Prefs;
import likes.LikeListener;
import models.Station;

import java.util.ArrayList;

public final class FavoriteLikeListener implements LikeListener {
    /**
     * Only 0 selects the first branch; any other value takes the default branch.
     */
    public final int mode;
    public final Station station;

    public FavoriteLikeListener(Station station, int mode) {
        this.mode = mode;
        this.station = station;
    }

    // Unliked: drop the station from the stored favorites.
    @Override
    public final void onUnliked(LikeButton likeButton) {
        switch (this.mode) {
            case 0:
                t0_2.u("likeButton", likeButton);
                ArrayList favorites = Prefs.get("favorite_radio_stations");
                Station station = this.station;
                // remove(Object) drops only the first equal string. If the id is absent, nothing
                // changes, but the list is still written back.
                favorites.remove(String.valueOf(station.getId()));
                Prefs.put("favorite_radio_stations", favorites);
                return;
            default:
                t0_2.u("likeButton", likeButton);
                ArrayList storedFavorites = Prefs.get("favorite_radio_stations");
                Station checkedStation = this.station;
                t0_2.p(checkedStation);
                storedFavorites.remove(String.valueOf(checkedStation.getId()));
                Prefs.put("favorite_radio_stations", storedFavorites);
                return;
        }
    }

    // Liked: add the station to the stored favorites.
    @Override
    public final void onLiked(LikeButton likeButton) {
        switch (this.mode) {
            case 0:
                t0_2.u("likeButton", likeButton);
                ArrayList favorites = Prefs.get("favorite_radio_stations");
                Station station = this.station;
                // add appends even when the id is already present; each onUnliked call removes a
                // single copy.
                favorites.add(String.valueOf(station.getId()));
                Prefs.put("favorite_radio_stations", favorites);
                return;
            default:
                t0_2.u("likeButton", likeButton);
                ArrayList storedFavorites = Prefs.get("favorite_radio_stations");
                Station checkedStation = this.station;
                t0_2.p(checkedStation);
                storedFavorites.add(String.valueOf(checkedStation.getId()));
                Prefs.put("favorite_radio_stations", storedFavorites);
                return;
        }
    }
}
