/*
 * Holds a single string for the loaded config, null until first set.
 */
package io.minotor.storage;

public class ConfigStorage {

	private String loadedConfig;

	public void setLoadedConfig(String loadedConfig) {
		this.loadedConfig = loadedConfig;
	}

	public String getLoadedConfig() {
		return loadedConfig;
	}
}
