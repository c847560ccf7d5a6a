/*
 * Holds playback state as plain fields: playlist name, playing flag, song name, position and
 * length, which start at POP, false, none, 0 and 0.
 */
package io.minotor.storage;

public class SongStorage {

	private String playlistName = "POP";
	private boolean playlistPlaying = false;
	private String songName = "none";
	/**
	 * Neither setter keeps songSecondsIn between 0 and songLength, so callers must supply
	 * consistent values.
	 */
	private int songSecondsIn = 0, songLength = 0;

	public SongStorage() {

	}

	public String getPlaylistName() {
		return playlistName;
	}

	public boolean isPlaylistPlaying() {
		return playlistPlaying;
	}

	public String getSongName() {
		return songName;
	}

	public int getSongSecondsIn() {
		return songSecondsIn;
	}

	public int getSongLength() {
		return songLength;
	}

	public void setPlaylistName(String playlistName) {
		this.playlistName = playlistName;
	}

	public void setPlaylistPlaying(boolean playlistPlaying) {
		this.playlistPlaying = playlistPlaying;
	}

	public void setSongName(String songName) {
		this.songName = songName;
	}

	public void setSongSecondsIn(int songSecondsIn) {
		this.songSecondsIn = songSecondsIn;
	}

	public void setSongLength(int songLength) {
		this.songLength = songLength;
	}
}
