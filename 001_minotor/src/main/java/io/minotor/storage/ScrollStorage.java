package io.minotor.storage;

public class ScrollStorage {

	/**
	 * Starts at the top; scrollSpeed is the step of one wheel notch.
	 */
	private float scrollOffset = 0F;
	private final float scrollSpeed = 20F;

	public float getScrollOffset() {
		return scrollOffset;
	}

	public float getScrollSpeed() {
		return scrollSpeed;
	}

	public void setScrollOffset(float scrollOffset) {
		this.scrollOffset = scrollOffset;
	}

	/**
	 * One wheel step: down (a negative wheel delta) moves the offset by scrollSpeed, up moves it
	 * back, never above the top.
	 */
	public void scroll(int wheel) {
		if (wheel < 0)
			scrollOffset += scrollSpeed;
		else if (wheel > 0)
			scrollOffset = Math.max(0F, scrollOffset - scrollSpeed);
	}
}
