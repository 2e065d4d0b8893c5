/*
 * An AlertDialog whose view draws an HSV picker over one shared hsv array. Touches write hue,
 * saturation or value into the array and drawing reads it back. OK converts it to the colour
 * passed to onOk, while the Cancel button or a cancelled dialog both end in onCancel.
 */
package com.my.stylsihtext.fencyart.fencyfont.fencytext;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Picks a colour by hue, saturation and value, starting at the given colour: a square of
 * saturation (left to right) and value (top to bottom) for the hue chosen in the bar beside it,
 * and the chosen colour below.
 */
public class AmbilWarnaDialog extends AlertDialog {

	public interface OnAmbilWarnaListener {
		void onOk(AmbilWarnaDialog dialog, int color);

		void onCancel(AmbilWarnaDialog dialog);
	}

	private final float[] hsv = new float[3];

	public AmbilWarnaDialog(Context context, int color, final OnAmbilWarnaListener listener) {
		super(context);
		Color.colorToHSV(color, hsv);
		setView(new PickerView(context));
		setButton(BUTTON_POSITIVE, "OK", (d, which) -> listener.onOk(this, Color.HSVToColor(hsv)));
		setButton(BUTTON_NEGATIVE, "Cancel", (d, which) -> listener.onCancel(this));
		setOnCancelListener(d -> listener.onCancel(this));
	}

	private class PickerView extends View {
		// Cells of the square's bitmap a side, and of the hue bar's.
		private static final int CELLS = 64;
		private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		private final Bitmap square = Bitmap.createBitmap(CELLS, CELLS, Bitmap.Config.ARGB_8888);
		private final Bitmap hueBar = Bitmap.createBitmap(1, CELLS, Bitmap.Config.ARGB_8888);
		private final float side, gap, barWidth;
		private boolean trackingHue;

		PickerView(Context context) {
			super(context);
			float dp = context.getResources().getDisplayMetrics().density;
			side = 200 * dp;
			gap = 8 * dp;
			barWidth = 32 * dp;
			for (int y = 0; y < CELLS; y++) {
				// Hue runs from top to bottom, with row y getting 360 × y / 64 degrees, so row 16
				// is 90.
				hueBar.setPixel(0, y, Color.HSVToColor(new float[] { 360f * y / CELLS, 1, 1 }));
			}
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// Square: 200 dp of picker plus the gap and the bar in width, and the same in height,
			// so the 32 dp colour swatch fits below.
			setMeasuredDimension((int) (side + gap + barWidth), (int) (side + gap + barWidth));
		}

		@Override
		protected void onDraw(Canvas canvas) {
			// The square is refilled for the current hue on every draw. Column x gives saturation
			// x/63 and row y gives value 1 − y/63, so the corners reach exactly 0 and 1.
			for (int y = 0; y < CELLS; y++) {
				for (int x = 0; x < CELLS; x++) {
					square.setPixel(x, y, Color.HSVToColor(new float[] { hsv[0], x / (CELLS - 1f),
							1 - y / (CELLS - 1f) }));
				}
			}
			canvas.drawBitmap(square, null, new RectF(0, 0, side, side), paint);
			canvas.drawBitmap(hueBar, null, new RectF(side + gap, 0, side + gap + barWidth, side), paint);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.WHITE);
			// The ring sits at the chosen saturation and value, with the gap as its radius; the
			// bar marker is a 4 px band at the hue's height.
			canvas.drawCircle(hsv[1] * side, (1 - hsv[2]) * side, gap, paint);
			canvas.drawRect(side + gap, hsv[0] / 360 * side - 2, side + gap + barWidth,
					hsv[0] / 360 * side + 2, paint);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.HSVToColor(hsv));
			canvas.drawRect(0, side + gap, side + gap + barWidth, side + gap + barWidth, paint);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			float x = Math.min(Math.max(event.getX(), 0), side);
			float y = Math.min(Math.max(event.getY(), 0), side);
			// The side is chosen on press: a touch that starts right of the square moves the hue
			// for the whole gesture, and any other moves the square.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				trackingHue = event.getX() > side;
			}
			if (trackingHue) {
				// y is clamped to the square, so the hue spans 0 to 359.9 as the finger goes from
				// the top of the bar to the bottom.
				hsv[0] = Math.min(y / side * 360, 359.9f);
			} else {
				hsv[1] = x / side;
				hsv[2] = 1 - y / side;
			}
			invalidate();
			return true;
		}
	}
}
