/*
 * Passes a highlight link to MediaLoader.fetch with the result codes ActivityActionRunnable
 * handles for highlights.
 */
package app.ui.tasks;

import com.telvato.sosyalmedyapp.activities.newUi.MainActivityNewUi;

/**
 * Downloads the media of a highlight (/stories/highlights/id/) link; failures post 25, login demands 17.
 */
public final class HighlightLoader {
    // read by ActivityActionRunnable's cases
    public static int flags;

    public static void load(MainActivityNewUi activity, String link) {
        MediaLoader.fetch(activity, link, 25, 17);
    }
}
