/*
 * Builds the gallery grid from the InstaStory download folder. onCreate registers the viewer
 * launcher. onCreateView wires the list, adapter and pull-to-refresh, then fills the grid once.
 * reload rebuilds the shared files list whenever it is called. ResultCallback serves both as the
 * viewer's result handler and as the refresh listener.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvato.sosyalmedyapp.R;
import com.telvato.sosyalmedyapp.activities.AudioListAdapter;
import com.telvato.sosyalmedyapp.models.SongInfo;

import itemactions.ItemActionListener;
import viewbindings.MultiLayoutBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

/**
 * Lists the downloaded images and videos in Downloads/InstaStory, newest first, in a grid.
 */
public class GalleryFragment extends Fragment {
    public static final int STATE = 0;
    /**
     * Shared with the adapter, which reads it directly; reload refills it in place.
     */
    public final ArrayList<SongInfo> files = new ArrayList<>();
    public final ResultCallback callback = new ResultCallback(this);
    public MultiLayoutBinding binding;
    public AudioListAdapter adapter;
    public ActivityResultLauncher<Intent> viewer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate because result launchers must be registered before the fragment
        // is started.
        viewer = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        RecyclerView list = view.findViewById(R.id.recyclerView);
        binding = new MultiLayoutBinding(view, view.findViewById(R.id.noresultfound), list, view.findViewById(R.id.swipeRefreshLayout), 8);
        adapter = new AudioListAdapter(requireActivity(), files);
        // Set right after the adapter is built, because rows call it directly when tapped.
        adapter.itemListener = new ItemActionListener(this, 0);
        list.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        list.setAdapter(adapter);
        ((SwipeRefreshLayout) binding.swipeRefreshLayout).setOnRefreshListener(callback);
        // Runs only after the binding and adapter exist, because reload uses both.
        reload();
        return view;
    }

    public void reload() {
        files.clear();
        // listFiles returns null when the folder is missing or unreadable; the list then stays
        // empty.
        File[] list = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "InstaStory").listFiles();
        if (list != null) {
            // Sorted before filtering, so the entries that are kept stay newest first.
            Arrays.sort(list, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            for (File file : list) {
                // The extension test ignores case. For example, "clip.MP4" is kept, while
                // "notes.txt" and the audios subfolder, which has no extension, are skipped.
                if (file.getName().matches("(?i).+\\.(jpe?g|png|webp|mp4)")) {
                    files.add(new SongInfo(file.getName(), file.getName(), file.getAbsolutePath()));
                }
            }
        }
        // Shows the empty-state view exactly when nothing was found.
        binding.noResultView.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }
}
