/*
 * Drives the audio tab of the main activity under Robolectric. Files are written into the
 * downloads audio folder with staggered modification times. They must appear newest first, with
 * non-audio files dropped. A tapped row must play through the fragment's media player, with the
 * seek bar following playback, and switching tabs must release the player and cancel its posted
 * runnables. A second test removes the folder and expects the no-result view. The helper open
 * clicks the tab and drains the main looper before reading the container fragment, because the
 * fragment transaction only runs once queued main-thread work has run.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import androidx.recyclerview.widget.RecyclerView;
import com.telvato.sosyalmedyapp.R;
import com.telvato.sosyalmedyapp.activities.newUi.MainActivityNewUi;
import com.telvato.sosyalmedyapp.models.SongInfo;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioGalleryFragmentTest {
    /**
     * Resolves inside Robolectric's sandboxed external storage, so each test writes its own files
     * here; the second test deletes the whole folder.
     */
    private final File audios = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "InstaStory/audios");

    private AudioGalleryFragment open(MainActivityNewUi activity) {
        activity.findViewById(R.id.tab_audio).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AudioGalleryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void listsAudioNewestFirstPlaysSeeksAndStopsOnLeaving() throws IOException {
        String[] names = {"song.mp3", "voice.m4a", "clip.wav", "notes.txt"};
        for (int i = 0; i < names.length; i++) {
            File file = new File(audios, names[i]);
            FileUtils.writeStringToFile(file, "x", "UTF-8");
            // Times grow with the index: song.mp3 1,000,000 ms, voice.m4a 2,000,000, clip.wav
            // 3,000,000, notes.txt 4,000,000. Newest first, with notes.txt excluded, that gives
            // clip, voice, song.
            file.setLastModified(1_000_000L * (i + 1));
        }
        // ShadowMediaPlayer must have media info registered for a data source before it can
        // prepare it. Only clip.wav gets a 60,000 ms duration, which the seek bar maximum is later
        // checked against.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(audios, "clip.wav").getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));
        MainActivityNewUi activity = Robolectric.buildActivity(MainActivityNewUi.class).setup().get();
        AudioGalleryFragment fragment = open(activity);
        List<String> listed = new ArrayList<>();
        for (Object song : fragment.songs) {
            listed.add(((SongInfo) song).songName);
        }
        assertEquals(List.of("clip.wav", "voice.m4a", "song.mp3"), listed);

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Position 0 is clip.wav, the only file with registered media info, so it is the only row
        // that can play here.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(fragment.mediaPlayer.isPlaying());
        SeekBar seekBar = activity.findViewById(R.id.seekBar);
        assertEquals(60_000, seekBar.getMax());
        // Advancing the looper clock by 3 seconds lets the posted progress updates run. The check
        // asks only for at least 2,000 so the update interval may lag behind the real position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(seekBar.getProgress() >= 2_000);

        // Calls the listener directly with fromUser true, imitating a drag to 40,000 ms; the
        // player position must follow it.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 40_000, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.mediaPlayer.getCurrentPosition() >= 40_000);

        // Captured before leaving the tab because the fragment nulls its player field, and the
        // shadow is still needed to see that the player reached END.
        ShadowMediaPlayer player = shadowOf(fragment.mediaPlayer);
        activity.findViewById(R.id.tab_gallery).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fragment.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        assertFalse(fragment.handler.hasCallbacks(fragment.progressRunnable));
        assertFalse(fragment.delayHandler.hasCallbacks(fragment.updateRunnable));
    }

    @Test
    public void withoutAudioFolderShowsNoResult() throws IOException {
        // With no audios folder at all, the tab must still show the no-result view rather than
        // fail.
        FileUtils.deleteDirectory(audios);
        AudioGalleryFragment fragment = open(Robolectric.buildActivity(MainActivityNewUi.class).setup().get());
        assertEquals(View.VISIBLE, fragment.binding.noResultView.getVisibility());
    }
}
