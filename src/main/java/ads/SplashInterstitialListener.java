/*
 * Handles the result of loading an interstitial ad: success stores it in AdManager.interstitial
 * and failure clears it. When navigateOnLoad is true, either outcome sets
 * com.bumptech.glide.e_2.q. If e_2.p is already true, it then starts MainActivity from the
 * activity held in e_2.r and finishes that activity. With navigateOnLoad false, the callback only
 * stores or clears the ad.
 */
package ads;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.velderex.radiosdehondurasgratis.activities.MainActivity;

import f8.t0_2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import config.AdUnits;

public final class SplashInterstitialListener extends InterstitialAdLoadCallback {
    /**
     * When false, neither callback touches e_2 or starts any activity.
     */
    public final boolean navigateOnLoad;

    public SplashInterstitialListener(boolean z) {
        this.navigateOnLoad = z;
    }

    // Load failed: drop the interstitial and let the splash screen continue if it is waiting.
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // Clearing on failure leaves AdManager.interstitial null, so code that reads it sees no ad
        // rather than an earlier one.
        AdManager.interstitial = null;
        if (this.navigateOnLoad) {
            // q is set before p is checked, so it is recorded even when p is false and no
            // navigation happens here.
            com.bumptech.glide.e_2.q = true;
            if (com.bumptech.glide.e_2.p) {
                Activity splashActivity = com.bumptech.glide.e_2.r;
                // With e_2.r null, t0_2.d0 is called with the name, and then throw null raises a
                // NullPointerException, which ends the callback.
                if (splashActivity == null) {
                    t0_2.d0("splashActivity");
                    throw null;
                }
                Activity activity = com.bumptech.glide.e_2.r;
                if (activity == null) {
                    t0_2.d0("splashActivity");
                    throw null;
                }
                // The Intent uses e_2.r as its context and is started from that same activity,
                // which is then finished so MainActivity takes its place.
                splashActivity.startActivity(new Intent(activity, MainActivity.class));
                Activity activity2 = com.bumptech.glide.e_2.r;
                if (activity2 == null) {
                    t0_2.d0("splashActivity");
                    throw null;
                }
                activity2.finish();
            }
        }
    }

    // Load succeeded: keep the interstitial and let the splash screen continue if it is waiting.
    @Override
    public final void onAdLoaded(InterstitialAd loadedInterstitial) {
        AdUnits adUnits = AdManager.adUnits;
        t0_2.p(adUnits);
        Log.w("Ads", "Interstitial Loaded - Ad Unit Id: " + adUnits.getInterstitialId());
        // The ad is stored before the navigation branch, so it is already in
        // AdManager.interstitial when MainActivity starts.
        AdManager.interstitial = loadedInterstitial;
        // This follows the same sequence as the failure path, so whether navigation happens does
        // not depend on the outcome of the load.
        if (this.navigateOnLoad) {
            com.bumptech.glide.e_2.q = true;
            if (com.bumptech.glide.e_2.p) {
                Activity splashActivity = com.bumptech.glide.e_2.r;
                if (splashActivity == null) {
                    t0_2.d0("splashActivity");
                    throw null;
                }
                Activity activity = com.bumptech.glide.e_2.r;
                if (activity == null) {
                    t0_2.d0("splashActivity");
                    throw null;
                }
                splashActivity.startActivity(new Intent(activity, MainActivity.class));
                Activity activity2 = com.bumptech.glide.e_2.r;
                if (activity2 == null) {
                    t0_2.d0("splashActivity");
                    throw null;
                }
                activity2.finish();
            }
        }
    }
}
