/*
 * Robolectric tests of the extras tab in MainActivityNewUi. Each test seeds the coin balance in
 * the "coins" preferences, opens the tab with openExtras and clicks views. It then checks stored
 * values, visibility, toasts, started screens and the ad objects held in AdManager and the
 * AppOpenManager application. openExtras must run before view, which reads the activity that
 * openExtras stores.
 */
package eltator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import ads.AdManager;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.telvato.sosyalmedyapp.R;
import com.telvato.sosyalmedyapp.activities.newUi.MainActivityNewUi;
import com.telvato.sosyalmedyapp.extraFeatures.EarningAppWebviewActivity;
import com.telvato.sosyalmedyapp.extraFeatures.TikTokWebview;
import com.telvato.sosyalmedyapp.extraFeatures.videolivewallpaper.MainActivityLivewallpaper;
import com.telvato.sosyalmedyapp.utils.AppOpenManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExtraFeaturesFragmentTest {
    /**
     * Tests write the balance here under the key "coins" and read back "coins" and "time" to see
     * what the screen stored.
     */
    private final SharedPreferences coins = RuntimeEnvironment.getApplication().getSharedPreferences("coins", 0);
    private MainActivityNewUi activity;

    /**
     * Builds the activity only once per test and reuses it after that; idling the main looper runs
     * the click's queued work, such as showing the tab, before any view is read.
     */
    private MainActivityNewUi openExtras() {
        if (activity == null) {
            activity = Robolectric.buildActivity(MainActivityNewUi.class).setup().get();
        }
        activity.findViewById(R.id.tab_extra).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void buysAdFreeHoursAndOpensEachFeature() {
        coins.edit().putInt("coins", 120).commit();
        openExtras();
        // The label is expected to be the available_coins_00 string followed directly by the
        // balance, here 120.
        assertEquals(activity.getString(R.string.available_coins_00) + 120, ((TextView) view(R.id.coins_txt)).getText().toString());

        long before = System.currentTimeMillis();
        // The 24-hour option is expected to cost 50 coins (120 down to 70) and to store in "time"
        // an end at least now plus 86,400,000 ms.
        view(R.id.removed_ad_24).performClick();
        assertEquals(70, coins.getInt("coins", 0));
        assertTrue(coins.getLong("time", 0) >= before + 24 * 3600_000L);
        assertEquals(View.GONE, view(R.id.removed_ad_24).getVisibility());
        assertEquals(View.GONE, view(R.id.removed_ad_48).getVisibility());
        openExtras();
        assertEquals(View.GONE, view(R.id.removed_ad_24).getVisibility());
        assertEquals(View.GONE, view(R.id.removed_ad_48).getVisibility());

        // Paired by index: clicking views[i] must start screens[i], and the coin button is
        // expected to open the same screen as the bank card.
        int[] views = {R.id.bankcardId, R.id.btn_one, R.id.instabulkcard, R.id.btn_get_coins};
        Class<?>[] screens = {EarningAppWebviewActivity.class, TikTokWebview.class, MainActivityLivewallpaper.class, EarningAppWebviewActivity.class};
        for (int i = 0; i < views.length; i++) {
            InterstitialAd loaded = AdManager.interstitial;
            assertNotNull(loaded);
            // Each click is expected to show the loaded interstitial, whose show reports dismissal
            // at once, and then load a new one, so AdManager.interstitial changes but stays
            // non-null.
            view(views[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertNotSame(loaded, AdManager.interstitial);
            assertNotNull(AdManager.interstitial);
        }
    }

    @Test
    public void tooFewCoinsChangeNothing() {
        // 60 coins is below the 48-hour price, so the click should only raise the not_enough_coins
        // toast and leave the balance, "time" and the button unchanged.
        coins.edit().putInt("coins", 60).commit();
        openExtras();
        view(R.id.removed_ad_48).performClick();
        assertEquals(activity.getString(R.string.not_enough_coins), ShadowToast.getTextOfLatestToast());
        assertEquals(60, coins.getInt("coins", 0));
        assertFalse(coins.contains("time"));
        assertEquals(View.VISIBLE, view(R.id.removed_ad_48).getVisibility());
    }

    @Test
    public void dismissedAdsFetchTheNextOne() {
        AppOpenManager app = (AppOpenManager) RuntimeEnvironment.getApplication();
        AppOpenAd fetched = app.appOpenAd;
        assertNotNull(fetched);
        // Starting the main screen is expected to show the fetched ad; since show dismisses at
        // once, the flag is off again and a different ad has been fetched.
        Robolectric.buildActivity(MainActivityNewUi.class).setup();
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(app.appOpenAd);
        assertNotSame(fetched, app.appOpenAd);

        // Loads an interstitial so that opening the live wallpaper screen, which is expected to
        // show it, loads a replacement.
        AdManager.loadInterstitial(app);
        InterstitialAd loaded = AdManager.interstitial;
        Robolectric.buildActivity(MainActivityLivewallpaper.class).setup();
        assertNotNull(AdManager.interstitial);
        assertNotSame(loaded, AdManager.interstitial);
    }
}
