/*
 * Keeps a sticker's placement as one matrix from its own bounds to view coordinates. Corner and
 * centre points are mapped forward through the matrix, and hit tests map the touch backward
 * through its inverse. Drawing applies the matrix and then mirrors about the vertical centre line
 * when the sticker is flipped, so a flip never changes the matrix itself.
 */
package com.my.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * Something drawn on the StickerView: its content in its own bounds (0, 0, width, height), placed
 * on the view by its matrix and mirrored when flipped.
 */
public abstract class Sticker {
	private final Matrix matrix = new Matrix();
	private boolean flippedHorizontally;

	public abstract int getWidth();

	public abstract int getHeight();

	protected abstract void drawContent(Canvas canvas);

	public Matrix getMatrix() {
		return matrix;
	}

	public void setMatrix(Matrix matrix) {
		// Copies the values, so later changes to the caller's matrix don't move the sticker.
		this.matrix.set(matrix);
	}

	public boolean isFlippedHorizontally() {
		return flippedHorizontally;
	}

	public void setFlippedHorizontally(boolean flippedHorizontally) {
		this.flippedHorizontally = flippedHorizontally;
	}

	/** The corners on the view: top left, top right, bottom left, bottom right, as x, y pairs. */
	public float[] getMappedBoundPoints() {
		float[] points = { 0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight() };
		matrix.mapPoints(points);
		return points;
	}

	public PointF getMappedCenterPoint() {
		float[] point = { getWidth() / 2f, getHeight() / 2f };
		matrix.mapPoints(point);
		return new PointF(point[0], point[1]);
	}

	public boolean contains(float x, float y) {
		Matrix inverse = new Matrix();
		matrix.invert(inverse);
		float[] point = { x, y };
		inverse.mapPoints(point);
		return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
	}

	public void draw(Canvas canvas) {
		canvas.save();
		canvas.concat(matrix);
		if (flippedHorizontally) {
			// Mirrors about x = width/2 in the sticker's own space: on a sticker 100 wide, a point
			// at x 10 lands at 90.
			canvas.scale(-1, 1, getWidth() / 2f, 0);
		}
		drawContent(canvas);
		canvas.restore();
	}
}
