/*
 * Fragment lifecycle listener that acts once when a dialog fragment is detached: it removes itself
 * from the stored FragmentManager, then casts the holder's aux field to zpt3_2 and calls comP on
 * it.
 */
package com.onesignal;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks;
import androidx.fragment.app.Fragment;

public final class KPTkhdeiy9 extends FragmentLifecycleCallbacks {
    public final c_2 Ahx;
    public final FragmentManager aux;

    public KPTkhdeiy9(c_2 holder, FragmentManager fragmentManager) {
        this.Ahx = holder;
        this.aux = fragmentManager;
    }

    @Override
    public final void onFragmentDetached(FragmentManager fragmentManager, Fragment fragment) {
        // Only DialogFragment fragments trigger it. Then it passes itself to the manager's unregisterFragmentLifecycleCallbacks before
        // calling comP.
        if (fragment instanceof DialogFragment) {
            aux.unregisterFragmentLifecycleCallbacks(this);
            ((zpt3_2)Ahx.aux).comP();
        }
    }
}
