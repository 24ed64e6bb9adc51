package models;

import java.util.ArrayList;

/**
 * The station list as the server sends it: categories, each with its stations.
 */
public final class StationsResponse {
    private ArrayList<Category> categories;

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public Station getStation(int id) {
        for (Category category : categories) {
            for (Station station : category.getStations()) {
                if (station.getId() == id) {
                    return station;
                }
            }
        }
        return null;
    }
}
