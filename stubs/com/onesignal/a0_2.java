/*
 * Plain stand-in for the push-notification SDK, whose service is not rebuilt: only what its two
 * classes in src/main/java/com/onesignal call, and the two places that start them.
 */
package com.onesignal;

/**
 * Log levels.
 */
public enum a0_2 {
    DEBUG
}
