/*
 * Holds typed references to the extra-features layout's views, which the fragment passes in after
 * finding them.
 */
package bindings;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Views of the extra-features layout, in the order the fragment finds them.
 */
public final class ExtraFeaturesBinding {
    public final ScrollView root;
    public final View featureCard;
    public final View getCoinsButton;
    public final View featureRowLayout;
    public final TextView coinsText;
    public final View shortcutLayout;
    public final View removeAds24Button;
    public final View removeAds48Button;

    /**
     * Parameters arrive in the fragment's lookup order and are stored under the roles the fragment
     * uses: bankCard becomes featureCard, buttonOne becomes featureRowLayout, and instaBulkCard
     * becomes shortcutLayout.
     */
    public ExtraFeaturesBinding(ScrollView root, View bankCard, View getCoinsButton, View buttonOne, View instaFollowersCard,
            View coinsCard, View featuresLayout, TextView coinsText, View instaBulkCard, View instaFollowers,
            View removeAds24Button, View removeAds48Button) {
        this.root = root;
        this.featureCard = bankCard;
        this.getCoinsButton = getCoinsButton;
        this.featureRowLayout = buttonOne;
        this.coinsText = coinsText;
        this.shortcutLayout = instaBulkCard;
        this.removeAds24Button = removeAds24Button;
        this.removeAds48Button = removeAds48Button;
    }
}
