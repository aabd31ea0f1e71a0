/*
 * Reloads the gallery after an outside change; mode 3 also shows a deleted message, and any other
 * mode only reloads.
 */
package app.fragments;

import com.telvato.sosyalmedyapp.R;

import ui.Messages;

/**
 * UI reactions of the gallery. 2: the viewer closed with OK, reload; 3: a file was deleted, reload
 * and say so.
 */
public final class GalleryRunnable implements Runnable {
    public final GalleryFragment fragment;
    public final int mode;

    public GalleryRunnable(GalleryFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // The reload comes first, so the grid already shows the change when the message appears.
        fragment.reload();
        if (mode == 3) {
            Messages.show(fragment.requireActivity(), fragment.getString(R.string.deleted));
        }
    }
}
