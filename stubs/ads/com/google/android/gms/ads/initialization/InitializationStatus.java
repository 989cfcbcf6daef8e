/* Stand-in for the ad network SDK (not served here): a plain blank interstitial with no network. See README. */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
