/*
 * Builds the brush table afresh on each call, with sizes scaled by screen density, so each id
 * matches its array index.
 */
package com.my.stylsihtext.fencyart.fencyfont.fencytext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Arrays;
import java.util.List;

/**
 * All brushes, indexed by id. Entry 0 is the eraser.
 */
public class Brushes {

	public static Brush[] get(Context context) {
		float dp = context.getResources().getDisplayMetrics().density;
		return new Brush[] {
				new Brush(0, "Eraser", Color.TRANSPARENT, 8 * dp, 48 * dp, Paint.Cap.ROUND, 0, true),
				new Brush(1, "Pen", Color.BLACK, 2 * dp, 16 * dp, Paint.Cap.ROUND, 0, false),
				new Brush(2, "Marker", Color.BLUE, 8 * dp, 32 * dp, Paint.Cap.SQUARE, 0, false),
				new Brush(3, "Neon", Color.MAGENTA, 4 * dp, 24 * dp, Paint.Cap.ROUND, 6 * dp, false) };
	}

	/** The brushes from the given id on. */
	public static List<Brush> get(Context context, int first) {
		Brush[] brushes = get(context);
		// A view of the fixed-size array from that index on; get(context, 1) gives every brush but
		// the eraser. The list can't grow or shrink.
		return Arrays.asList(brushes).subList(first, brushes.length);
	}
}
