/*
 * Routes a pasted link. download checks the link, shows a progress dialog and starts the matching
 * loader. The loader reports back later on the main thread and dismisses the dialog through
 * dismissMyDialog. The tab buttons replace the fragment in R.id.container, where the story adapter
 * expects to find the download screen.
 */
package com.telvato.sosyalmedyapp.activities.newUi;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.fragments.AudioGalleryFragment;
import app.fragments.GalleryFragment;
import app.ui.tasks.ActivityActionRunnable;
import app.ui.tasks.HighlightLoader;
import app.ui.tasks.MediaLoader;
import app.ui.tasks.PostLoader;
import app.ui.tasks.ProfileLoader;
import app.ui.tasks.ReelLoader;
import app.ui.tasks.StoryLoader;

import com.telvato.sosyalmedyapp.R;
import com.telvato.sosyalmedyapp.fragments.DownloadMainFragment;
import com.telvato.sosyalmedyapp.utils.AppOpenManager;

import eltator.ExtraFeaturesFragment;

import java.util.Collections;
import java.util.List;

/**
 * The launcher: a link field with a download button, and one control for each screen it hosts.
 */
public class MainActivityNewUi extends AppCompatActivity {
    /**
     * Replaced on each download; null until the first one.
     */
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        EditText link = findViewById(R.id.link);
        // The text is trimmed so pasted spaces do not break parsing.
        findViewById(R.id.btn_download).setOnClickListener(v -> download(link.getText().toString().trim()));
        findViewById(R.id.tab_download).setOnClickListener(v -> showScreen(new DownloadMainFragment()));
        findViewById(R.id.tab_gallery).setOnClickListener(v -> showScreen(new GalleryFragment()));
        findViewById(R.id.tab_audio).setOnClickListener(v -> showScreen(new AudioGalleryFragment()));
        findViewById(R.id.tab_extra).setOnClickListener(v -> showScreen(new ExtraFeaturesFragment()));
    }

    @Override
    protected void onStart() {
        super.onStart();
        ((AppOpenManager) getApplication()).showAdIfAvailable(this);
    }

    public void showScreen(Fragment screen) {
        // Each tap builds a new fragment, so a screen's state is not kept between tabs.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, screen).commit();
    }

    /**
     * Hands a site link to the loader for its kind, and any other media address to MediaLoader; a
     * link of no known kind shows a message.
     */
    public void download(String link) {
        Uri uri = Uri.parse(link);
        List<String> path = uri.getPathSegments();
        // A link with no host gets an empty host here, so it can pass only the file-extension
        // test.
        String host = uri.getHost() == null ? "" : uri.getHost();
        // A site link with any path is accepted, and so is an address whose last segment has one
        // of the listed lowercase extensions. For example, /pic.jpg on another host passes. A site
        // link with no path, or an unknown file type, posts code 0 and returns before any dialog
        // is shown.
        if (path.isEmpty() || !(host.endsWith("instagram.com") || path.get(path.size() - 1).matches(".+\\.(jpe?g|png|webp|mp4|mp3|m4a|wav)"))) {
            new ActivityActionRunnable(this, 0).run();
            return;
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.show();
        // The first path segment picks the loader: /p/ABC/ gives p, /reel/XYZ/ gives reel, and
        // /someone/ gives someone.
        String kind = host.endsWith("instagram.com") ? path.get(0) : "";
        if (kind.isEmpty()) {
            MediaLoader.load(this, Collections.singletonList(link));
        } else if (kind.equals("p")) {
            PostLoader.load(this, link);
        } else if (kind.equals("reel") || kind.equals("tv")) {
            ReelLoader.load(this, link);
        } else if (kind.equals("stories")) {
            // A highlight path such as /stories/highlights/123/ has highlights as its second
            // segment; every other /stories/ link is a single story.
            if (path.size() > 1 && path.get(1).equals("highlights")) {
                HighlightLoader.load(this, link);
            } else {
                StoryLoader.load(this, link);
            }
        } else {
            // Any first segment not listed above is treated as a profile name.
            ProfileLoader.load(this, link);
        }
    }

    public void dismissMyDialog() {
        // Does nothing when no dialog was created or it is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
