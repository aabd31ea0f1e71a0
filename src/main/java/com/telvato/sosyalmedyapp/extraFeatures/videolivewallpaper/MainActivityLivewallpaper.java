/*
 * Sets the title to the live-wallpaper string and at once asks AdManager for an interstitial,
 * passing a FullScreenAdCallback built from this activity and mode 1; no layout is set here.
 */
package com.telvato.sosyalmedyapp.extraFeatures.videolivewallpaper;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;

import com.telvato.sosyalmedyapp.R;

import eltator.FullScreenAdCallback;

/**
 * The live-wallpaper screen; it opens with an interstitial.
 */
public class MainActivityLivewallpaper extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.live_wallpaper);
        AdManager.showInterstitial(this, new FullScreenAdCallback(this, 1));
    }
}
