/*
 * Holds an ordered list of stickers and one current sticker. It draws them in list order and turns
 * touches into drags, pinch or icon zooms, flips, deletes and taps. Each gesture picks its mode on
 * the first press or on a second finger. Each move rebuilds the matrix from the one saved at that
 * moment, and release acts on the mode and reports to the listener, which must be set before
 * stickers are added or touched.
 */
package com.my.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.my.stylsihtext.fencyart.fencyfont.fencytext.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws stickers in the order they were added. The current one shows a border and three icons:
 * delete at its top left corner, flip at its top right and zoom at its bottom right.
 */
public class StickerView extends View {

	public interface OnStickerOperationListener {
		void onStickerAdded(Sticker sticker);

		void onStickerClicked(Sticker sticker);

		void onStickerDeleted(Sticker sticker);

		void onStickerDragFinished(Sticker sticker);

		void onStickerZoomFinished(Sticker sticker);

		void onStickerFlipped(Sticker sticker);

		void onStickerDoubleTapped(Sticker sticker);
	}

	/**
	 * The only direction flipCurrentSticker acts on; any other value just redraws.
	 */
	static final int FLIP_HORIZONTALLY = 1;
	// What the gesture under way does, chosen when it starts.
	private static final int NONE = 0, DRAG = 1, ZOOM_WITH_TWO_FINGER = 2, ICON_DELETE = 3,
			ICON_FLIP = 4, ICON_ZOOM = 5;

	/**
	 * List order is drawing order, so the last element is on top and is the first one that
	 * stickerAt finds.
	 */
	private final List<Sticker> stickers = new ArrayList<>();
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Drawable deleteIcon, flipIcon, zoomIcon;
	private final AbstractFlipEvent flipEvent = new FlipHorizontallyEvent();
	/**
	 * downMatrix is the current sticker's matrix when the gesture began; moveMatrix is scratch
	 * space for each move's result.
	 */
	private final Matrix downMatrix = new Matrix(), moveMatrix = new Matrix();
	// The centre that a zoom scales and rotates about.
	private final PointF midPoint = new PointF();
	private final int touchSlop;
	/**
	 * These remember the previous tap, so the next one can be told apart as a double tap.
	 */
	private Sticker currentSticker, lastClickedSticker;
	private OnStickerOperationListener onStickerOperationListener;
	private boolean locked, constrained;
	private int currentMode = NONE;
	/**
	 * The spread and angle at the gesture's start, which each move's scale and rotation are
	 * measured against.
	 */
	private float downX, downY, oldDistance, oldRotation;
	private long lastClickTime;

	public StickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		deleteIcon = context.getDrawable(R.drawable.sticker_delete);
		flipIcon = context.getDrawable(R.drawable.sticker_flip);
		zoomIcon = context.getDrawable(R.drawable.sticker_zoom);
		borderPaint.setColor(Color.WHITE);
		borderPaint.setStrokeWidth(2);
		borderPaint.setShadowLayer(2, 0, 0, Color.BLACK);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnStickerOperationListener(OnStickerOperationListener listener) {
		onStickerOperationListener = listener;
	}

	/** A locked view shows no border or icons and ignores touches. */
	public void setLocked(boolean locked) {
		this.locked = locked;
		invalidate();
	}

	/** A constrained view keeps a moved sticker's centre inside it. */
	public void setConstrained(boolean constrained) {
		this.constrained = constrained;
	}

	/** Adds the sticker in the centre at three quarters of the view, so its icons stay inside. */
	public void addSticker(Sticker sticker) {
		// Fits the sticker to the view, then takes three quarters. A 400 by 200 sticker in a 1000
		// by 800 view gets min(2.5, 4) × 0.75 = 1.875, so it becomes 750 by 375 and is placed at
		// (125, 212.5). The view must already be laid out; at width 0 the scale would be 0.
		float scale = Math.min(getWidth() / (float) sticker.getWidth(),
				getHeight() / (float) sticker.getHeight()) * 0.75f;
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2,
				(getHeight() - sticker.getHeight() * scale) / 2);
		sticker.setMatrix(matrix);
		stickers.add(sticker);
		currentSticker = sticker;
		onStickerOperationListener.onStickerAdded(sticker);
		invalidate();
	}

	/**
	 * Puts a new sticker where the current one is, keeping its place and flip, and redraws; a
	 * sticker that the view holds already is only redrawn.
	 */
	public void replace(Sticker sticker) {
		// When currentSticker is set it is always in the list, so indexOf finds its slot and the
		// new sticker takes the old one's layer.
		if (currentSticker != null && !stickers.contains(sticker)) {
			sticker.setMatrix(currentSticker.getMatrix());
			sticker.setFlippedHorizontally(currentSticker.isFlippedHorizontally());
			stickers.set(stickers.indexOf(currentSticker), sticker);
			currentSticker = sticker;
		}
		invalidate();
	}

	public void flipCurrentSticker(int direction) {
		if (currentSticker == null) {
			return;
		}
		if (direction == FLIP_HORIZONTALLY) {
			currentSticker.setFlippedHorizontally(!currentSticker.isFlippedHorizontally());
		}
		invalidate();
		onStickerOperationListener.onStickerFlipped(currentSticker);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (Sticker sticker : stickers) {
			sticker.draw(canvas);
		}
		if (currentSticker == null || locked) {
			return;
		}
		float[] p = currentSticker.getMappedBoundPoints();
		// Four segments, given as x,y pairs: top, right, bottom and left edges, in the corner
		// order of getMappedBoundPoints, where p[6],p[7] is the bottom right.
		canvas.drawLines(new float[] { p[0], p[1], p[2], p[3], p[2], p[3], p[6], p[7], p[6], p[7],
				p[4], p[5], p[4], p[5], p[0], p[1] }, borderPaint);
		drawIcon(canvas, deleteIcon, p[0], p[1]);
		drawIcon(canvas, flipIcon, p[2], p[3]);
		drawIcon(canvas, zoomIcon, p[6], p[7]);
	}

	private void drawIcon(Canvas canvas, Drawable icon, float x, float y) {
		// Centres the icon on the corner and uses its width for both sides, so a 48 px icon covers
		// 24 px each way.
		int radius = icon.getIntrinsicWidth() / 2;
		icon.setBounds((int) x - radius, (int) y - radius, (int) x + radius, (int) y + radius);
		icon.draw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false refuses the gesture, so none of its later events arrive here.
		if (locked) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			// Icons are tested first, against the sticker that was current before this touch, so a
			// press on an icon that overlaps another sticker still hits the icon.
			currentMode = iconAt(downX, downY);
			if (currentMode == NONE) {
				// A press on empty space clears the current sticker, which hides the border and
				// icons after the redraw.
				currentSticker = stickerAt(downX, downY);
				currentMode = currentSticker == null ? NONE : DRAG;
			}
			if (currentSticker != null) {
				downMatrix.set(currentSticker.getMatrix());
				PointF center = currentSticker.getMappedCenterPoint();
				midPoint.set(center.x, center.y);
				// For an icon zoom, distance and angle run from the sticker's centre to the
				// finger, the same pair onTouchMove uses for ICON_ZOOM.
				oldDistance = distance(midPoint.x, midPoint.y, downX, downY);
				oldRotation = rotation(midPoint.x, midPoint.y, downX, downY);
			}
			invalidate();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// Only the second finger starts a pinch, and the midpoint between the two fingers
			// becomes the zoom centre.
			if (currentSticker != null && event.getPointerCount() == 2) {
				midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
				oldDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
				oldRotation = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
				downMatrix.set(currentSticker.getMatrix());
				currentMode = ZOOM_WITH_TWO_FINGER;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			onTouchMove(event);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// Lifting either finger of a pinch ends the gesture: the mode drops to NONE, so the
			// finger that stays down no longer drags.
			if (currentMode == ZOOM_WITH_TWO_FINGER) {
				onStickerOperationListener.onStickerZoomFinished(currentSticker);
			}
			currentMode = NONE;
			break;
		case MotionEvent.ACTION_UP:
			onTouchUp(event);
			break;
		}
		return true;
	}

	private void onTouchMove(MotionEvent event) {
		// Starting from downMatrix every time means each move applies the whole offset since the
		// gesture began, not just the last step.
		moveMatrix.set(downMatrix);
		if (currentMode == DRAG) {
			moveMatrix.postTranslate(event.getX() - downX, event.getY() - downY);
			if (constrained) {
				float[] center = { currentSticker.getWidth() / 2f, currentSticker.getHeight() / 2f };
				moveMatrix.mapPoints(center);
				// Clamps the mapped centre into the view and shifts back by the overshoot; a
				// centre at x -30 is moved by +30.
				moveMatrix.postTranslate(Math.min(Math.max(center[0], 0), getWidth()) - center[0],
						Math.min(Math.max(center[1], 0), getHeight()) - center[1]);
			}
		} else if (currentMode == ZOOM_WITH_TWO_FINGER || currentMode == ICON_ZOOM) {
			// Two fingers zoom by their own distance and angle; the icon by its distance and
			// angle from the sticker's centre.
			boolean two = currentMode == ZOOM_WITH_TWO_FINGER;
			float x0 = two ? event.getX(0) : midPoint.x, y0 = two ? event.getY(0) : midPoint.y;
			float x1 = two ? event.getX(1) : event.getX(), y1 = two ? event.getY(1) : event.getY();
			// Scale is the ratio of spreads: fingers 100 px apart at the start and 150 now give
			// 1.5. It is applied about midPoint together with the change in angle.
			float scale = distance(x0, y0, x1, y1) / oldDistance;
			moveMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
			moveMatrix.postRotate(rotation(x0, y0, x1, y1) - oldRotation, midPoint.x, midPoint.y);
		} else {
			return;
		}
		currentSticker.setMatrix(moveMatrix);
		invalidate();
	}

	private void onTouchUp(MotionEvent event) {
		Sticker sticker = currentSticker;
		switch (currentMode) {
		case ICON_DELETE:
			stickers.remove(sticker);
			currentSticker = null;
			onStickerOperationListener.onStickerDeleted(sticker);
			break;
		case ICON_FLIP:
			flipEvent.onActionUp(this);
			break;
		case ICON_ZOOM:
			onStickerOperationListener.onStickerZoomFinished(sticker);
			break;
		case DRAG:
			// Travel past the slop counts as a drag. Otherwise it is a tap, and a double tap when
			// the same sticker was tapped within the double-tap timeout.
			if (distance(downX, downY, event.getX(), event.getY()) > touchSlop) {
				onStickerOperationListener.onStickerDragFinished(sticker);
			} else if (sticker == lastClickedSticker
					&& event.getEventTime() - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
				onStickerOperationListener.onStickerDoubleTapped(sticker);
			} else {
				onStickerOperationListener.onStickerClicked(sticker);
			}
			// Recorded after drags too, so a drag followed quickly by a tap on the same sticker
			// counts as a double tap.
			lastClickedSticker = sticker;
			lastClickTime = event.getEventTime();
			break;
		}
		currentMode = NONE;
		invalidate();
	}

	private int iconAt(float x, float y) {
		if (currentSticker == null) {
			return NONE;
		}
		float[] p = currentSticker.getMappedBoundPoints();
		// All three icons are hit-tested with the delete icon's radius; a touch within it of a
		// corner picks that corner's icon, checking delete first.
		float radius = deleteIcon.getIntrinsicWidth() / 2f;
		if (distance(x, y, p[0], p[1]) < radius) {
			return ICON_DELETE;
		} else if (distance(x, y, p[2], p[3]) < radius) {
			return ICON_FLIP;
		} else if (distance(x, y, p[6], p[7]) < radius) {
			return ICON_ZOOM;
		}
		return NONE;
	}

	/** The topmost sticker under the point, or null. */
	private Sticker stickerAt(float x, float y) {
		// Searches from the end of the list, the top layer, so overlapping stickers resolve to the
		// one drawn last.
		for (int i = stickers.size() - 1; i >= 0; i--) {
			if (stickers.get(i).contains(x, y)) {
				return stickers.get(i);
			}
		}
		return null;
	}

	private static float distance(float x0, float y0, float x1, float y1) {
		return (float) Math.hypot(x1 - x0, y1 - y0);
	}

	private static float rotation(float x0, float y0, float x1, float y1) {
		// The angle of the line from the first point to the second, in degrees from -180 to 180.
		// Screen y grows downward, so a positive angle is clockwise.
		return (float) Math.toDegrees(Math.atan2(y1 - y0, x1 - x0));
	}
}
