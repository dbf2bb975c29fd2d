// Stand-in for the Google Mobile Ads service (not served here): no ad is fetched.
package com.google.android.gms.ads;

/** Told when an ad fails to load or is closed. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
