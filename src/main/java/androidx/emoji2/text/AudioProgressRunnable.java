/*
 * Polls the gallery's media player and moves its seek bar, then re-posts itself on the fragment's
 * handler.
 */
package androidx.emoji2.text;

import android.widget.SeekBar;

import app.fragments.AudioGalleryFragment;

/**
 * Keeps the audio gallery's seek bar on the player's position while a player exists.
 */
public final class AudioProgressRunnable implements Runnable {
    public final AudioGalleryFragment fragment;

    public AudioProgressRunnable(AudioGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Once the player is null this run posts nothing, so the polling loop ends.
        if (fragment.mediaPlayer != null) {
            ((SeekBar) fragment.binding.seekBar).setProgress(fragment.mediaPlayer.getCurrentPosition());
            // Re-posting every 500 ms moves the bar about twice a second; the bar's progress is in
            // the player's milliseconds.
            fragment.handler.postDelayed(this, 500L);
        }
    }
}
