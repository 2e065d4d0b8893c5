/*
 * A DrawableSticker that takes its size from a box drawable set later and draws text over it. A
 * fresh StaticLayout is built on every measure and draw, as wide as the box less padding on both
 * sides, and centred vertically. setDrawable, setText and setMaxTextSize must come before
 * resizeText or drawing, since the width, the text and the starting size all come from them.
 */
package com.my.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * Text in a box: the sticker is as big as its box drawable, and the text is laid out inside it.
 */
public class TextSticker extends DrawableSticker {
	// The smallest size resizeText goes down to, in sp.
	private static final float MIN_TEXT_SIZE = 6;
	// Space between the box's edge and the text, in px of the box.
	private static final int PADDING = 8;

	private final Context context;
	private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	private String text;
	private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
	private float maxTextSize;

	public TextSticker(Context context) {
		// There is no drawable yet; getWidth and getHeight need setDrawable first.
		super(null);
		this.context = context;
	}

	public void setDrawable(Drawable drawable) {
		this.drawable = drawable;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public Typeface getTypeface() {
		return textPaint.getTypeface();
	}

	public void setTypeface(Typeface typeface) {
		textPaint.setTypeface(typeface);
	}

	public int getTextColor() {
		return textPaint.getColor();
	}

	public void setTextColor(int color) {
		textPaint.setColor(color);
	}

	public void setTextAlign(Layout.Alignment alignment) {
		this.alignment = alignment;
	}

	/** The size in sp that resizeText starts from. */
	public void setMaxTextSize(float size) {
		maxTextSize = sp(size);
	}

	/** Takes the largest size up to the maximum at which the text fits inside the box. */
	public void resizeText() {
		float size = maxTextSize;
		float minSize = sp(MIN_TEXT_SIZE);
		textPaint.setTextSize(size);
		// Shrinks by 1 px per pass until the layout fits the box height less padding, or the
		// minimum is reached; a 48 px start that first fits at 30 px takes 18 passes.
		while (size > minSize && layout().getHeight() > getHeight() - 2 * PADDING) {
			size = Math.max(size - 1, minSize);
			textPaint.setTextSize(size);
		}
	}

	@Override
	protected void drawContent(Canvas canvas) {
		super.drawContent(canvas);
		StaticLayout layout = layout();
		// Left padding only, since the layout width already leaves it out on both sides. Text
		// taller than the box gets a negative offset and starts above it.
		canvas.translate(PADDING, (getHeight() - layout.getHeight()) / 2f);
		layout.draw(canvas);
	}

	private StaticLayout layout() {
		return new StaticLayout(text, textPaint, getWidth() - 2 * PADDING, alignment, 1f, 0f, false);
	}

	private float sp(float size) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
				context.getResources().getDisplayMetrics());
	}
}
