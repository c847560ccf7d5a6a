/*
 * Holds the current module reference, which is null at start and until a caller sets one; no flag
 * goes with it.
 */
package io.minotor.storage;

import io.minotor.extendables.module.ExtendableModule;

public class ModuleStorage {

	private ExtendableModule currentModule = null;

	public ModuleStorage() {

	}

	public ExtendableModule getCurrentModule() {
		return currentModule;
	}

	public void setCurrentModule(ExtendableModule currentModule) {
		this.currentModule = currentModule;
	}
}
