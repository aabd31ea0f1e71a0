/*
 * Once the view exists, it fetches two user lists at the same time. A plain thread sends
 * RetrofitClient's reels-tray request with the saved login cookie, while AndroidNetworking
 * requests the stories address. Each answer goes through users() and is wired into its own list
 * and search box. requestStories stores selectedUser and hands the answer to DownloadCallback mode
 * 0; requestStory builds on that stored user and uses mode 1. The stories are kept in
 * fbstorieslist through its setter and getter.
 */
package com.telvato.sosyalmedyapp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.FbStoryAdapter;
import adapters.FbUserListAdapter;
import ads.AdManager;
import app.fragments.DownloadCallback;
import app.fragments.SearchCloseListener;
import app.ui.tasks.MediaLoader;
import bindings.DownloadMainBinding;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.telvato.sosyalmedyapp.R;
import com.telvato.sosyalmedyapp.webservices.api.RetrofitClient;

import eltator.FullScreenAdCallback;
import network.JsonResponseListener;
import stories.FbStory;
import stories.FbStoryData;
import useradapters.StoryUsersListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The download screen: two searchable lists of users with stories (the site's, through
 * RetrofitClient, and those of the stories address), a user's stories three to a row, and the data
 * of a tapped story, whose media it saves.
 */
public class DownloadMainFragment extends Fragment {
    /**
     * Set in onViewCreated and null before it; storiesUrl and the request methods depend on it.
     */
    public FragmentActivity myselectedActivity;
    public DownloadMainBinding binding;
    public FbStoryAdapter fbstory_adapter;
    public StoryUsersListAdapter storyUsersListAdapter;
    public FbUserListAdapter fbuserlistadapter;
    /**
     * Starts empty; setFbstorieslist replaces the list object rather than copying its items.
     */
    private ArrayList<FbStory> fbstorieslist = new ArrayList<>();
    public String selectedUser;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment returns this root and the framework
        // attaches it.
        binding = new DownloadMainBinding(inflater.inflate(R.layout.fragment_download, container, false));
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        myselectedActivity = requireActivity();
        binding.storyUsersList.setLayoutManager(new LinearLayoutManager(myselectedActivity));
        binding.userList.setLayoutManager(new LinearLayoutManager(myselectedActivity));
        binding.storyUsersSearch.setOnCloseListener(new SearchCloseListener(this, 0));
        binding.userSearch.setOnCloseListener(new SearchCloseListener(this, 1));
        // Null when the login preferences hold no cookie; it is passed to the request as it is.
        String cookie = myselectedActivity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("cookie", null);
        // execute() blocks, so the request runs on its own thread and the view changes are posted
        // back with runOnUiThread.
        new Thread(() -> {
            try {
                // Any failure, such as a failed call, a null body making toString throw, or
                // unparsable JSON, reaches the catch, and this list then gets no adapter.
                JSONObject json = new JSONObject(RetrofitClient.getClient()
                        .getInstagramData(RetrofitClient.BASE_URL + "api/v1/feed/reels_tray/", cookie, MediaLoader.USER_AGENT).execute().body().toString());
                myselectedActivity.runOnUiThread(() -> {
                    // The same adapter also becomes the search box's query listener, so search
                    // text goes to this list's adapter.
                    storyUsersListAdapter = new StoryUsersListAdapter(this, users(json));
                    binding.storyUsersList.setAdapter(storyUsersListAdapter);
                    binding.storyUsersSearch.setOnQueryTextListener(storyUsersListAdapter);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
        // No thread switch here: this listener's answers arrive on the main thread, so the views
        // are set directly.
        AndroidNetworking.get(storiesUrl()).build().getAsJSONObject(new JsonResponseListener() {
            @Override
            public void onResponse(JSONObject response) {
                fbuserlistadapter = new FbUserListAdapter(DownloadMainFragment.this, users(response));
                binding.userList.setAdapter(fbuserlistadapter);
                binding.userSearch.setOnQueryTextListener(fbuserlistadapter);
            }

            @Override
            public void onError(ANError error) {
                // On error the user list keeps no adapter; only the stack trace is printed.
                error.printStackTrace();
            }
        });
    }

    /**
     * The stories address: the "stories_url" setting, else the string resource.
     */
    public String storiesUrl() {
        // Read on every call, so a changed setting applies to the next request without a restart.
        return myselectedActivity.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("stories_url", getString(R.string.stories_url));
    }

    /**
     * For {"users":["a","b"]} this returns [a, b]; a missing or non-array "users" makes the null
     * check end the loop at once, giving an empty list.
     */
    static List<String> users(JSONObject json) {
        List<String> users = new ArrayList<>();
        JSONArray array = json.optJSONArray("users");
        for (int i = 0; array != null && i < array.length(); i++) {
            users.add(array.optString(i));
        }
        return users;
    }

    /**
     * Stores the user before requesting, because requestStory builds its address from
     * selectedUser.
     */
    public void requestStories(String user) {
        selectedUser = user;
        binding.loadingView.setVisibility(View.VISIBLE);
        // The user is appended with no separator, so for address A and user "ann" the request goes
        // to A + "ann".
        AndroidNetworking.get(storiesUrl() + user).build().getAsJSONObject(new DownloadCallback(this, 0));
    }

    public void requestStory(FbStory story) {
        binding.loadingView.setVisibility(View.VISIBLE);
        // For address A, user "ann" and story id "7" this requests A + "ann/7"; if requestStories
        // never ran, the path contains "null".
        AndroidNetworking.get(storiesUrl() + selectedUser + "/" + story.id).build().getAsJSONObject(new DownloadCallback(this, 1));
    }

    public void setFbstorieslist(ArrayList<FbStory> stories) {
        fbstorieslist = stories;
    }

    public ArrayList<FbStory> getFbstorieslist() {
        return fbstorieslist;
    }

    /**
     * Shows the story's title, saves its media, then shows an interstitial.
     */
    public void showFBSTORYData(FbStoryData data) {
        binding.storyInfo.setText(data.title);
        // Only the single media address is saved, wrapped in a one-item list.
        MediaLoader.load(myselectedActivity, Collections.singletonList(data.mediaUrl));
        // The ad callback gets this fragment and mode 2.
        AdManager.showInterstitial(myselectedActivity, new FullScreenAdCallback(this, 2));
    }
}
