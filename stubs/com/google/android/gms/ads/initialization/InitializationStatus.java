/*
 * Stand-in for the mobile ads SDK (an ad service, not rebuilt): initialisation answers at once, a load
 * succeeds at once, and show() reports the ad as shown and then dismissed.
 */
package com.google.android.gms.ads.initialization;

/**
 * Holds no adapter statuses, unlike the SDK.
 */
public final class InitializationStatus {
}
