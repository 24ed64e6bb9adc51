/*
 * A category as Gson fills it from the station JSON. Field names must match the JSON keys. letter
 * and bg are Boolean objects, so they stay null when a key is absent.
 */
package models;

import java.util.ArrayList;

public final class Category {
    private String category_name;
    private Boolean letter;
    private Boolean bg;
    private String bg_name;
    private ArrayList<Station> stations;

    public String getCategory_name() {
        return category_name;
    }

    public Boolean getLetter() {
        return letter;
    }

    public Boolean getBg() {
        return bg;
    }

    public String getBg_name() {
        return bg_name;
    }

    public ArrayList<Station> getStations() {
        return stations;
    }
}
