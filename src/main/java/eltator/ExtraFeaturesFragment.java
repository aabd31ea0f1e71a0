/*
 * Fragment screen that shows the coin balance and a set of feature cards. onCreateView inflates
 * the layout, checks each required view in a fixed order and builds the binding, or throws naming
 * the first view that is absent. onViewCreated then starts mobile ads, creates the CoinStore,
 * loads the stored in-app ads preference, fills the coin text and wires six controls to
 * FeatureClickListener. The remove-ad buttons are shown or hidden depending on a stored time.
 * onResume and showAdmobAds rely on the binding, store and preference set up in those two earlier
 * steps.
 */
package eltator;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.MobileAds;
import com.telvato.sosyalmedyapp.R;

import ads.AdManager;
import adsinit.AdsInitializationListener;
import bindings.ExtraFeaturesBinding;
import coins.CoinStore;
import shared.SharedState;
import shared.StateHolder;

public class ExtraFeaturesFragment extends Fragment {
    /**
     * It is given its value in the static initializer rather than at declaration, so it is not a
     * compile-time constant, and reading it from another class triggers this class's
     * initialization.
     */
    public static final int initFlag;
    /**
     * Created in onViewCreated; onResume reads it, so it stays null until the view has been
     * created.
     */
    public CoinStore coinStore;
    public ExtraFeaturesBinding binding;

    static {
        initFlag = 0;
    }

    /**
     * Starts as "nnn" and is replaced by the stored "inappads" value in onViewCreated;
     * showAdmobAds only shows an ad while it still equals "nnn".
     */
    public String inAppAdsPref;

    public ExtraFeaturesFragment() {
        this.inAppAdsPref = "nnn";
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(R.layout.fragment_extra_features, viewGroup, false);
        // missingId is set to each ID before that ID is looked up, so when a lookup returns null
        // it already names the view that is missing; for example, if btn_one is absent the
        // exception names btn_one.
        int missingId = R.id.bankcardId;
        final CardView cardView = inflate.findViewById(R.id.bankcardId);
        if (cardView != null) {
            missingId = R.id.btn_get_coins;
            final Button button = inflate.findViewById(R.id.btn_get_coins);
            if (button != null) {
                missingId = R.id.btn_one;
                final LinearLayout linearLayout = inflate.findViewById(R.id.btn_one);
                if (linearLayout != null) {
                    missingId = R.id.card_instafollowers;
                    final CardView cardView2 = inflate.findViewById(R.id.card_instafollowers);
                    if (cardView2 != null) {
                        missingId = R.id.cardcoins;
                        final CardView cardView3 = inflate.findViewById(R.id.cardcoins);
                        if (cardView3 != null) {
                            missingId = R.id.cardfeatures;
                            final LinearLayout linearLayout2 = inflate.findViewById(R.id.cardfeatures);
                            if (linearLayout2 != null) {
                                missingId = R.id.coins_txt;
                                final TextView textView = inflate.findViewById(R.id.coins_txt);
                                if (textView != null) {
                                    missingId = R.id.facebookprivate;
                                    // This view only has to be present; it is not passed into the
                                    // binding.
                                    if (inflate.findViewById(R.id.facebookprivate) != null) {
                                        missingId = R.id.instabulkcard;
                                        final LinearLayout linearLayout4 = inflate.findViewById(R.id.instabulkcard);
                                        if (linearLayout4 != null) {
                                            missingId = R.id.instafollowers;
                                            final LinearLayout linearLayout5 = inflate.findViewById(R.id.instafollowers);
                                            if (linearLayout5 != null) {
                                                missingId = R.id.removed_ad_24;
                                                final Button button2 = inflate.findViewById(R.id.removed_ad_24);
                                                if (button2 != null) {
                                                    missingId = R.id.removed_ad_48;
                                                    final Button button3 = inflate.findViewById(R.id.removed_ad_48);
                                                    if (button3 != null) {
                                                        // The cast assumes the layout's root is a
                                                        // ScrollView; any other root type throws
                                                        // ClassCastException here.
                                                        final ScrollView binding = (ScrollView) inflate;
                                                        this.binding = new ExtraFeaturesBinding(binding, cardView, button, linearLayout, cardView2, cardView3, linearLayout2, textView, linearLayout4, linearLayout5, button2, button3);
                                                        // With only a default branch, the switch always
                                                        // returns the root view.
                                                        switch (2) {
                                                            default: {
                                                                return binding;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; getResourceName turns the
        // numeric ID into its readable resource name for the message.
        final String resourceName = inflate.getResources().getResourceName(missingId);
        final StringBuilder sb = new StringBuilder("Missing required view with ID: ");
        sb.append(resourceName);
        throw new NullPointerException(sb.toString());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // In the fragment lifecycle onResume follows onViewCreated, so this text replaces the "You
        // have ... coin(s)" text set there. The string resource is joined directly to the count,
        // with no separator added.
        this.binding.coinsText.setText(this.getString(R.string.available_coins_00) + this.coinStore.getCoins());
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Skips all setup when the fragment is not attached, because requireActivity would throw.
        if (!this.isAdded()) {
            return;
        }
        // Listener mode 5 together with this fragment tells AdsInitializationListener which screen
        // started the initialization.
        MobileAds.initialize(this.requireActivity(), new AdsInitializationListener(this, 5));
        this.coinStore = new CoinStore((Context) this.requireActivity());
        final Context requireActivity = this.requireActivity();
        final StateHolder sharedState = SharedState.current;
        // Mode 0 is Context.MODE_PRIVATE; the preference file is opened by name on the hosting
        // activity.
        final SharedPreferences sharedPreferences = requireActivity.getSharedPreferences("whatsapp_pref", 0);
        sharedPreferences.edit();
        this.inAppAdsPref = sharedPreferences.getString("inappads", "nnn");
        this.binding.coinsText.setText("You have " + this.coinStore.getCoins() + " coin(s)");
        // Modes 0 to 5 tell FeatureClickListener which control was tapped: the feature card, the
        // feature row, the shortcut row, the get-coins button, and the 24-hour and 48-hour
        // remove-ad buttons.
        this.binding.featureCard.setOnClickListener(new FeatureClickListener(this, 0));
        ((LinearLayout) this.binding.featureRowLayout).setOnClickListener(new FeatureClickListener(this, 1));
        ((LinearLayout) this.binding.shortcutLayout).setOnClickListener(new FeatureClickListener(this, 2));
        ((Button) this.binding.getCoinsButton).setOnClickListener(new FeatureClickListener(this, 3));
        // the remove-ads buttons stay hidden while the stored time lies in the future
        if (System.currentTimeMillis() < this.coinStore.getLong("time", System.currentTimeMillis())) {
            ((Button) this.binding.removeAds24Button).setVisibility(8);
            ((Button) this.binding.removeAds48Button).setVisibility(8);
        }
        else {
            ((Button) this.binding.removeAds24Button).setVisibility(0);
            ((Button) this.binding.removeAds48Button).setVisibility(0);
        }
        ((Button) this.binding.removeAds24Button).setOnClickListener(new FeatureClickListener(this, 4));
        ((Button) this.binding.removeAds48Button).setOnClickListener(new FeatureClickListener(this, 5));
    }

    public final void showAdmobAds() {
        // Any stored preference value other than "nnn" turns off this interstitial.
        if (this.inAppAdsPref.equals("nnn")) {
            // Callback mode 0 makes the callback load the next interstitial for this fragment's
            // activity once this one is dismissed.
            AdManager.showInterstitial(this.requireActivity(), new FullScreenAdCallback(this, 0));
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
    }
}
