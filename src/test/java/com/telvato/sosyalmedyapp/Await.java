/*
 * Each round drains the main looper first, so callbacks posted from background threads run before
 * the condition is read. It retries every 20 ms and fails after about 10 seconds.
 */
package com.telvato.sosyalmedyapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.function.BooleanSupplier;

/** Runs the main looper until background work has posted what the condition waits for. */
public final class Await {
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition that turns true in the last round still
            // passes. The 10,000 ms is wall-clock time, not the looper's fake clock.
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Rethrown unchecked because until declares no checked exceptions.
                throw new AssertionError(e);
            }
        }
    }
}
