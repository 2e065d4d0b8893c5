/*
 * A TextView with only the two-argument constructor, so it can be inflated from a layout along
 * with its attributes.
 */
package com.my.slidingtab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view of a grid row. Emoji are plain Unicode text, which a TextView draws itself.
 */
public class EmojiconTextView extends TextView {

	public EmojiconTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
