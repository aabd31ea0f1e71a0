/*
 * Redraws the audio gallery's list when run, for code that posts it so the list updates later.
 */
package androidx.activity;

import app.fragments.AudioGalleryFragment;

/**
 * Lambda group of runnables. 24: the audio gallery's delayed update, which redraws its list.
 */
public final class AudioListUpdateRunnable implements Runnable {
    public final Object target;
    public final int mode;

    public AudioListUpdateRunnable(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void run() {
        AudioGalleryFragment fragment = (AudioGalleryFragment) target;
        // Skips the redraw while the fragment has no adapter, so running early does nothing
        // instead of failing.
        if (fragment.audioAdapter != null) {
            fragment.audioAdapter.notifyDataSetChanged();
        }
    }
}
