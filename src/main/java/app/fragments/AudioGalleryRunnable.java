/*
 * Runs one of two UI reactions for the audio gallery, chosen by mode. Both touch views, so whoever
 * posts it must run it on the main thread.
 */
package app.fragments;

import android.view.View;

import com.telvato.sosyalmedyapp.R;

import ui.Messages;

/**
 * UI reactions of the audio gallery. 0: loading or playing failed; 1: no audio folder.
 */
public final class AudioGalleryRunnable implements Runnable {
    public final AudioGalleryFragment fragment;
    public final int mode;

    public AudioGalleryRunnable(AudioGalleryFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (mode == 0) {
            Messages.show(fragment.requireActivity(), fragment.getString(R.string.error_occ));
        } else {
            // Every mode other than 0 lands here.
            fragment.binding.noResultView.setVisibility(View.VISIBLE);
        }
    }
}
