/*
 * Binds a list of SongInfo to item_media rows that show songName, and passes taps and long presses
 * to itemListener as positions. Its Holder is reused by the story and user adapters, which inflate
 * the same row.
 */
package com.telvato.sosyalmedyapp.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvato.sosyalmedyapp.R;
import com.telvato.sosyalmedyapp.models.SongInfo;

import itemactions.ItemActionListener;

import java.util.List;

/**
 * One row per saved file; a tap and a long press go to itemListener.
 */
public final class AudioListAdapter extends RecyclerView.Adapter<AudioListAdapter.Holder> {
    public final Context context;
    /**
     * Kept as given: callers change this list and then notify the adapter.
     */
    public final List<SongInfo> songs;
    /**
     * Must be set before any row is tapped, because rows call it directly.
     */
    public ItemActionListener itemListener;

    public AudioListAdapter(Context context, List<SongInfo> songs) {
        this.context = context;
        this.songs = songs;
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_media, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        holder.title.setText(songs.get(position).songName);
        // The position is read at tap time, not bind time, so a row that has moved reports its
        // current place; it can be RecyclerView.NO_POSITION (-1) for a row being removed.
        holder.itemView.setOnClickListener(v -> itemListener.onItemClick(holder.getAdapterPosition()));
        // The listener's return value tells Android whether the long press was consumed.
        holder.itemView.setOnLongClickListener(v -> itemListener.onItemLongClick(holder.getAdapterPosition()));
    }

    @Override
    public final int getItemCount() {
        return songs.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
        }
    }
}
