/*
 * Runnable whose work is chosen by the kind given at construction: kind 0 logs a debug message and
 * then calls the owner's aux with false; every other kind goes to the default branch.
 */
package com.onesignal;

import java.util.ArrayList;

public final class Kpttfg1_2 implements Runnable {
    /**
     * Selects the branch in run; only 0 returns normally.
     */
    public final int CoYr4;
    public final Kptsef2_2 cOPde;

    public Kpttfg1_2(Kptsef2_2 owner, int kind) {
        this.CoYr4 = kind;
        this.cOPde = owner;
    }

    @Override
    public final void run() {
        switch(this.CoYr4) {
            case 0:
                b0_2.Ahx(a0_2.DEBUG, "Running complete from OSNotificationOpenedResult timeout runnable!", null);
                this.cOPde.aux(false);
                return;
            default:
                {
                    ArrayList list = b0_2.aux;
                    // Any other kind fails with a NullPointerException
                    throw null;
                }
        }
    }
}
