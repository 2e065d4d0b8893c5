/*
 * Keeps the typeface set by the layout attributes and switches it to its bold style; only the
 * constructor used by layout inflation is declared.
 */
package com.my.stylsihtext.fencyart.fencyfont.fencytext;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView in bold, for titles.
 */
public class MyTextView_Bold extends TextView {

	public MyTextView_Bold(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(getTypeface(), Typeface.BOLD);
	}
}
