/*
 * At startup it initializes the Mobile Ads SDK with an AdsInitializationListener in mode 3.
 * fetchAd stores a loaded app-open ad in appOpenAd. showAdIfAvailable shows that ad on the given
 * activity, unless no ad has loaded or isShowingAd is true.
 */
package com.telvato.sosyalmedyapp.utils;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.telvato.sosyalmedyapp.R;

import adsinit.AdsInitializationListener;
import eltator.FullScreenAdCallback;

/**
 * The app's Application: as the app starts it fetches an app-open ad, which the launcher shows.
 */
public class AppOpenManager extends Application {
    /**
     * Static, so every activity sees one flag; this class only reads it.
     */
    public static boolean isShowingAd;
    public AppOpenAd appOpenAd;

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, new AdsInitializationListener(this, 3));
    }

    public void fetchAd() {
        // Only onAdLoaded is overridden, so a failed load leaves appOpenAd as it was.
        AppOpenAd.load(this, getString(R.string.app_open_id), new AdLoadCallback<AppOpenAd>() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }
        });
    }

    public void showAdIfAvailable(Activity activity) {
        if (!isShowingAd && appOpenAd != null) {
            // The callback is attached before show so it is in place for the ad's full-screen
            // events.
            appOpenAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 3));
            appOpenAd.show(activity);
        }
    }
}
