package io.minotor.storage;

/**
 * Two independent flags, both false at start. Setting one never touches the other.
 */
public class InputListeningStorage {

	private boolean listening = false;

	private boolean listening2 = false;

	public boolean isListening() {
		return listening;
	}

	public boolean isListening2() {
		return listening2;
	}

	public void setListening(boolean listening) {
		this.listening = listening;
	}

	public void setListening2(boolean listening2) {
		this.listening2 = listening2;
	}
}
