/*
 * Shows one row per story in the shared item_media row, and on a tap hands that story to the
 * download screen, which it finds in the activity's container.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telvato.sosyalmedyapp.R;
import com.telvato.sosyalmedyapp.activities.AudioListAdapter;
import com.telvato.sosyalmedyapp.fragments.DownloadMainFragment;

import java.util.List;

import stories.FbStory;

/**
 * A user's stories; a tap asks the download screen hosted by the activity for that story's data.
 */
public final class FbStoryAdapter extends RecyclerView.Adapter<AudioListAdapter.Holder> {
    public final FragmentActivity activity;
    public final List<FbStory> stories;

    public FbStoryAdapter(FragmentActivity activity, List<FbStory> stories) {
        this.activity = activity;
        this.stories = stories;
    }

    @Override
    public final AudioListAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the activity's inflater and passes false so the row is not attached to
        // parent yet, as RecyclerView requires.
        return new AudioListAdapter.Holder(LayoutInflater.from(activity).inflate(R.layout.item_media, parent, false));
    }

    @Override
    public final void onBindViewHolder(AudioListAdapter.Holder holder, int position) {
        FbStory story = stories.get(position);
        holder.title.setText(story.title);
        // The download screen is looked up when the row is tapped, not when it is bound, so the
        // click goes to whatever fragment sits in R.id.container at that moment; that fragment has
        // to be a DownloadMainFragment for the cast.
        holder.itemView.setOnClickListener(v -> ((DownloadMainFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container)).requestStory(story));
    }

    @Override
    public final int getItemCount() {
        return stories.size();
    }
}
