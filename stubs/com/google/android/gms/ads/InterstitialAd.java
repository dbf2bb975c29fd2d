// Stand-in for the Google Mobile Ads service (not served here): no ad is fetched.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad. A load stays open until a caller's own serve() answers it; nothing else
 * serves one. Showing a loaded ad shows nothing here and reports it closed.
 */
public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean requestOpen;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        requestOpen = true;
    }

    /** Answers the open load with an ad; false when no load is open. */
    public boolean serve() {
        if (!requestOpen) {
            return false;
        }
        requestOpen = false;
        loaded = true;
        return true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
