/*
 * Stand-in for the Android networking library's request error (see AndroidNetworking).
 */
package com.androidnetworking.error;

public final class ANError extends Exception {
    /**
     * Carries only a cause, unlike the library's error code, body and detail.
     */
    public ANError(Throwable cause) {
        super(cause);
    }
}
