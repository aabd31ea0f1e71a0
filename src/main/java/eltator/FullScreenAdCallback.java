/*
 * Full-screen ad callback used by several screens. The mode given at construction decides how the
 * target is cast and what happens on dismissal: modes 0, 1 and 2 preload the next interstitial for
 * the screen's activity. Any other mode treats the target as an AppOpenManager, clears its current
 * ad, resets the shared showing flag and fetches another one. Mode 3 also raises that flag when an
 * ad is shown.
 */
package eltator;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.telvato.sosyalmedyapp.extraFeatures.videolivewallpaper.MainActivityLivewallpaper;
import com.telvato.sosyalmedyapp.fragments.DownloadMainFragment;
import com.telvato.sosyalmedyapp.utils.AppOpenManager;

import ads.AdManager;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final int mode;
    /**
     * Its runtime type must match the mode, because each branch casts it; a mismatch throws
     * ClassCastException.
     */
    public final Object target;

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.mode) {
            case 0:
                super.onAdDismissedFullScreenContent();
                AdManager.loadInterstitial(((ExtraFeaturesFragment) target).requireActivity());
                break;
            case 1:
                super.onAdDismissedFullScreenContent();
                AdManager.loadInterstitial(((MainActivityLivewallpaper) target));
                break;
            case 2:
                super.onAdDismissedFullScreenContent();
                AdManager.loadInterstitial(((DownloadMainFragment) target).getActivity());
                break;
            // Clearing appOpenAd before fetchAd stops the dismissed ad from being reused, and the
            // static isShowingAd flag is shared by every AppOpenManager.
            default:
                final AppOpenManager appOpenManager = (AppOpenManager) target;
                appOpenManager.appOpenAd = null;
                AppOpenManager.isShowingAd = false;
                appOpenManager.fetchAd();
                break;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(final AdError adError) {
        switch (this.mode) {
            // For mode 3 a failed show does nothing, so isShowingAd keeps whatever value it had
            // before.
            case 3:
                break;
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.mode) {
            default: {
                super.onAdShowedFullScreenContent();
                break;
            }
            case 3: {
                AppOpenManager.isShowingAd = true;
                break;
            }
        }
    }

    public FullScreenAdCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
