/*
 * Covers the category, station, favourites and recent lists, driven by taps on rows and their
 * buttons. Tab 0 holds recents, tab 1 categories and tab 2 favourites. Stored ids are read back
 * through Prefs as lists of strings. Each expected text list follows texts, in layout order with
 * hidden views left out.
 */
package com.velderex.radiosdehondurasgratis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velderex.radiosdehondurasgratis.activities.MainActivity;
import com.velderex.radiosdehondurasgratis.activities.StationsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import common.Prefs;
import radio.RadioManager;

public class ListsTest extends AppTest {
    /**
     * Clicks one child view of a row, found by id, rather than the row, then idles so the handler
     * has run.
     */
    private static void tap(RecyclerView list, int position, int id) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        idle();
    }

    @Test
    public void aCategoryOpensItsStationsEachWithTheCategoryTitle() {
        MainActivity main = start("stations.json");
        // Row 0 of the categories tab is the News category.
        tap((RecyclerView) page(main, 1), 0, R.id.parent_layout);
        StationsActivity stations = open(StationsActivity.class, shadowOf(main).getNextStartedActivity());
        // The toolbar title, then for each station its like button, name and category.
        assertEquals("[Radio Stations, Like, City News, News, Like, World Report, News]", texts(stations.findViewById(R.id.drawer_layout)).toString());
    }

    @Test
    public void anEmptyCategoryShowsNoStationFound() {
        MainActivity main = start("stations.json");
        // Row 1 is the Talk category, which has no stations.
        tap((RecyclerView) page(main, 1), 1, R.id.parent_layout);
        assertEquals(main.getString(R.string.no_station_found), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // Started without a category, the station list shows the toast and no rows.
        ShadowToast.reset();
        StationsActivity stations = open(StationsActivity.class, new Intent(main, StationsActivity.class));
        assertEquals(main.getString(R.string.no_station_found), ShadowToast.getTextOfLatestToast());
        // The adapter has no rows, not just hidden ones.
        assertEquals(0, ((RecyclerView) stations.findViewById(R.id.list_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void aLikedStationIsListedInFavouritesUntilUnliked() {
        MainActivity main = start("stations.json");
        // Row 2 is Music; row 1 of its station list is Off Air FM, stored under id 4.
        tap((RecyclerView) page(main, 1), 2, R.id.parent_layout);
        StationsActivity stations = open(StationsActivity.class, shadowOf(main).getNextStartedActivity());
        tap(stations.findViewById(R.id.list_recycler_view), 1, R.id.like_button);
        assertEquals("[4]", Prefs.get("favorite_radio_stations").toString());
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(2);
        idle();
        // Favourites now lists only the liked station.
        assertEquals("[Liked, Off Air FM, Music]", texts(page(main, 2)).toString());
        // Unliked, the favourites fall back to the first category.
        tap((RecyclerView) page(main, 2), 0, R.id.like_button);
        idle();
        assertEquals("[]", Prefs.get("favorite_radio_stations").toString());
        // With no favourites, the tab shows the first category's stations: City News and World
        // Report.
        assertEquals("[Like, City News, News, Like, World Report, News]", texts(page(main, 2)).toString());
    }

    @Test
    public void favouritesAndRecentsDropUnknownIds() {
        // Prefs is initialised before writing because the app has not started yet.
        Prefs.init(app());
        // Ids 99 and 98 are not in the list, so they are dropped from the screens and from
        // storage, leaving 3 and 1.
        Prefs.put("favorite_radio_stations", Arrays.asList("99", "3"));
        Prefs.put("recent_radio_stations", Arrays.asList("98", "1"));
        MainActivity main = start("stations.json");
        assertEquals("[Like, City News, News]", texts(page(main, 0)).toString());
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(2);
        idle();
        assertEquals("[Liked, Hit Radio, Music]", texts(page(main, 2)).toString());
        assertEquals("[3]", Prefs.get("favorite_radio_stations").toString());
        assertEquals("[1]", Prefs.get("recent_radio_stations").toString());
    }

    @Test
    public void aRecentTapMovesTheStationToTheFrontAndPlaysIt() {
        Prefs.init(app());
        // Stored with 1 first, so the recents list starts in this order.
        Prefs.put("recent_radio_stations", Arrays.asList("1", "2", "3"));
        MainActivity main = start("stations.json");
        tap((RecyclerView) page(main, 0), 2, R.id.cont_main_layout);
        // Tapping row 2 (id 3) moves it to the front: [1, 2, 3] becomes [3, 1, 2].
        assertEquals("[3, 1, 2]", Prefs.get("recent_radio_stations").toString());
        assertEquals("Hit Radio", RadioManager.instance.getCurrentStation().getName());
    }
}
