/*
 * Closes the dialog it belongs to when its button is pressed.
 */
package com.telvato.sosyalmedyapp.activities;

import android.content.DialogInterface;

/**
 * The cancel button of a private-link dialog: dismisses it.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public CancelClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
