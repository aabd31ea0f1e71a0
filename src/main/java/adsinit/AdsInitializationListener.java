/*
 * Runs once the ads SDK finishes initialising and starts the first ad load for whichever object
 * created it; mode decides how target is read.
 */
package adsinit;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.telvato.sosyalmedyapp.utils.AppOpenManager;

import ads.AdManager;
import eltator.ExtraFeaturesFragment;

/**
 * Once ads are initialised, mode 5 loads the extra-features screen's interstitial; any other mode
 * fetches the app-open ad.
 */
public final class AdsInitializationListener implements OnInitializationCompleteListener {
    /**
     * An ExtraFeaturesFragment when mode is 5, otherwise an AppOpenManager; the casts below rely
     * on this pairing.
     */
    public final Object target;
    public final int mode;

    public AdsInitializationListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        if (mode == 5) {
            // requireActivity supplies the Context for the load.
            AdManager.loadInterstitial(((ExtraFeaturesFragment) target).requireActivity());
        } else {
            ((AppOpenManager) target).fetchAd();
        }
    }
}
