/*
 * Passes a story link to MediaLoader.fetch, using one code for both outcomes, so failures and
 * login demands look alike.
 */
package app.ui.tasks;

import com.telvato.sosyalmedyapp.activities.newUi.MainActivityNewUi;

/**
 * Downloads the media of a story (/stories/user/id/) link; failures post 8, login demands 8.
 */
public final class StoryLoader {
    // read by ActivityActionRunnable's cases
    public static int flags;

    public static void load(MainActivityNewUi activity, String link) {
        MediaLoader.fetch(activity, link, 8, 8);
    }
}
