/*
 * Remembers which module category is selected, starting on COMBAT; the setter stores any value,
 * null included.
 */
package io.minotor.storage;

import io.minotor.extendables.module.ModuleCategory;

public class CategoryStorage {

	private ModuleCategory currentCategory = ModuleCategory.COMBAT;

	public ModuleCategory getCurrentCategory() {
		return currentCategory;
	}

	public void setCurrentCategory(ModuleCategory currentCategory) {
		this.currentCategory = currentCategory;
	}

}
