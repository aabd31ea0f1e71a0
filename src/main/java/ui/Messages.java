/*
 * The toast is short, and the call must be made on the main thread, unlike
 * ActivityHelper.handleText, which posts there itself.
 */
package ui;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short message to the user.
 */
public final class Messages {
    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
