/*
 * Logs lifecycle events for one AdMob ad, either native or banner, chosen by the type code passed
 * to the constructor. Each callback reads the shared AdManager.adUnits at the moment the event
 * fires, passes it to t0_2.p, and writes a warning under the tag "Ads" with the matching unit ID.
 * None of the callbacks here assigns any field.
 */
package ads;

import android.util.Log;

import f8.t0_2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import config.AdUnits;

/**
 * An instance stays tied to one format for its whole life, because adType is final and is set only
 * in the constructor.
 */
public final class AdEventListener extends AdListener {
    // 0 = native ad, anything else = banner ad
    public final int adType;

    /**
     * Any value other than 0 selects banner logging, so 1 and -1 both log as Banner.
     */
    public AdEventListener(int i) {
        this.adType = i;
    }

    @Override
    public final void onAdLoaded() {
        // The unit ID is looked up when the event fires, not captured at construction, so it
        // reflects whatever AdManager.adUnits holds at that moment.
        int i = this.adType;
        if (i != 0) {
            AdUnits adUnits = AdManager.adUnits;
            t0_2.p(adUnits);
            Log.w("Ads", "Banner Loaded - Ad Unit Id: " + adUnits.getBannerId());
        } else if (i == 0) {
            AdUnits adUnits2 = AdManager.adUnits;
            t0_2.p(adUnits2);
            Log.w("Ads", "Native Loaded - Ad Unit Id: " + adUnits2.getNativeId());
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // The adError argument is not logged, so only the unit ID identifies which load failed.
        int i = this.adType;
        if (i != 0) {
            AdUnits adUnits = AdManager.adUnits;
            t0_2.p(adUnits);
            Log.w("Ads", "Banner Failed To Load - Ad Unit Id: " + adUnits.getBannerId());
        } else if (i == 0) {
            AdUnits adUnits2 = AdManager.adUnits;
            t0_2.p(adUnits2);
            Log.w("Ads", "Native Failed To Load - Ad Unit Id: " + adUnits2.getNativeId());
        }
    }

    @Override
    public final void onAdOpened() {
        int i = this.adType;
        if (i != 0) {
            AdUnits adUnits = AdManager.adUnits;
            t0_2.p(adUnits);
            Log.w("Ads", "Banner Opened - Ad Unit Id: " + adUnits.getBannerId());
        } else if (i == 0) {
            AdUnits adUnits2 = AdManager.adUnits;
            t0_2.p(adUnits2);
            Log.w("Ads", "Native Opened - Ad Unit Id: " + adUnits2.getNativeId());
        }
    }

    @Override
    public final void onAdClicked() {
        int i = this.adType;
        if (i != 0) {
            AdUnits adUnits = AdManager.adUnits;
            t0_2.p(adUnits);
            Log.w("Ads", "Banner Clicked - Ad Unit Id: " + adUnits.getBannerId());
        } else if (i == 0) {
            AdUnits adUnits2 = AdManager.adUnits;
            t0_2.p(adUnits2);
            Log.w("Ads", "Native Clicked - Ad Unit Id: " + adUnits2.getNativeId());
        }
    }

    @Override
    public final void onAdImpression() {
        // Impressions are logged for native ads only, so a banner listener (adType not 0) logs
        // nothing here.
        if (this.adType == 0) {
            AdUnits adUnits = AdManager.adUnits;
            t0_2.p(adUnits);
            Log.w("Ads", "Native Impression - Ad Unit Id: " + adUnits.getNativeId());
        }
    }

    @Override
    public final void onAdClosed() {
        // A banner close logs the banner ID, and a native close logs the native ID.
        int i = this.adType;
        if (i != 0) {
            AdUnits adUnits = AdManager.adUnits;
            t0_2.p(adUnits);
            Log.w("Ads", "Banner Closed - Ad Unit Id: " + adUnits.getBannerId());
        } else if (i == 0) {
            AdUnits adUnits2 = AdManager.adUnits;
            t0_2.p(adUnits2);
            Log.w("Ads", "Native Closed - Ad Unit Id: " + adUnits2.getNativeId());
        }
    }
}
