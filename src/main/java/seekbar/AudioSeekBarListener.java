/*
 * Moves playback only when the user drags; progress set by code arrives with fromUser false and is
 * ignored.
 */
package seekbar;

import android.widget.SeekBar;

import app.fragments.AudioGalleryFragment;

/**
 * Seeks the audio gallery's player when the user moves the seek bar.
 */
public final class AudioSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioGalleryFragment fragment;

    public AudioSeekBarListener(AudioGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is in milliseconds because ItemActionListener sets the bar's max to the
        // duration; a null player is skipped.
        if (fromUser && fragment.mediaPlayer != null) {
            fragment.mediaPlayer.seekTo(progress);
        }
    }

    /**
     * Neither touch start nor touch end needs any action.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
