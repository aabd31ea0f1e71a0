/*
 * Passes a reel or tv link to MediaLoader.fetch with the reel result codes ActivityActionRunnable
 * handles.
 */
package app.ui.tasks;

import com.telvato.sosyalmedyapp.activities.newUi.MainActivityNewUi;

/**
 * Downloads the media of a reel (/reel/... or /tv/...) link; failures post 13, login demands 12.
 */
public final class ReelLoader {
    // read by ActivityActionRunnable's cases
    public static int flags;

    public static void load(MainActivityNewUi activity, String link) {
        MediaLoader.fetch(activity, link, 13, 12);
    }
}
