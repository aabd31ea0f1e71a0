/*
 * Lists user names and narrows them as the user types. The SearchView calls onQueryTextChange,
 * which runs a Filter over the full users list off the main thread. The matches are then swapped
 * into shown on the main thread before the list redraws. users is never changed; rows are bound
 * from shown, which starts as the same list.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.telvato.sosyalmedyapp.R;
import com.telvato.sosyalmedyapp.activities.AudioListAdapter;
import com.telvato.sosyalmedyapp.fragments.DownloadMainFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Users with stories, filtered by name as its SearchView's text changes; a tap asks for that user's
 * stories.
 */
public class FbUserListAdapter extends RecyclerView.Adapter<AudioListAdapter.Holder> implements Filterable, SearchView.OnQueryTextListener {
    public final DownloadMainFragment fragment;
    public final List<String> users;
    /**
     * Rows and counts read this list, not users; it is replaced as a whole, never edited in place.
     */
    public List<String> shown;

    public FbUserListAdapter(DownloadMainFragment fragment, List<String> users) {
        this.fragment = fragment;
        this.users = users;
        this.shown = users;
    }

    @Override
    public final AudioListAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AudioListAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media, parent, false));
    }

    @Override
    public final void onBindViewHolder(AudioListAdapter.Holder holder, int position) {
        String user = shown.get(position);
        holder.title.setText(user);
        holder.itemView.setOnClickListener(v -> fragment.requestStories(user));
    }

    @Override
    public final int getItemCount() {
        return shown.size();
    }

    @Override
    public final Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence query) {
                List<String> found = new ArrayList<>();
                for (String user : users) {
                    // Case-insensitive substring match under the root locale. For example, the
                    // query "AnN" keeps "joanna". An empty query matches every name, so clearing
                    // the search shows all users again.
                    if (user.toLowerCase(Locale.ROOT).contains(query.toString().toLowerCase(Locale.ROOT))) {
                        found.add(user);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                return results;
            }

            @Override
            protected void publishResults(CharSequence query, FilterResults results) {
                // Replacing the list and calling notifyDataSetChanged in the same step keeps
                // getItemCount and binding in step.
                shown = (List<String>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Submitting runs the same filter as typing.
        return onQueryTextChange(query);
    }

    @Override
    public final boolean onQueryTextChange(String text) {
        getFilter().filter(text);
        // Returning true tells the SearchView the change was handled.
        return true;
    }
}
