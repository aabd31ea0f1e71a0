/*
 * An immutable triple set once in the constructor. ItemActionListener uses songUrl as a file path
 * and as the player's data source.
 */
package com.telvato.sosyalmedyapp.models;

/**
 * A saved media file: its title, artist and path.
 */
public final class SongInfo {
    public final String songName;
    public final String artistName;
    public final String songUrl;

    public SongInfo(String songName, String artistName, String songUrl) {
        this.songName = songName;
        this.artistName = artistName;
        this.songUrl = songUrl;
    }
}
