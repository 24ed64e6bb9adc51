package callback;

import models.Station;

/**
 * Told when the user picks a station to play.
 */
public interface StationSelectionCallback {
    void onStationSelected(Station station);
}
