/*
 * Looks up the download screen's views once from an inflated root, so the fragment can use typed
 * fields instead of repeated lookups. Each list is paired with its search field: storyUsersList
 * with storyUsersSearch, and userList with userSearch.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.telvato.sosyalmedyapp.R;

/**
 * Views of the download screen's layout.
 */
public final class DownloadMainBinding {
    public final View root;
    public final RecyclerView recyclerView;
    public final View loadingView;
    public final TextView storyInfo;
    public final RecyclerView storyUsersList;
    public final SearchView storyUsersSearch;
    public final RecyclerView userList;
    public final SearchView userSearch;

    public DownloadMainBinding(View root) {
        this.root = root;
        // findViewById returns null for an id the inflated layout lacks, so any of these fields
        // can be null.
        recyclerView = root.findViewById(R.id.recyclerView);
        loadingView = root.findViewById(R.id.loadingView);
        storyInfo = root.findViewById(R.id.story_info);
        storyUsersList = root.findViewById(R.id.story_users_list);
        storyUsersSearch = root.findViewById(R.id.story_users_search);
        userList = root.findViewById(R.id.user_list);
        userSearch = root.findViewById(R.id.user_search);
    }
}
