/*
 * Covers the main screen's navigation drawer and its back-button exit overlay. Drawer items are
 * run through the menu, as a tap would run them, and each result is read from the intent the
 * screen started or from view visibility. The exit overlay shows the banner when no native ad is
 * queued, and a queued NativeAd in its place otherwise.
 */
package com.velderex.radiosdehondurasgratis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.navigation.NavigationView;
import com.velderex.radiosdehondurasgratis.activities.AboutUsActivity;
import com.velderex.radiosdehondurasgratis.activities.MainActivity;
import com.velderex.radiosdehondurasgratis.activities.StationsActivity;

import org.junit.Test;

import ads.AdManager;

public class MainScreenTest extends AppTest {
    /**
     * performIdentifierAction runs the item's selection handler as a tap on that drawer entry
     * would.
     */
    private static void select(android.app.Activity screen, int id) {
        NavigationView drawer = screen.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    @Test
    public void drawerFavouritesFromTheStationListReturnsToTheFavouritesTab() {
        MainActivity main = start("stations.json");
        select(main, R.id.nav_home);
        // category_id 0 opens the first category's station list.
        StationsActivity stations = open(StationsActivity.class, new Intent(main, StationsActivity.class).putExtra("category_id", 0));
        select(stations, R.id.nav_favorite);
        assertTrue(stations.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(stations).getNextStartedActivity().getComponent().getClassName());
        // Pausing and resuming main, the first controller in started, lets its onResume switch to
        // the tab that was asked for, index 2.
        started.get(0).pause().resume();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void drawerRatesSharesShowsMoreAppsAndAbout() {
        MainActivity main = start("stations.json");
        // The store page URL built from the app's package name, expected from both rate and share.
        String storePage = "https://play.google.com/store/apps/details?id=com.velderex.radiosdehondurasgratis";
        select(main, R.id.rate_app);
        assertEquals(storePage, shadowOf(main).getNextStartedActivity().getDataString());
        select(main, R.id.more_apps);
        assertEquals(main.getString(R.string.more_apps_url), shadowOf(main).getNextStartedActivity().getDataString());
        select(main, R.id.nav_share);
        // The share intent is wrapped in a chooser; the text lives on the inner intent under
        // EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Radio " + storePage, share.getStringExtra(Intent.EXTRA_TEXT));
        select(main, R.id.about_us);
        assertEquals(AboutUsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backShowsTheExitOverlayWithTheBannerUntilCancelAndExitFinishes() {
        MainActivity main = start("stations.json");
        main.onBackPressed();
        View overlay = main.findViewById(R.id.confirmExitLayout);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // With no native ad queued, the native frame stays invisible and the banner stays visible.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.frame_exit_native_ad).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.adView).getVisibility());
        main.findViewById(R.id.btnCancelExit).performClick();
        // Cancel hides the overlay entirely, as GONE.
        assertEquals(View.GONE, overlay.getVisibility());
        main.onBackPressed();
        // Back has to show the overlay again before Exit can be tapped.
        main.findViewById(R.id.btnExit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backWithAQueuedNativeAdShowsItInPlaceOfTheBanner() {
        MainActivity main = start("stations.json");
        // Headline, call to action and star rating are set; the body is left unset.
        NativeAd ad = new NativeAd();
        ad.headline = "Headline";
        ad.callToAction = "Install";
        ad.starRating = 4.5;
        AdManager.nativeAdQueue.add(ad);
        main.onBackPressed();
        ViewGroup frame = main.findViewById(R.id.frame_exit_native_ad);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());
        assertEquals(View.VISIBLE, frame.findViewById(R.id.ad_stars).getVisibility());
        // The unset body is hidden, so texts leaves it out and only the headline and call to
        // action remain.
        assertEquals(View.INVISIBLE, frame.findViewById(R.id.ad_body).getVisibility());
        assertEquals("[Headline, Install]", texts(frame).toString());
    }
}
