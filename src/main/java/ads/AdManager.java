/*
 * Keeps at most one loaded interstitial in a static slot. loadInterstitial fills the slot when a
 * load succeeds, and showInterstitial takes the ad out and shows it.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.telvato.sosyalmedyapp.R;

/**
 * Loads one interstitial ahead and shows it.
 */
public final class AdManager {
    /**
     * Null until a load succeeds, and null again after each show; a failed load leaves the slot as
     * it was.
     */
    public static InterstitialAd interstitial;

    public static void loadInterstitial(Context context) {
        InterstitialAd.load(context, context.getString(R.string.interstitial_id), new AdLoadCallback<InterstitialAd>() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitial = ad;
            }
        });
    }

    /**
     * Shows the loaded interstitial with the callback; with none loaded, loads one for next time.
     */
    public static void showInterstitial(Activity activity, FullScreenContentCallback callback) {
        InterstitialAd ad = interstitial;
        if (ad == null) {
            // Nothing is shown in this case and the callback is not called.
            loadInterstitial(activity);
            return;
        }
        // Cleared before showing so the same ad is never shown twice.
        interstitial = null;
        ad.setFullScreenContentCallback(callback);
        ad.show(activity);
    }
}
