/*
 * One station parsed from the JSON. Its int id is saved as a string in the recent list and found
 * again through StationsResponse.getStation. Being transient, category is neither read nor written
 * by Gson.
 */
package models;

public final class Station {
    private int id;
    private String name;
    private String thumbnail_url;
    private String stream_url;
    // Set after loading from the category that lists the station.
    private transient Category category;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public String getStream_url() {
        return stream_url;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }
}
