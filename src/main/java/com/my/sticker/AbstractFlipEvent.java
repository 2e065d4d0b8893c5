/*
 * The template for the flip icon: onActionUp asks the StickerView to flip its current sticker in
 * the direction the subclass returns.
 */
package com.my.sticker;

/**
 * What the flip icon does when it is released: it mirrors the current sticker in the direction
 * that the subclass gives.
 */
public abstract class AbstractFlipEvent {

	protected abstract int getFlipDirection();

	public void onActionUp(StickerView stickerView) {
		stickerView.flipCurrentSticker(getFlipDirection());
	}
}
