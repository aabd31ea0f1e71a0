/*
 * The mode chosen at construction fixes what each instance does. A purchase draws on the
 * fragment's CoinStore and updates the fragment's buttons and coin label. Any other click shows
 * the fragment's ad and then starts a screen.
 */
package eltator;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telvato.sosyalmedyapp.R;
import com.telvato.sosyalmedyapp.extraFeatures.EarningAppWebviewActivity;
import com.telvato.sosyalmedyapp.extraFeatures.TikTokWebview;
import com.telvato.sosyalmedyapp.extraFeatures.videolivewallpaper.MainActivityLivewallpaper;

import coins.CoinStore;
import ui.Messages;

/**
 * Clicks on the extra-features screen. 0 and 3 open the earning page, 1 the TikTok page, 2 the
 * live-wallpaper screen, each after an interstitial; 4 and 5 buy 24 or 48 ad-free hours with coins.
 */
public final class FeatureClickListener implements View.OnClickListener {
    /**
     * Prices are in coins; 48 hours costs less than two 24-hour purchases.
     */
    public static final int PRICE_24_HOURS = 50;
    public static final int PRICE_48_HOURS = 90;
    public final ExtraFeaturesFragment fragment;
    public final int mode;

    public FeatureClickListener(ExtraFeaturesFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = fragment.requireActivity();
        if (mode == 4 || mode == 5) {
            int hours = mode == 4 ? 24 : 48;
            int price = mode == 4 ? PRICE_24_HOURS : PRICE_48_HOURS;
            CoinStore store = fragment.coinStore;
            // The balance is checked before anything changes, so a short balance leaves coins,
            // time and buttons untouched; 60 coins buys 24 hours (leaving 10) but not 48 (60 <
            // 90).
            if (store.getCoins() < price) {
                Messages.show(activity, fragment.getString(R.string.not_enough_coins));
                return;
            }
            store.setCoins(store.getCoins() - price);
            // Stores the end time in epoch milliseconds, counted from now rather than from any
            // earlier end: 24 × 3,600,000 adds 86,400,000 ms.
            store.putLong("time", System.currentTimeMillis() + hours * 3600000L);
            fragment.binding.removeAds24Button.setVisibility(View.GONE);
            fragment.binding.removeAds48Button.setVisibility(View.GONE);
            // The label is the resource text with the new balance appended, for example 10 after
            // the 24-hour case above.
            fragment.binding.coinsText.setText(fragment.getString(R.string.available_coins_00) + store.getCoins());
            return;
        }
        fragment.showAdmobAds();
        // Any mode other than 1 or 2, including 0, 3 and unknown values, opens the earning page.
        Class<?> screen = mode == 1 ? TikTokWebview.class : mode == 2 ? MainActivityLivewallpaper.class : EarningAppWebviewActivity.class;
        activity.startActivity(new Intent(activity, screen));
    }
}
