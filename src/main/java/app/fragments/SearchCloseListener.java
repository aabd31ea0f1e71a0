/*
 * Close listener for a search view that clears the text filter on one of DownloadMainFragment's
 * adapters, chosen by mode. One onClose method serves both the AppCompat and the framework
 * SearchView close interfaces.
 */
package app.fragments;

import android.widget.SearchView;

import androidx.appcompat.widget.SearchView.OnCloseListener;

import adapters.FbUserListAdapter;
import com.telvato.sosyalmedyapp.fragments.DownloadMainFragment;

import java.util.Objects;

import useradapters.StoryUsersListAdapter;

    public final class SearchCloseListener implements OnCloseListener, SearchView.OnCloseListener {
        // 0 resets the story users filter, any other value the user list filter
        public final int mode;
        public final DownloadMainFragment fragment;

        public SearchCloseListener(DownloadMainFragment downloadMainFragment, int i) {
            mode = i;
            fragment = downloadMainFragment;
        }

        @Override
        public final boolean onClose() {
            DownloadMainFragment downloadMainFragment = fragment;
            switch (mode) {
                case 0:
                    try {
                        StoryUsersListAdapter storyUsersAdapter = downloadMainFragment.storyUsersListAdapter;
                        // A null adapter makes requireNonNull throw, and the catch turns that into
                        // a printed stack trace.
                        Objects.requireNonNull(storyUsersAdapter);
                        storyUsersAdapter.getFilter().filter("");
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                default:
                    try {
                        // Unlike mode 0, this branch skips a null adapter quietly, so nothing is
                        // printed.
                        if (downloadMainFragment.fbuserlistadapter != null) {
                            FbUserListAdapter userListAdapter = downloadMainFragment.fbuserlistadapter;
                            Objects.requireNonNull(userListAdapter);
                            userListAdapter.getFilter().filter("");
                            break;
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        break;
                    }
                    break;
            }
            // Under the SearchView API, returning true means the listener overrides the default
            // close handling of clearing the text and collapsing the view. This return is reached
            // in both modes and also after a caught exception.
            return true;
        }
    }
