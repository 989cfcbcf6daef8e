/* Stand-in for the ad network SDK (not served here): a plain blank interstitial with no network. See README. */
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
