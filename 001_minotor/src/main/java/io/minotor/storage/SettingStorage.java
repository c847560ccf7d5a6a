/*
 * Pairs the current setting with a listening flag, both cleared at start. The two-argument setter
 * updates both together, and the single setters leave the other field as it was.
 */
package io.minotor.storage;

import io.minotor.extendables.setting.ExtendableSetting;

public class SettingStorage {

	private ExtendableSetting currentSetting = null;
	private boolean listening = false;

	public void setCurrentSetting(ExtendableSetting currentSetting, boolean listening) {
		this.currentSetting = currentSetting;
		this.listening = listening;
	}

	public ExtendableSetting getCurrentSetting() {
		return currentSetting;
	}

	public void setCurrentSetting(ExtendableSetting currentSetting) {
		this.currentSetting = currentSetting;
	}

	public boolean isListening() {
		return listening;
	}

	public void setListening(boolean listening) {
		this.listening = listening;
	}
}
