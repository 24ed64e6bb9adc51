package global;

import models.StationsResponse;

/**
 * The station list loaded at start, and the tab the main screen is to open on next.
 */
public final class GlobalObject {
    public static final GlobalObject instance = new GlobalObject();

    public StationsResponse radioData;
    public boolean isFavouritesFragmentOpen;
    public boolean isRecentFragmentOpen;

    public void updateFavouritesFragmentOpen(boolean open) {
        isFavouritesFragmentOpen = open;
    }
}
