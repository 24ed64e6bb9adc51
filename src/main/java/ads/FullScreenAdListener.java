package ads;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.velderex.radiosdehondurasgratis.player.RadioService;

import f8.t0_2;

import config.AdUnits;

import radio.RadioManager;

public final class FullScreenAdListener extends FullScreenContentCallback {
    // Ad shown: pause the radio if it is loading or playing and remember to bring it back.
    @Override
    public final void onAdShowedFullScreenContent() {
        // z stays false unless the pause branch runs, so an exception, such as a null
        // RadioManager.service, leaves resumeAfterAd false.
        boolean z = false;
        try {
            if (RadioManager.instance != null) {
                RadioService radioService = RadioManager.service;
                int i;
                // Any status other than loading or playing leaves playback untouched.
                if (!radioService.status.equals("PlaybackStatus_LOADING") && !radioService.status.equals("PlaybackStatus_PLAYING")) {
                    i = 0;
                } else {
                    radioService.player.setPlayWhenReady(false);
                    i = 1;
                }
                if (i == 1) {
                    z = true;
                }
            }
        } catch (Exception unused) {
        }
        AdManager.resumeAfterAd = z;
    }

    // Ad dismissed: hand control back to the radio if it was paused for the ad.
    @Override
    public final void onAdDismissedFullScreenContent() {
        AdUnits adUnits = AdManager.adUnits;
        // Only an ad that paused playback calls resume(). The flag is reset so a later dismissal
        // does not repeat it.
        if (AdManager.resumeAfterAd) {
            if (RadioManager.instance != null) {
                RadioService radioService = RadioManager.service;
                if (radioService != null) {
                    radioService.resume();
                }
            }
            AdManager.resumeAfterAd = false;
        }
        AdUnits adUnits2 = AdManager.adUnits;
        t0_2.p(adUnits2);
        Log.w("Ads", "Interstitial Dismissed Full Screen Content - Ad Unit Id: " + adUnits2.getInterstitialId());
    }
}
