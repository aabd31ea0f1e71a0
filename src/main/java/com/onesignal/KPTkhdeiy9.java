package com.onesignal;

import androidx.fragment.app.COMK_2;
import androidx.fragment.app.CoB_2;
import androidx.fragment.app.CoMR_2;
import androidx.fragment.app.Fragment;

public final class KPTkhdeiy9 extends CoMR_2 {
    public final c_2 Ahx;
    public final COMK_2 aux;

    public KPTkhdeiy9(c_2 holder, COMK_2 fragmentManager) {
        this.Ahx = holder;
        this.aux = fragmentManager;
    }

    @Override
    public final void aux(Fragment fragment) {
        // Only CoB_2 fragments trigger it. Then it passes itself to the manager's cOmV before
        // calling comP.
        if (fragment instanceof CoB_2) {
            aux.cOmV(this);
            ((zpt3_2)Ahx.aux).comP();
        }
    }
}
