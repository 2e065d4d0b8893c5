/*
 * Wraps one drawable resource id, which cannot change, for a tile of the sticker or background
 * bar.
 */
package com.my.stylsihtext.fencyart.fencyfont.fencytext;

/**
 * A tile of the sticker or background bar.
 */
public class Image {
	private final int drawableId;

	public Image(int drawableId) {
		this.drawableId = drawableId;
	}

	public int getDrawableId() {
		return drawableId;
	}
}
