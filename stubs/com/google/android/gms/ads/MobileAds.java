/*
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt): initialisation answers at once, a load
 * succeeds at once, and show() reports the ad as shown and then dismissed.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Answers at once; the SDK calls back after initialising.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
