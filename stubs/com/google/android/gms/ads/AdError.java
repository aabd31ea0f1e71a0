/*
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt): initialisation answers at once, a load
 * succeeds at once, and show() reports the ad as shown and then dismissed.
 */
package com.google.android.gms.ads;

public class AdError {
    public final int code;
    public final String message;

    /**
     * No domain here, unlike the SDK's AdError.
     */
    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
