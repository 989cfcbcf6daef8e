/* Stand-in for the ad network SDK (not served here): a plain blank interstitial with no network. See README. */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
