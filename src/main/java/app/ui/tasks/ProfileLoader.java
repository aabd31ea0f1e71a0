/*
 * Passes a profile link to MediaLoader.fetch with the profile result codes ActivityActionRunnable
 * handles.
 */
package app.ui.tasks;

import com.telvato.sosyalmedyapp.activities.newUi.MainActivityNewUi;

/**
 * Downloads the media of a profile (/username/) link; failures post 22, login demands 17.
 */
public final class ProfileLoader {
    // read by ActivityActionRunnable's cases
    public static int flags;

    public static void load(MainActivityNewUi activity, String link) {
        MediaLoader.fetch(activity, link, 22, 17);
    }
}
