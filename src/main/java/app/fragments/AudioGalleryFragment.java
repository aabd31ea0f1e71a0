/*
 * Fragment that shows saved audio files in a RecyclerView, with a SeekBar for the playback
 * position. onCreateView binds three required views or throws, then sets up the list, calls
 * loadSongs, posts a delayed update runnable and attaches the seek listener. The handlers and
 * runnable fields are kept so that teardown can cancel exactly what was posted. Helper runnables
 * and listeners receive this fragment and work through its public fields.
 */
package app.fragments;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvato.sosyalmedyapp.R;
import com.telvato.sosyalmedyapp.activities.AudioListAdapter;
import com.telvato.sosyalmedyapp.models.SongInfo;

import itemactions.ItemActionListener;
import seekbar.AudioSeekBarListener;
import viewbindings.MultiLayoutBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

/**
 * Lists audio files from Downloads/InstaStory/audios, newest first. It holds a MediaPlayer that
 * onDestroyView stops, resets and releases.
 */
public class AudioGalleryFragment extends Fragment {

    public AudioListAdapter audioAdapter;
    public MultiLayoutBinding binding;
    /**
     * onCreateView creates this list before it calls loadSongs, and loadSongs only ever appends to
     * it.
     */
    public ArrayList songs;

    public MediaPlayer mediaPlayer;

    public static final int DEFAULT_STATE = 0;

    /**
     * A Handler built with no argument binds to the Looper of the thread that constructs the
     * fragment. progressRunnable is removed from this handler on teardown.
     */
    public final Handler handler = new Handler();

    /**
     * Carries updateRunnable, which onCreateView posts with a one-second delay.
     */
    public final Handler delayHandler = new Handler();

    public androidx.emoji2.text.AudioProgressRunnable progressRunnable;
    public androidx.activity.AudioListUpdateRunnable updateRunnable;

    public final void loadSongs() {
        // The folder path is built by string concatenation onto the public Downloads directory and
        // ends with a slash.
        String downloadDirectoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/InstaStory/audios/";
        final File downloadDirectory = new File(downloadDirectoryPath);
        // listFiles returns null when the folder is missing or cannot be read, which sends control
        // to the else branch below.
        File[] files = downloadDirectory.listFiles();
        // Sorting is skipped for zero or one entry, where the order cannot change.
        if (files != null && files.length > 1) {
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
        }

        if (files != null) {
            for (File file : files) {
                // Only names ending in .mp3, .m4a or .wav are kept, and the match is
                // case-sensitive, so SONG.MP3 is skipped. A subfolder passes only if its name ends
                // the same way.
                if (file.getName().endsWith(".mp3") || file.getName().endsWith(".m4a") || file.getName().endsWith(".wav")) {
                    Uri audioPathUri = Uri.parse(file.getAbsolutePath());

                    // The file name fills both of the first two SongInfo fields, and the absolute
                    // path string fills the third.
                    SongInfo fileModel = new SongInfo(file.getName(), file.getName(), audioPathUri.toString());
                    songs.add(fileModel);
                }
            }

            // A new adapter is attached even when no file matched and songs is empty.
            audioAdapter = new AudioListAdapter(requireActivity(), songs);
            ((RecyclerView) binding.recyclerView).setAdapter(audioAdapter);
            audioAdapter.itemListener = new ItemActionListener(this, 18);
        } else {
            // When the folder cannot be listed, a runnable tagged 1 is posted to the UI thread
            // instead of building the list.
            requireActivity().runOnUiThread(new AudioGalleryRunnable(this, 1));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audiogallery, container, false);
        // missingId follows the view currently being looked up, so the exception below names the
        // first one that was not found.
        int missingId = R.id.noresultfound;
        TextView noResultView = view.findViewById(R.id.noresultfound);
        if (noResultView != null) {
            missingId = R.id.recyclerView;
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            if (recyclerView != null) {
                missingId = R.id.seekBar;
                SeekBar seekBar = view.findViewById(R.id.seekBar);
                if (seekBar != null) {
                    // The inflated layout's root must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    LinearLayout rootLayout = (LinearLayout) view;
                    binding = new MultiLayoutBinding(rootLayout, noResultView, recyclerView, seekBar, 9);

                    songs = new ArrayList<>();

                    requireActivity();
                    final LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
                    Context context = ((RecyclerView) binding.recyclerView).getContext();
                    final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, layoutManager.getOrientation());

                    ((RecyclerView) binding.recyclerView).setLayoutManager(layoutManager);
                    ((RecyclerView) binding.recyclerView).addItemDecoration(dividerItemDecoration);
                    try {
                        loadSongs();

                    } catch (Exception e) {
                        requireActivity().runOnUiThread(new AudioGalleryRunnable(this, 0));
                        e.printStackTrace();
                    }

                    updateRunnable = new androidx.activity.AudioListUpdateRunnable(this, 24);

                    delayHandler.postDelayed(updateRunnable, 1000L);

                    ((SeekBar) binding.seekBar).setOnSeekBarChangeListener(new AudioSeekBarListener(this));
                    MultiLayoutBinding layoutBinding = binding;
                    LinearLayout root;
                    // Both branches read the same root, so layoutType does not change what is
                    // returned.
                    switch (layoutBinding.layoutType) {
                        case 8:
                            root = (LinearLayout) layoutBinding.root;
                            break;
                        default:
                            root = (LinearLayout) layoutBinding.root;
                            break;
                    }
                    return root;
                }
            }
        }
        // Reached only when one of the three views is absent, and the message carries that view's
        // resource name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Log.d("Prog", "run: DESTROY CALLED");

        // The posted runnables are removed first so they cannot fire after the view is gone. The
        // player is stopped, reset and released before the reference is dropped. A thrown
        // exception is printed.
        try {
            handler.removeCallbacks(progressRunnable);
            delayHandler.removeCallbacks(updateRunnable);
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
