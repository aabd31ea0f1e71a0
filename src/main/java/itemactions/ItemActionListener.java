/*
 * Each instance pairs a target with a mode, and the mode decides which fragment type the target is
 * cast to, so a mismatched pair throws ClassCastException on the first event. Audio rows reuse the
 * one MediaPlayer kept on the fragment and restart its progress runnable. Gallery rows turn each
 * row's songUrl into a file, open it through a FileProvider uri, and report deletions through the
 * fragment's callback.
 */
package itemactions;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.SeekBar;

import androidx.core.content.FileProvider;

import app.fragments.AudioGalleryFragment;
import app.fragments.AudioGalleryRunnable;
import app.fragments.GalleryFragment;

import com.telvato.sosyalmedyapp.models.SongInfo;

import java.io.File;
import java.io.IOException;

/**
 * Taps and long presses on a saved-file row. Mode 18: the audio gallery plays the file; any other:
 * the gallery opens it in a viewer, and a long press deletes it on a background thread.
 */
public final class ItemActionListener {
    public final Object target;
    public final int mode;

    public ItemActionListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    public final void onItemClick(int position) {
        if (mode == 18) {
            AudioGalleryFragment fragment = (AudioGalleryFragment) target;
            SongInfo song = (SongInfo) fragment.songs.get(position);
            try {
                // The player is made once and reset later, because setDataSource is only allowed
                // on a new or reset player.
                if (fragment.mediaPlayer == null) {
                    fragment.mediaPlayer = new MediaPlayer();
                } else {
                    fragment.mediaPlayer.reset();
                }
                fragment.mediaPlayer.setDataSource(song.songUrl);
                // prepare() blocks the calling thread until the file is ready to play.
                fragment.mediaPlayer.prepare();
                fragment.mediaPlayer.start();
                ((SeekBar) fragment.binding.seekBar).setMax(fragment.mediaPlayer.getDuration());
                // The seek bar's max is set to the duration in milliseconds, so its progress
                // matches playback time. The old runnable is removed before the new one is posted,
                // so only one updater runs.
                fragment.handler.removeCallbacks(fragment.progressRunnable);
                fragment.progressRunnable = new androidx.emoji2.text.AudioProgressRunnable(fragment);
                fragment.handler.post(fragment.progressRunnable);
            } catch (IOException e) {
                // An IOException from setDataSource or prepare runs AudioGalleryRunnable mode 0
                // directly on this thread.
                new AudioGalleryRunnable(fragment, 0).run();
            }
            return;
        }
        GalleryFragment fragment = (GalleryFragment) target;
        File file = new File(fragment.files.get(position).songUrl);
        Intent viewer = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(fragment.requireContext(), "com.telvato.sosyalmedyapp.files", file),
                        file.getName().endsWith(".mp4") ? "video/*" : "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.viewer.launch(viewer);
    }

    public final boolean onItemLongClick(int position) {
        if (mode == 18) {
            // False leaves the long press unhandled for audio rows.
            return false;
        }
        GalleryFragment fragment = (GalleryFragment) target;
        File file = new File(fragment.files.get(position).songUrl);
        new Thread(() -> {
            // The delete result is ignored; success is judged by exists() afterwards. The callback
            // runs on this background thread, with null on success and a message otherwise.
            file.delete();
            fragment.callback.onMessage(file.exists() ? "Could not delete " + file.getName() : null);
        }).start();
        return true;
    }
}
