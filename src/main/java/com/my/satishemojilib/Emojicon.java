/*
 * An immutable holder for one emoji string, which the grid cells show as text.
 */
package com.my.satishemojilib;

/**
 * One emoji of the popup's emoji grid.
 */
public class Emojicon {
	private final String emoji;

	public Emojicon(String emoji) {
		this.emoji = emoji;
	}

	public String getEmoji() {
		return emoji;
	}
}
