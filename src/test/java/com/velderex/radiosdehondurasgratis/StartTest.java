/*
 * Checks how the app starts from different station lists. A normal list gives three tabs with
 * categories shown, a single-category list gives two tabs and opens that category's stations at
 * once, and a list that fails to load shows a toast and starts no screen. The first test also
 * prints the title, tabs and shown rows for a reader.
 */
package com.velderex.radiosdehondurasgratis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velderex.radiosdehondurasgratis.activities.MainActivity;
import com.velderex.radiosdehondurasgratis.activities.SplashActivity;
import com.velderex.radiosdehondurasgratis.activities.StationsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start; run alone, it prints what the main screen shows.
 */
public class StartTest extends AppTest {
    @Test
    public void splashLoadsTheStationListAndOpensTheMainScreenOnCategories() {
        MainActivity main = start("stations.json");
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        ViewPager pager = main.findViewById(R.id.viewPager);
        System.out.println("Title: " + ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        // Each tab's tag is printed, marking the tab the pager shows.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab " + i + ": " + tabs.getTabAt(i).getTag() + (i == pager.getCurrentItem() ? " (shown)" : ""));
        }
        System.out.println("Rows: " + texts(page(main, pager.getCurrentItem())));
        assertEquals(3, tabs.getTabCount());
        // Index 1, the categories tab, is shown first.
        assertEquals(1, pager.getCurrentItem());
        // Each category row lists its texts and station count; Talk has 0 stations.
        assertEquals("[N, News, 2 Stations, T, Talk, 0 Stations, Music, 2 Stations]", texts(page(main, 1)).toString());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void oneCategoryGivesRecentAndFavouritesWithItsStationListOnTop() {
        // The single list has one category.
        MainActivity main = start("single.json");
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(main.getString(R.string.favourite_tab_title), tabs.getTabAt(1).getTag());
        // With one category, MainActivity itself starts its station list.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(StationsActivity.class.getName(), next.getComponent().getClassName());
        // The -1 default makes a missing extra fail the check.
        assertEquals(0, next.getIntExtra("category_id", -1));
    }

    @Test
    public void aStationListThatFailsToLoadShowsTheToastAndStartsNothing() {
        // A path the server does not serve, so the list load fails.
        app().getSharedPreferences("settings", 0).edit().putString("stations_url", base + "/no-such-list.json").commit();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Waits for a toast, since failure gives no started activity to wait on.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(splash.getString(R.string.no_station_found), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
