package io.minotor.storage;

public class ScrollStorage {

	/**
	 * Starts at the top; scrollSpeed is the step of one wheel notch.
	 */
	private float scrollOffset = 0F;
	private float scrollSpeed = 20F;

	public float getScrollOffset() {
		return scrollOffset;
	}

	public float getScrollSpeed() {
		return scrollSpeed;
	}

	public void setScrollOffset(float scrollOffset) {
		this.scrollOffset = scrollOffset;
	}

	public void setScrollSpeed(float scrollSpeed) {
		this.scrollSpeed = scrollSpeed;
	}
}
