/*
 * Pairs the current module with a listening flag. The two-argument setter changes both at once,
 * while the one-argument setters change only one and leave the other as it was.
 */
package io.minotor.storage;

import io.minotor.extendables.module.ExtendableModule;

public class ListeningStorage {

	private ExtendableModule currentModule = null;
	private boolean listening = false;

	public void setCurrentModule(ExtendableModule currentModule, boolean listening) {
		this.currentModule = currentModule;
		this.listening = listening;
	}

	public ExtendableModule getCurrentModule() {
		return currentModule;
	}

	public void setCurrentModule(ExtendableModule currentModule) {
		this.currentModule = currentModule;
	}

	public boolean isListening() {
		return listening;
	}

	public void setListening(boolean listening) {
		this.listening = listening;
	}
}
