/*
 * An EditText with only the two-argument constructor, so it can be inflated from a layout along
 * with its attributes.
 */
package com.my.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text field of the add-text popup. Emoji are plain Unicode text, which an EditText edits
 * itself.
 */
public class EmojiconEditText extends EditText {

	public EmojiconEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
