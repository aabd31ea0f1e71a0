/*
 * Passes a post link to MediaLoader.fetch with the post result codes ActivityActionRunnable
 * handles.
 */
package app.ui.tasks;

import com.telvato.sosyalmedyapp.activities.newUi.MainActivityNewUi;

/**
 * Downloads the media of a post (/p/...) link; failures post 6, login demands 7.
 */
public final class PostLoader {
    // read by ActivityActionRunnable's cases
    public static int flags;

    public static void load(MainActivityNewUi activity, String link) {
        MediaLoader.fetch(activity, link, 6, 7);
    }
}
