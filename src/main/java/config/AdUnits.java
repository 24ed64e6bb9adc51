/*
 * Holds the three ad unit id strings read from resources at start-up. They are fixed at
 * construction and handed out by plain getters for banner, interstitial and native requests.
 */
package config;

/**
 * The ad unit ids from the settings.
 */
public final class AdUnits {
    private final String bannerId;
    private final String interstitialId;
    private final String nativeId;

    public AdUnits(String bannerId, String interstitialId, String nativeId) {
        this.bannerId = bannerId;
        this.interstitialId = interstitialId;
        this.nativeId = nativeId;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getInterstitialId() {
        return interstitialId;
    }

    public String getNativeId() {
        return nativeId;
    }
}
