/*
 * A stateless holder for one static toast helper; the activity passed in decides which UI thread
 * shows the message.
 */
package helpers;

import android.app.Activity;
import android.widget.Toast;

public final class ActivityHelper {
    /**
     * Shows the text on the activity's UI thread, so any thread may call it; longer when longToast
     * is set.
     */
    public static void handleText(Activity activity, String text, boolean longToast) {
        activity.runOnUiThread(() -> Toast.makeText(activity, text, longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
    }
}
