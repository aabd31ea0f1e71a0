/*
 * Network JSON listener for DownloadMainFragment that turns a response into stories on screen and
 * then hides the loading view. One mode parses a whole collection, stores it on the fragment and
 * binds it to a three-column grid. The other parses a single item and passes it to
 * showFBSTORYData. Errors log and hide the loader, and only the collection mode also shows a
 * message to the user.
 */
package app.fragments;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import adapters.FbStoryAdapter;
import bindings.DownloadMainBinding;
import com.androidnetworking.error.ANError;
import com.telvato.sosyalmedyapp.fragments.DownloadMainFragment;
import messages.MessageHelper;
import network.JsonResponseListener;
import stories.FbStory;
import stories.FbStoryData;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONObject;

    public final class DownloadCallback implements JsonResponseListener {
        // 0 handles a list of stories, any other value a single story
        public final int mode;
        public final DownloadMainFragment fragment;

        public DownloadCallback(DownloadMainFragment downloadMainFragment, int i) {
            mode = i;
            fragment = downloadMainFragment;
        }

        @Override
        public final void onResponse(JSONObject jSONObject) {
            DownloadMainFragment downloadMainFragment = fragment;
            switch (mode) {
                case 0:
                    try {
                        Log.e("tag55", jSONObject.toString());
                        // The JSON object is turned back into a string because the parser takes
                        // text.
                        ArrayList stories = FbStory.parseBulk(jSONObject.toString());
                        downloadMainFragment.setFbstorieslist(stories);
                        FragmentActivity activity = downloadMainFragment.myselectedActivity;
                        // A null activity makes requireNonNull throw here. Inside this try, that
                        // exception is caught and handled by the error path below.
                        Objects.requireNonNull(activity);
                        // The adapter receives the list read back through getFbstorieslist, not
                        // the local variable directly.
                        downloadMainFragment.fbstory_adapter = new FbStoryAdapter(activity, downloadMainFragment.getFbstorieslist());
                        DownloadMainBinding binding = downloadMainFragment.binding;
                        Objects.requireNonNull(binding);
                        // A span count of 3 puts three stories on each row, so 10 stories fill
                        // four rows and the last row holds one.
                        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
                        DownloadMainBinding binding2 = downloadMainFragment.binding;
                        Objects.requireNonNull(binding2);
                        binding2.recyclerView.setAdapter(downloadMainFragment.fbstory_adapter);
                        DownloadMainBinding binding3 = downloadMainFragment.binding;
                        Objects.requireNonNull(binding3);
                        // 8 is View.GONE, so the loading view is hidden and takes no layout space.
                        binding3.loadingView.setVisibility(8);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        FragmentActivity activity2 = downloadMainFragment.myselectedActivity;
                        Objects.requireNonNull(activity2);
                        MessageHelper.show(activity2, "Failed to load stories");
                        DownloadMainBinding binding4 = downloadMainFragment.binding;
                        Objects.requireNonNull(binding4);
                        binding4.loadingView.setVisibility(8);
                        return;
                    }
                default:
                    Log.e("tag55", jSONObject.toString());
                    // A null parse result means nothing is shown, but the loading view is still
                    // hidden below.
                    FbStoryData storyData = FbStoryData.parse(jSONObject.toString());
                    if (storyData != null) {
                        Log.e("tag1", "data succeed");
                        downloadMainFragment.showFBSTORYData(storyData);
                    }
                    DownloadMainBinding binding5 = downloadMainFragment.binding;
                    Objects.requireNonNull(binding5);
                    binding5.loadingView.setVisibility(8);
                    return;
            }
        }

        @Override
        public final void onError(ANError aNError) {
            DownloadMainFragment downloadMainFragment = fragment;
            switch (mode) {
                case 0:
                    FragmentActivity activity = downloadMainFragment.myselectedActivity;
                    Objects.requireNonNull(activity);
                    MessageHelper.show(activity, "Failed to load stories");
                    Log.e("tag1", "data faild" + aNError);
                    DownloadMainBinding binding = downloadMainFragment.binding;
                    Objects.requireNonNull(binding);
                    binding.loadingView.setVisibility(8);
                    return;
                default:
                    Log.e("tag1", "data faild" + aNError);
                    DownloadMainBinding binding2 = downloadMainFragment.binding;
                    Objects.requireNonNull(binding2);
                    binding2.loadingView.setVisibility(8);
                    return;
            }
        }
    }
