/*
 * Adds no behaviour: the constructor passes the fragment and users to FbUserListAdapter, so only
 * the type tells the two lists apart.
 */
package useradapters;

import adapters.FbUserListAdapter;

import com.telvato.sosyalmedyapp.fragments.DownloadMainFragment;

import java.util.List;

/**
 * The site's users with stories, listed and searched as FbUserListAdapter does.
 */
public final class StoryUsersListAdapter extends FbUserListAdapter {
    public StoryUsersListAdapter(DownloadMainFragment fragment, List<String> users) {
        super(fragment, users);
    }
}
