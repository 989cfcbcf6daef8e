/*
 * Shows a full-screen interstitial ad and then moves on to a given next screen. loadAd starts the
 * Mobile Ads SDK, requests an ad whose unit id comes from a string resource, and shows it as soon
 * as it loads. The given intent is started and thisActivity finished after the ad is dismissed or
 * fails to show, or at once if the ad fails to load. mInterstitialAd holds the loaded ad between
 * the load and show callbacks.
 */
package com.welvevio.sh.unsecalendar.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.welvevio.sh.unsecalendar.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class LoadAdMob {
    private InterstitialAd mInterstitialAd;

    public void loadAd(Context context, Activity thisActivity, Intent intent) {
        // The initialization callback is empty, and the load below does not wait for it.
        MobileAds.initialize(context, initializationStatus -> {
        });

        final AdRequest adRequest = new AdRequest.Builder().build();


        InterstitialAd.load(context, context.getString(R.string.admob_key2), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("애드몹", "에러" + loadAdError.getMessage());
                mInterstitialAd = null;
                // FLAG_ACTIVITY_NEW_TASK lets the launch work when context is not an Activity.
                // addFlags changes and returns the caller's own Intent object.
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                thisActivity.finish();
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {

                mInterstitialAd = interstitialAd;
                Log.e("애드몹", "onAdLoaded");
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        thisActivity.finish();
                        Log.e("애드몹", "onAdDismissedFullScreenContent");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        thisActivity.finish();
                        Log.e("애드몹", "onAdFailedToShowFullScreenContent");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared once the ad is displayed, so the shown ad object is not kept.
                        mInterstitialAd = null;
                        Log.e("애드몹", "onAdShowedFullScreenContent");
                    }
                });
                // Shown right after loading; moving to the next screen then waits for the dismiss
                // or show-failure callback.
                mInterstitialAd.show(thisActivity);
            }
        });
    }

}
