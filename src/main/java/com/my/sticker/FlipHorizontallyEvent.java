/*
 * Supplies StickerView.FLIP_HORIZONTALLY as the direction for the shared flip-event behaviour of
 * AbstractFlipEvent.
 */
package com.my.sticker;

public class FlipHorizontallyEvent extends AbstractFlipEvent {

	public FlipHorizontallyEvent() {
		super();
	}

	@Override
	protected int getFlipDirection() {
		return StickerView.FLIP_HORIZONTALLY;
	}

}
