/*
 * Draws finger strokes into an offscreen ARGB bitmap. While the finger moves, the stroke is built
 * up in one Path, which onDraw paints on top of the bitmap; on ACTION_UP the path is written into
 * the bitmap. The eraser works differently: its paint uses PorterDuff CLEAR and is applied to the
 * bitmap on every move, and its live path is never drawn on top. The setters only store values,
 * and startStroke copies them into the shared Paint at ACTION_DOWN, so a change made during a
 * stroke applies from the next stroke. setBrush must be called before the view draws or is
 * touched, because onDraw and onTouchEvent both read brush.
 */
package com.my.stylsihtext.fencyart.fencyfont.fencytext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Finger strokes drawn into a bitmap that the view shows. Brush, colour, size and opacity are
 * taken when a stroke starts.
 */
public class PaintView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path path = new Path();
	private Bitmap bitmap;
	private Canvas bitmapCanvas;
	private Brush brush;
	private int color;
	/**
	 * Until they are set, the width is the middle of the brush's size range and the alpha is fully
	 * opaque.
	 */
	private float scaledSize = 0.5f, alpha = 1f;

	public PaintView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
	}

	public void setBrush(Brush brush) {
		this.brush = brush;
	}

	public void setDrawingColor(int color) {
		this.color = color;
	}

	/** 0..1 of the brush's size range. */
	public void setDrawingScaledSize(float scaledSize) {
		this.scaledSize = scaledSize;
	}

	/** 0..1, from clear to opaque. */
	public void setDrawingAlpha(float alpha) {
		this.alpha = alpha;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		Bitmap old = bitmap;
		// A resize swaps in a blank bitmap of the new size and copies the old picture to its
		// top-left corner, so the drawing survives, but it is cropped when the view shrinks.
		bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmapCanvas = new Canvas(bitmap);
		if (old != null) {
			bitmapCanvas.drawBitmap(old, 0, 0, null);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(bitmap, 0, 0, null);
		// A stroke under way shows on top until it is done; the eraser works on the bitmap.
		if (!brush.eraser) {
			canvas.drawPath(path, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		switch (event.getActionMasked()) {
		// Returning true for ACTION_DOWN is what makes the view receive the MOVE and UP events
		// that follow.
		case MotionEvent.ACTION_DOWN:
			startStroke();
			// The reset drops any path left over from a stroke that ended without an ACTION_UP.
			path.reset();
			path.moveTo(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_UP:
			path.lineTo(x, y);
			// Clearing is the same however often it is done, so the eraser clears as it goes.
			if (brush.eraser || event.getActionMasked() == MotionEvent.ACTION_UP) {
				bitmapCanvas.drawPath(path, paint);
			}
			if (event.getActionMasked() == MotionEvent.ACTION_UP) {
				// Resetting after the commit stops the finished stroke from being drawn twice,
				// once from the bitmap and once as the live path.
				path.reset();
			}
			break;
		default:
			// Other actions, including ACTION_CANCEL and extra pointers, are not consumed and
			// leave the path unchanged.
			return false;
		}
		invalidate();
		return true;
	}

	private void startStroke() {
		// Interpolates linearly through the brush's range; for example, minSize 4, maxSize 20 and
		// scaledSize 0.5 give 4 + 0.5 × 16 = 12.
		paint.setStrokeWidth(brush.minSize + scaledSize * (brush.maxSize - brush.minSize));
		paint.setStrokeCap(brush.cap);
		// The Paint is reused for every stroke, so a blur of 0 must set the filter to null, or the
		// previous brush's blur would remain.
		paint.setMaskFilter(brush.blur > 0 ? new BlurMaskFilter(brush.blur, BlurMaskFilter.Blur.NORMAL) : null);
		// null takes the CLEAR mode off again, so a normal brush used after the eraser paints
		// instead of clearing.
		paint.setXfermode(brush.eraser ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
		paint.setColor(color);
		// The eraser always uses 255 and ignores the chosen opacity; otherwise the 0..1 alpha maps
		// to 0..255, so 0.5 gives 127.5, which the cast truncates to 127.
		paint.setAlpha(brush.eraser ? 255 : (int) (alpha * 255));
	}
}
