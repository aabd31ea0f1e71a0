/*
 * Plain stand-in for the push-notification SDK, whose service is not rebuilt: only what its two
 * classes in src/main/java/com/onesignal call, and the two places that start them.
 */
package com.onesignal;

import android.util.Log;

import java.util.ArrayList;

/**
 * The SDK's log; aux keeps every line logged.
 */
public final class b0_2 {
    public static final ArrayList<String> aux = new ArrayList<>();

    public static void Ahx(a0_2 level, String message, Throwable error) {
        aux.add(level + ": " + message);
        Log.d("OneSignal", message, error);
    }
}
