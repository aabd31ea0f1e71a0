/*
 * Forwards to Messages.show unchanged, so it shows a short toast.
 */
package messages;

import android.content.Context;

import ui.Messages;

public final class MessageHelper {
    public static void show(Context context, String text) {
        Messages.show(context, text);
    }
}
