/*
 * Checks notification-related pieces against a live main activity. In the first test, work handed
 * to waitForDialog while a dialog shows must run exactly once, when that dialog is dismissed.
 * Adding and removing an unrelated fragment must not trigger it, and a later dialog's dismissal
 * must not run it again. The second test builds a Kptsef2_2 and idles the looper clock for exactly
 * its TIMEOUT_MILLIS. The result must then be Boolean.FALSE, and the debug line from its timeout
 * runnable must have been recorded.
 */
package com.onesignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.telvato.sosyalmedyapp.R;
import com.telvato.sosyalmedyapp.activities.newUi.MainActivityNewUi;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushPiecesTest {
    @Test
    public void dialogDismissalResumesWaitingWorkOnce() {
        MainActivityNewUi activity = Robolectric.buildActivity(MainActivityNewUi.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();
        AtomicInteger resumed = new AtomicInteger();
        DialogFragment dialog = new DialogFragment();
        dialog.show(manager, "dialog");
        // Forces the show transaction to run now so the dialog is attached before waitForDialog
        // looks for it; the call is expected to return true while it shows.
        manager.executePendingTransactions();
        assertTrue(new c_2(new zpt3_2(resumed::incrementAndGet)).waitForDialog(activity));

        Fragment other = new Fragment();
        // An unrelated fragment going through add and remove leaves the counter at 0.
        manager.beginTransaction().add(R.id.container, other).commitNow();
        manager.beginTransaction().remove(other).commitNow();
        assertEquals(0, resumed.get());

        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, resumed.get());
        DialogFragment second = new DialogFragment();
        second.show(manager, "second");
        manager.executePendingTransactions();
        // Dismissing a second dialog leaves the counter at 1, so the waiting work runs only once.
        second.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, resumed.get());
    }

    @Test
    public void openedResultTimesOutWithFalse() {
        Robolectric.buildActivity(MainActivityNewUi.class).setup();
        Kptsef2_2 result = new Kptsef2_2();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Kptsef2_2.TIMEOUT_MILLIS));
        assertEquals(Boolean.FALSE, result.result);
        assertTrue(b0_2.aux.contains("DEBUG: Running complete from OSNotificationOpenedResult timeout runnable!"));
    }
}
