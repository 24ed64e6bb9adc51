package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.velderex.radiosdehondurasgratis.R;

import config.AdUnits;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The ads of both screens: banner, interstitial by a tap counter, and native ads queued for the
 * exit overlay.
 */
public final class AdManager {
    public static AdUnits adUnits;
    public static AdRequest adRequest;
    public static AdLoader adLoader;
    public static InterstitialAd interstitial;
    public static final Queue<NativeAd> nativeAdQueue = new ConcurrentLinkedQueue<>();
    public static boolean nativeAdsEnabled;
    public static boolean showAdOnStart;
    public static boolean startAdRequested;
    public static boolean resumeAfterAd;
    public static int clickCounter;

    // At start: the ad settings, the native ad loader and its first request.
    public static void init(Context context) {
        adUnits = new AdUnits(context.getString(R.string.banner_ad_unit_id),
                context.getString(R.string.interstitial_ad_unit_id), context.getString(R.string.native_ad_unit_id));
        showAdOnStart = context.getResources().getBoolean(R.bool.show_ad_on_start);
        nativeAdsEnabled = context.getResources().getBoolean(R.bool.native_ads_enabled);
        adRequest = new AdRequest.Builder().build();
        adLoader = new AdLoader.Builder(context, adUnits.getNativeId()).forNativeAd(nativeAdQueue::add)
                .withAdListener(new AdEventListener(0)).build();
        if (nativeAdsEnabled) {
            adLoader.loadAd(adRequest);
        }
    }

    public static void loadBannerAd(Activity activity, AdView adView) {
        adView.setAdUnitId(adUnits.getBannerId());
        adView.setAdListener(new AdEventListener(1));
        adView.loadAd(adRequest);
    }

    // Each call counts a tap; past three, a loaded interstitial shows and the next one is asked for.
    public static void showInterstitialAd(Activity activity, Context context) {
        if (clickCounter++ < 3) {
            return;
        }
        clickCounter = 0;
        if (interstitial != null) {
            interstitial.setFullScreenContentCallback(new FullScreenAdListener());
            interstitial.show(activity);
            interstitial = null;
        }
        InterstitialAd.load(context, adUnits.getInterstitialId(), adRequest, new SplashInterstitialListener(false));
    }
}
