// Stand-in for the Google Mobile Ads service (not served here): no ad is fetched.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads native ads. A request stays open, as with no network, and no failure is reported; only
 * a caller's own serveUnifiedNativeAd hands an ad to the newest open request for one.
 */
public class AdLoader {
    private static final List<AdLoader> openRequests = new ArrayList<>();
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unifiedListener;

    private AdLoader(Builder builder) {
        unifiedListener = builder.unifiedListener;
    }

    public void loadAd(AdRequest request) {
        openRequests.add(this);
    }

    /** Hands the ad to the newest open request for a unified ad; false when none is open. */
    public static boolean serveUnifiedNativeAd(UnifiedNativeAd ad) {
        for (int i = openRequests.size() - 1; i >= 0; i--) {
            AdLoader loader = openRequests.get(i);
            if (loader.unifiedListener != null) {
                openRequests.remove(i);
                loader.unifiedListener.onUnifiedNativeAdLoaded(ad);
                return true;
            }
        }
        return false;
    }

    public static class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unifiedListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            unifiedListener = listener;
            return this;
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
