package ads;

import android.util.Log;

import com.velderex.radiosdehondurasgratis.player.RadioService;

import f8.t0_2;

import config.AdUnits;

import playback.PlayerHolder;

public final class FullScreenAdListener extends x7.a_2 {
    // Ad shown: pause the radio if it is loading or playing and remember to bring it back.
    @Override
    public final void y() {
        // z stays false unless the pause branch runs, so an exception, such as a null
        // PlayerHolder.service, leaves resumeAfterAd false.
        boolean z = false;
        try {
            if (AdManager.radioPlayer != null) {
                RadioService radioService = PlayerHolder.service;
                int i;
                // Any status other than loading or playing leaves playback untouched.
                if (!radioService.status.equals("PlaybackStatus_LOADING") && !radioService.status.equals("PlaybackStatus_PLAYING")) {
                    i = 0;
                } else {
                    radioService.player.y(false);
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
    public final void x() {
        AdUnits adUnits = AdManager.adUnits;
        // Only an ad that paused playback calls stop(). The flag is reset so a later dismissal
        // does not repeat it.
        if (AdManager.resumeAfterAd) {
            if (AdManager.radioPlayer != null) {
                RadioService radioService = PlayerHolder.service;
                if (radioService != null) {
                    radioService.stop();
                }
            }
            AdManager.resumeAfterAd = false;
        }
        AdUnits adUnits2 = AdManager.adUnits;
        t0_2.p(adUnits2);
        Log.w("Ads", "Interstitial Dismissed Full Screen Content - Ad Unit Id: " + adUnits2.getInterstitialId());
    }
}
