/*
 * Plain stand-in for the push-notification SDK, whose service is not rebuilt: only what its two
 * classes in src/main/java/com/onesignal call, and the two places that start them.
 */
package com.onesignal;

/**
 * Work that waits for the app's dialog to close; comP runs it.
 */
public final class zpt3_2 {
    public final Runnable next;

    public zpt3_2(Runnable next) {
        this.next = next;
    }

    public void comP() {
        next.run();
    }
}
