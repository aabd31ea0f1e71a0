/*
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt): initialisation answers at once, a load
 * succeeds at once, and show() reports the ad as shown and then dismissed.
 */
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenAd;

public final class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdLoadCallback<InterstitialAd> callback) {
        // Always succeeds at once and takes no AdRequest; the SDK's load may fail.
        callback.onAdLoaded(new InterstitialAd());
    }
}
