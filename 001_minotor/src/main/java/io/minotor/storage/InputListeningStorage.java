package io.minotor.storage;

/**
 * Whether the username field and the password field take keys: two independent flags, both false at start.
 * Setting one never touches the other.
 */
public class InputListeningStorage {

	private boolean usernameListening = false;

	private boolean passwordListening = false;

	public boolean isUsernameListening() {
		return usernameListening;
	}

	public boolean isPasswordListening() {
		return passwordListening;
	}

	public void setUsernameListening(boolean usernameListening) {
		this.usernameListening = usernameListening;
	}

	public void setPasswordListening(boolean passwordListening) {
		this.passwordListening = passwordListening;
	}
}
