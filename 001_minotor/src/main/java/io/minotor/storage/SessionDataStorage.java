/*
 * Holds three session counters (kills, deaths and the current kill streak), each starting at zero.
 * Plain setters change them with no checks and no link between them.
 */
package io.minotor.storage;

public class SessionDataStorage {

	private int kills;

	private int deaths;

	private int killStreak;

	public int getKills() {
		return kills;
	}

	public int getDeaths() {
		return deaths;
	}

	public int getKillStreak() {
		return killStreak;
	}

	public void setKills(int kills) {
		this.kills = kills;
	}

	public void setDeaths(int deaths) {
		this.deaths = deaths;
	}

	public void setKillStreak(int killStreak) {
		this.killStreak = killStreak;
	}
}
