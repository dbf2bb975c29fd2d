// Stand-in for the Google Mobile Ads service (not served here): no ad is fetched.
package com.google.android.gms.ads;

/** A request for an ad; the stand-in sends it nowhere. */
public class AdRequest {
    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
