/*
 * Drives the app's ad handling end to end: banner logging, the tap counter that shows an
 * interstitial, pausing and resuming playback around a full-screen ad, and the splash listener
 * opening MainActivity. The ads SDK classes on the test classpath answer every load with a no-fill
 * error posted to the main looper. A loaded interstitial therefore reaches the app only when a
 * test passes one to SplashInterstitialListener.onAdLoaded. AppTest.startHost resets AdManager's
 * counter and interstitial before each test, so the tap counts start from zero.
 */
package com.velderex.radiosdehondurasgratis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.e_2;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.velderex.radiosdehondurasgratis.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import ads.AdManager;
import ads.FullScreenAdListener;
import ads.SplashInterstitialListener;

public class AdsTest extends AppTest {
    /**
     * True if any log under the "Ads" tag equals the message exactly, so a different ad unit id in
     * the text fails the check.
     */
    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.equals(message));
    }

    /**
     * Clicks the first row of tab 0 and idles the main looper so the click's handlers and posts
     * have run before the caller checks state.
     */
    private static void tapRecent(MainActivity main) {
        ((RecyclerView) page(main, 0)).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
    }

    @Test
    public void theBannerLogsItsLoadFailureAndSuccess() {
        MainActivity main = start("stations.json");
        // The failure is already logged, because the banner's loadAd posts a no-fill error that
        // start's idling runs.
        assertTrue(logged("Banner Failed To Load - Ad Unit Id: banner-ad-unit"));
        AdView banner = (AdView) ((ViewGroup) main.findViewById(R.id.adView)).getChildAt(0);
        // No load ever succeeds, so the loaded branch is reached only by calling the listener by
        // hand.
        banner.getAdListener().onAdLoaded();
        assertTrue(logged("Banner Loaded - Ad Unit Id: banner-ad-unit"));
    }

    @Test
    public void theCounterShowsALoadedInterstitialOnTheFourthTap() {
        MainActivity main = start("stations.json");
        InterstitialAd ad = new InterstitialAd();
        // Passing the ad to the listener is how the app gets a loaded interstitial, since
        // InterstitialAd.load always answers no fill.
        new SplashInterstitialListener(false).onAdLoaded(ad);
        for (int tap = 1; tap <= 3; tap++) {
            tapRecent(main);
        }
        // With no callback set after three taps, the ad has not been shown; the fourth tap sets a
        // FullScreenAdListener on it.
        assertNull(ad.getFullScreenContentCallback());
        tapRecent(main);
        assertTrue(ad.getFullScreenContentCallback() instanceof FullScreenAdListener);
    }

    @Test
    public void aFullScreenAdPausesPlaybackAndItsDismissalResumesIt() {
        MainActivity main = start("stations.json");
        tapRecent(main);
        // Playback must be running before the ad, or the pause below would prove nothing.
        waitFor(() -> "PlaybackStatus_PLAYING".equals(service.status));
        InterstitialAd ad = new InterstitialAd();
        new SplashInterstitialListener(false).onAdLoaded(ad);
        // A counter of 3 makes the next tap the fourth, the one that shows the ad.
        AdManager.clickCounter = 3;
        tapRecent(main);
        assertFalse(service.player.getPlayWhenReady());
        assertTrue(AdManager.resumeAfterAd);
        // show only calls onAdShowedFullScreenContent, so the test has to trigger the dismissal
        // itself.
        ad.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        waitFor(() -> "PlaybackStatus_PLAYING".equals(service.status));
        assertFalse(AdManager.resumeAfterAd);
    }

    @Test
    public void theSplashListenerOpensMainActivityOnlyOnceTheSplashIsDone() {
        // No MainActivity is started here, so AdManager is initialised directly with the
        // application.
        AdManager.init(app());
        Activity splash = Robolectric.setupActivity(Activity.class);
        e_2.r = splash;
        e_2.p = false;
        // While e_2.p is false, a failed load must start nothing.
        new SplashInterstitialListener(true).onAdFailedToLoad(null);
        assertNull(shadowOf(splash).getNextStartedActivity());
        e_2.p = true;
        InterstitialAd ad = new InterstitialAd();
        // Once e_2.p is true, a loaded ad opens MainActivity, finishes the splash and is kept as
        // AdManager.interstitial.
        new SplashInterstitialListener(true).onAdLoaded(ad);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(ad, AdManager.interstitial);
    }
}
