/*
 * An immutable description of one brush, built once. Sizes and blur are in px, and the cap is a
 * Paint cap.
 */
package com.my.stylsihtext.fencyart.fencyfont.fencytext;

import android.graphics.Paint;

/**
 * How a brush strokes: its colour at start, its width range and cap, a glow, or erasing.
 */
public class Brush {
	public final int id;
	public final String name;
	public final int defaultColor;
	// Stroke widths in px at scaled size 0 and 1.
	final float minSize, maxSize;
	final Paint.Cap cap;
	// Blur radius in px of a glowing stroke; 0 for a sharp one.
	final float blur;
	// An eraser's strokes clear what was drawn.
	final boolean eraser;

	/**
	 * Package-private, so brushes are built only inside this package, as Brushes does.
	 */
	Brush(int id, String name, int defaultColor, float minSize, float maxSize, Paint.Cap cap,
			float blur, boolean eraser) {
		this.id = id;
		this.name = name;
		this.defaultColor = defaultColor;
		this.minSize = minSize;
		this.maxSize = maxSize;
		this.cap = cap;
		this.blur = blur;
		this.eraser = eraser;
	}
}
