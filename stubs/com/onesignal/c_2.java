/*
 * Plain stand-in for the push-notification SDK, whose service is not rebuilt: only what its two
 * classes in src/main/java/com/onesignal call, and the two places that start them.
 */
package com.onesignal;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Holds the waiting work (aux) until no dialog of the activity shows.
 */
public final class c_2 {
    public final zpt3_2 aux;

    public c_2(zpt3_2 waiting) {
        this.aux = waiting;
    }

    /**
     * While a DialogFragment shows, watches the fragments until it is detached and returns true;
     * else false, and the work may go on at once.
     */
    public boolean waitForDialog(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment) {
                manager.registerFragmentLifecycleCallbacks(new KPTkhdeiy9(this, manager), true);
                return true;
            }
        }
        return false;
    }
}
