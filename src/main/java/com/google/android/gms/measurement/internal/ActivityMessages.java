package com.google.android.gms.measurement.internal;

import android.app.Activity;

import java.util.Objects;

import ui.Messages;

/**
 * Static helpers that fetch an Activity's strings and show messages.
 */
public final class ActivityMessages {
    /**
     * The string resource's text; the activity, named by its role, must not be null.
     */
    public static String getString(Activity activity, String name, int resId) {
        // Throws a NullPointerException whose message is name when activity is null.
        Objects.requireNonNull(activity, name);
        return activity.getString(resId);
    }

    public static void show(String text, Activity activity) {
        // Takes the text first but forwards it as Messages.show(activity, text).
        Messages.show(activity, text);
    }
}
