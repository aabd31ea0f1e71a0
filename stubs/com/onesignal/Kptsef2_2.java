/*
 * Plain stand-in for the push-notification SDK, whose service is not rebuilt: only what its two
 * classes in src/main/java/com/onesignal call, and the two places that start them.
 */
package com.onesignal;

import android.os.Handler;
import android.os.Looper;

/**
 * The result of a notification's opening: completed by the app, or with false by its timeout.
 */
public final class Kptsef2_2 {
    public static final long TIMEOUT_MILLIS = 5000L;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Kpttfg1_2 timeout = new Kpttfg1_2(this, 0);
    public Boolean result;

    public Kptsef2_2() {
        handler.postDelayed(timeout, TIMEOUT_MILLIS);
    }

    /**
     * Completes the result once; later calls change nothing.
     */
    public void aux(boolean value) {
        handler.removeCallbacks(timeout);
        if (result == null) {
            result = value;
        }
    }
}
