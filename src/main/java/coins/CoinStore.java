/*
 * Wraps one private preferences file named coins. All reads come from it, and writes use apply,
 * which updates memory at once and disk later.
 */
package coins;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The coin balance and the end of the ad-free period ("time"), kept in SharedPreferences.
 */
public final class CoinStore {
    public final SharedPreferences preferences;

    public CoinStore(Context context) {
        preferences = context.getSharedPreferences("coins", Context.MODE_PRIVATE);
    }

    public int getCoins() {
        // Zero before any balance is stored.
        return preferences.getInt("coins", 0);
    }

    public void setCoins(int coins) {
        preferences.edit().putInt("coins", coins).apply();
    }

    /**
     * Used for the ad-free end time under "time", or for any other long key.
     */
    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
