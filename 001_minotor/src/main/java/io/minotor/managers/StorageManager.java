/*
 * Holds one instance of each of ten storage types, each created when the manager is built, and
 * hands them out through getters so callers read and change the same shared state. Each setter
 * swaps a whole storage object for another, and later getter calls return the new one. References
 * that callers took earlier still point at the old object. Nothing here copies, checks or
 * synchronizes, so a null passed to a setter is stored and returned as is.
 */
package io.minotor.managers;

import io.minotor.storage.CategoryStorage;
import io.minotor.storage.ConfigStorage;
import io.minotor.storage.DragStorage;
import io.minotor.storage.InputListeningStorage;
import io.minotor.storage.ListeningStorage;
import io.minotor.storage.ModuleStorage;
import io.minotor.storage.ScrollStorage;
import io.minotor.storage.SessionDataStorage;
import io.minotor.storage.SettingStorage;
import io.minotor.storage.SongStorage;

public class StorageManager {

	/**
	 * Each field starts with a fresh instance, so a getter returns null only if a setter has put
	 * null in.
	 */
	private DragStorage dragStorage = new DragStorage();

	private SongStorage songStorage = new SongStorage();

	private ModuleStorage moduleStorage = new ModuleStorage();

	private ConfigStorage configStorage = new ConfigStorage();

	private SettingStorage settingStorage = new SettingStorage();

	private CategoryStorage categoryStorage = new CategoryStorage();

	private ListeningStorage listeningStorage = new ListeningStorage();

	private SessionDataStorage sessionDataStorage = new SessionDataStorage();

	private InputListeningStorage inputListeningStorage = new InputListeningStorage();

	private ScrollStorage scrollStorage = new ScrollStorage();

	/*
	Setters
	 */

	public void setDragStorage(DragStorage dragStorage) {
		// Replaces the object outright rather than copying its state into the existing one.
		this.dragStorage = dragStorage;
	}

	public void setSongStorage(SongStorage songStorage) {
		this.songStorage = songStorage;
	}

	public void setModuleStorage(ModuleStorage moduleStorage) {
		this.moduleStorage = moduleStorage;
	}

	public void setConfigStorage(ConfigStorage configStorage) {
		this.configStorage = configStorage;
	}

	public void setSettingStorage(SettingStorage settingStorage) {
		this.settingStorage = settingStorage;
	}

	public void setCategoryStorage(CategoryStorage categoryStorage) {
		this.categoryStorage = categoryStorage;
	}

	public void setListeningStorage(ListeningStorage listeningStorage) {
		this.listeningStorage = listeningStorage;
	}

	public void setSessionDataStorage(SessionDataStorage sessionDataStorage) {
		this.sessionDataStorage = sessionDataStorage;
	}

	public void setInputListeningStorage(InputListeningStorage inputListeningStorage) {
		this.inputListeningStorage = inputListeningStorage;
	}

	public void setScrollStorage(ScrollStorage scrollStorage) {
		this.scrollStorage = scrollStorage;
	}

	/*
	Getters
	 */

	public DragStorage getDragStorage() {
		// Returns the live object, not a copy, so changes made through it are seen by every other
		// holder of this manager.
		return dragStorage;
	}

	public SongStorage getSongStorage() {
		return songStorage;
	}

	public ModuleStorage getModuleStorage() {
		return moduleStorage;
	}

	public ConfigStorage getConfigStorage() {
		return configStorage;
	}

	public SettingStorage getSettingStorage() {
		return settingStorage;
	}

	public CategoryStorage getCategoryStorage() {
		return categoryStorage;
	}

	public ListeningStorage getListeningStorage() {
		return listeningStorage;
	}

	public SessionDataStorage getSessionDataStorage() {
		return sessionDataStorage;
	}

	public InputListeningStorage getInputListeningStorage() {
		return inputListeningStorage;
	}

	public ScrollStorage getScrollStorage() {
		return scrollStorage;
	}

}
