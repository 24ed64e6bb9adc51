// Stand-in for the mobile ads SDK (not served here): every load answers "no fill".
// Only a test's own call makes a NativeAd, filling the assets it wants shown.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public class NativeAd {
    public String headline;
    public String body;
    public String callToAction;
    public Image icon;
    public String price;
    public String store;
    public Double starRating;
    public String advertiser;

    public static class Image {
        public Drawable drawable;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
