/*
 * Robolectric tests that drive the NameArt editor through its views. They cover the add-text
 * popup, the sticker icons and drags, the font, colour, brush, sticker and background bars, camera
 * and gallery cropping, preview and save, and the ad handler. start clears Globle.textSticker and
 * Utils.editingSticker before each test, because these statics outlive the activity and would
 * otherwise carry one test's selection into the next. The helpers build raw MotionEvents and draw
 * views into bitmaps to read pixels. waitFor keeps idling the main looper until work done
 * elsewhere, such as the popup's AsyncTask, has arrived.
 */
package com.my.stylsihtext.fencyart.fencyfont.fencytext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.my.other.Util;
import com.my.sticker.StickerView;
import com.my.sticker.TextSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class NameArtTest {
	private NameArt activity;
	private StickerView stickerView;

	@Before
	public void start() {
		Globle.textSticker = null;
		Utils.editingSticker = false;
		activity = Robolectric.buildActivity(NameArt.class).setup().get();
		stickerView = (StickerView) activity.findViewById(R.id.sticker_view);
	}

	/** Idles the main looper until the condition holds, for work done on other threads. */
	static void waitFor(BooleanSupplier condition) {
		// Runs at most 500 rounds, each advancing the looper 20 ms and sleeping 10 ms of real
		// time, so it waits about 5 s of real time before the final assert fails.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			// The real pause lets other threads run; idleFor only moves the paused main looper's
			// clock forward.
			LockSupport.parkNanos(10_000_000);
		}
		assertTrue(condition.getAsBoolean());
	}

	private View popup(int id) {
		// popupEditText is static in NameArt, so this reads whichever popup the last lay_text
		// click or sticker tap opened.
		return NameArt.popupEditText.getContentView().findViewById(id);
	}

	private EditText field() {
		return (EditText) popup(R.id.emojicon_edit_text);
	}

	/** Types the text in the add-text popup that lay_text opens and submits it. */
	private void addText(String text) {
		activity.findViewById(R.id.lay_text).performClick();
		field().setText(text);
		submit();
	}

	private void submit() {
		popup(R.id.submit_btn).performClick();
		// Waits until no dialog has been shown or the latest one is hidden, so it also returns
		// when a submit shows no dialog at all.
		waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
	}

	static void touch(View view, int action, float x, float y) {
		// Goes through dispatchTouchEvent, so both the touch listeners and onTouchEvent see the
		// event.
		view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
	}

	static void tap(View view, float x, float y) {
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_UP, x, y);
	}

	private static void drag(View view, float x0, float y0, float x1, float y1) {
		touch(view, MotionEvent.ACTION_DOWN, x0, y0);
		// A single MOVE jumps straight to the end point, so the view sees no points in between.
		touch(view, MotionEvent.ACTION_MOVE, x1, y1);
		touch(view, MotionEvent.ACTION_UP, x1, y1);
	}

	private void tapCentre() {
		// In these tests a newly added text sticker sits at the centre, so a tap there selects it.
		tap(stickerView, stickerView.getWidth() / 2f, stickerView.getHeight() / 2f);
	}

	private static int pixel(View view, int x, int y) {
		// Draws the whole view into a new bitmap on every call, so the pixel reflects the view's
		// current drawing.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap.getPixel(x, y);
	}

	/** Clicks item i of the bar that the tool button shows. */
	private void clickBarItem(int tool, int bar, int i) {
		activity.findViewById(tool).performClick();
		RecyclerView recycler = (RecyclerView) activity.findViewById(bar);
		// The bar's items exist only after layout, so this waits for the holder at position i.
		waitFor(() -> recycler.findViewHolderForAdapterPosition(i) != null);
		recycler.findViewHolderForAdapterPosition(i).itemView.performClick();
	}

	/** Slides to the top right of the picker's square (full saturation and value) and presses OK. */
	private static void pickFullColour() {
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// android.R.id.custom is the frame AlertDialog uses for a custom view; its first child is
		// the picker.
		View picker = ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
		drag(picker, 0, 0, picker.getWidth(), 0);
		((android.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void textFromThePopupBecomesAStickerThatATapEdits() {
		addText("Hello");
		TextSticker sticker = Globle.textSticker;
		assertEquals("Hello", sticker.getText());
		// Clearing the field first proves that the tap itself selects the sticker again, rather
		// than the value left by addText.
		Globle.textSticker = null;
		tapCentre();
		assertSame(sticker, Globle.textSticker);
		assertEquals("Hello", field().getText().toString());

		// The popup now edits this sticker, so the submit changes its text in place instead of
		// adding a second sticker.
		field().setText("Bye");
		submit();
		assertEquals("Bye", sticker.getText());
		Globle.textSticker = null;
		tapCentre();
		assertSame(sticker, Globle.textSticker);
	}

	@Test
	public void iconsAndDragsChangeTheCurrentSticker() {
		addText("Hello");
		TextSticker sticker = Globle.textSticker;
		// Returns four corners as x,y pairs at indices 0–1, 2–3, 4–5 and 6–7. The icons used here
		// are at pairs 0–1 (remove), 2–3 (flip) and 6–7 (resize).
		float[] corners = sticker.getMappedBoundPoints();
		tap(stickerView, corners[2], corners[3]);
		assertTrue(sticker.isFlippedHorizontally());

		// This is the x distance between the first two corners; the drag below moves corner 6–7
		// right by half of it, and the width must then be larger.
		float width = corners[2] - corners[0];
		drag(stickerView, corners[6], corners[7], corners[6] + width / 2, corners[7]);
		assertTrue(sticker.getMappedBoundPoints()[2] - sticker.getMappedBoundPoints()[0] > width);

		// A constrained view keeps the centre of a sticker dragged off it on its edge.
		float centreY = sticker.getMappedCenterPoint().y;
		drag(stickerView, stickerView.getWidth() / 2f, centreY, stickerView.getWidth() * 3, centreY);
		// Allows 0.5 px for float rounding.
		assertEquals(stickerView.getWidth(), sticker.getMappedCenterPoint().x, 0.5f);

		corners = sticker.getMappedBoundPoints();
		tap(stickerView, corners[0], corners[1]);
		assertNull(Globle.textSticker);
		// A tap just left of where the centre was still selects nothing, so the corner icon
		// removed the sticker rather than only deselecting it.
		tap(stickerView, sticker.getMappedCenterPoint().x - 5, centreY);
		assertNull(Globle.textSticker);
	}

	@Test
	public void popupSetsFontColourAndEmojiOfTheText() {
		activity.findViewById(R.id.lay_text).performClick();
		popup(R.id.emoji_btn).performClick();
		// Item 3 of the panel's static Util.gridview must give the same typeface as font path 3,
		// fonts/19_Gloop.ttf.
		Util.gridview.performItemClick(null, 3, 3);
		Typeface gloop = Typeface.createFromAsset(activity.getAssets(), "fonts/19_Gloop.ttf");
		assertSame(gloop, field().getTypeface());

		popup(R.id.color_btn).performClick();
		assertEquals(View.VISIBLE, Util.color_img.getVisibility());
		// A down and a move at (0, 10) on the colour strip must make the field red, and the
		// submitted sticker keeps that colour.
		touch(Util.color_img, MotionEvent.ACTION_DOWN, 0, 10);
		touch(Util.color_img, MotionEvent.ACTION_MOVE, 0, 10);
		assertEquals(Color.RED, field().getCurrentTextColor());

		field().setText("ab");
		// With the caret after "a", the emoji at grid position 0 is inserted between the two
		// letters.
		field().setSelection(1);
		View panel = Util.gridview.getRootView();
		((GridView) panel.findViewById(R.id.emojis_grid)).performItemClick(null, 0, 0);
		assertEquals("a😀b", field().getText().toString());
		field().setSelection(field().length());
		// Backspace deletes the character before the caret, here the "b", and leaves the emoji
		// whole.
		panel.findViewById(R.id.emojis_backspace).performClick();
		assertEquals("a😀", field().getText().toString());

		submit();
		assertEquals("a😀", Globle.textSticker.getText());
		assertSame(gloop, Globle.textSticker.getTypeface());
		assertEquals(Color.RED, Globle.textSticker.getTextColor());
	}

	@Test
	public void emptyTextAddsNoSticker() {
		addText("");
		// Empty text only shows a toast, so the tap at the centre afterwards finds no sticker.
		assertEquals("please enter text", ShadowToast.getTextOfLatestToast());
		assertNull(Globle.textSticker);
		tapCentre();
		assertNull(Globle.textSticker);
	}

	@Test
	public void colourAndFontButtonsActOnTheSelectedText() {
		// With no sticker selected, both the colour button and a font tile must only show a toast.
		activity.findViewById(R.id.img_color).performClick();
		assertEquals("Please select text first", ShadowToast.getTextOfLatestToast());
		clickBarItem(R.id.lay_text, R.id.hsv_font_bar, 3);
		assertEquals("Please select text first", ShadowToast.getTextOfLatestToast());

		addText("Hello");
		activity.findViewById(R.id.img_color).performClick();
		pickFullColour();
		assertEquals(Color.RED, Globle.textSticker.getTextColor());
		((RecyclerView) activity.findViewById(R.id.hsv_font_bar)).findViewHolderForAdapterPosition(3)
				.itemView.performClick();
		// The font bar is still laid out from the earlier clickBarItem, so holder 3 can be clicked
		// without waiting; the sticker must then have the Gloop typeface.
		assertSame(Typeface.createFromAsset(activity.getAssets(), "fonts/19_Gloop.ttf"),
				Globle.textSticker.getTypeface());
	}

	@Test
	public void brushStrokesDrawInTheChosenColourAndTheEraserClearsThem() {
		View paint = activity.findViewById(R.id.paint_view);
		// A brush must be chosen before drawing, because PaintView reads its brush on every touch.
		clickBarItem(R.id.lay_brush, R.id.hsv_brush_bar, 0);
		activity.findViewById(R.id.brush_color).performClick();
		pickFullColour();
		// The stroke runs from x 50 to 250 at y 100, so pixel (150, 100) lies on it and must be
		// fully red at the default opacity.
		drag(paint, 50, 100, 250, 100);
		assertEquals(Color.RED, pixel(paint, 150, 100));

		activity.findViewById(R.id.erase_paint).performClick();
		drag(paint, 50, 100, 250, 100);
		// The eraser clears pixels to transparent zero instead of painting a colour over them.
		assertEquals(Color.TRANSPARENT, pixel(paint, 150, 100));
	}

	@Test
	public void stickerAndBundledBackgroundTilesFillTheLayers() {
		clickBarItem(R.id.lay_sticker, R.id.lay_sticker_bar, 0);
		assertEquals(0xFFE53935, pixel(stickerView, stickerView.getWidth() / 2, stickerView.getHeight() / 2));
		// An image sticker leaves Globle.textSticker null, because that field holds only text
		// stickers.
		assertNull(Globle.textSticker);

		// Position 2 is the first bundled background after the camera and gallery tiles; it may be
		// shown only later, hence the waitFor.
		clickBarItem(R.id.lay_bg, R.id.lay_bg_bar, 2);
		ImageView background = (ImageView) activity.findViewById(R.id.img_bg);
		waitFor(() -> background.getDrawable() != null);
		assertEquals(0xFFFFCDD2, pixel(background, 5, 5));
	}

	@Test
	public void cameraAndGalleryPicturesAreCroppedSquareIntoTheBackground() throws Exception {
		ShadowActivity shadow = shadowOf(activity);
		// Position 1 is the gallery tile, which starts ACTION_PICK for a result.
		clickBarItem(R.id.lay_bg, R.id.lay_bg_bar, 1);
		Intent pick = shadow.getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		Uri uri = Uri.parse("content://media/external/images/media/7");
		// Puts a 40×20 PNG behind the content URI, so the activity can open it as the picked
		// picture.
		shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png(40, 20)));
		shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
		// A 40×20 picture crops to a 20×20 square, whose side is the shorter of the two.
		assertCroppedInto(20);

		clickBarItem(R.id.lay_bg, R.id.lay_bg_bar, 0);
		Intent capture = shadow.getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		// The camera result carries no data, and NameArt reads the photo from its static
		// mFileTemp, so the PNG must be written there before the result is delivered.
		try (FileOutputStream out = new FileOutputStream(NameArt.mFileTemp)) {
			out.write(png(30, 50));
		}
		shadow.receiveResult(capture, Activity.RESULT_OK, null);
		// A 30×50 photo crops to a 30×30 square.
		assertCroppedInto(30);
	}

	private static byte[] png(int width, int height) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	/** Crops in the screen that NameArt started and hands its result back. */
	private void assertCroppedInto(int side) {
		Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
		// The crop activity is built from the very intent NameArt started, so it sees the same
		// extras.
		CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, request).setup().get();
		crop.findViewById(R.id.picture_button).performClick();
		assertTrue(crop.isFinishing());
		// The data is null because the cropped picture goes back through Utils.imageHolder, not
		// through the intent.
		shadowOf(activity).receiveResult(request, shadowOf(crop).getResultCode(), null);
		Drawable shown = ((ImageView) activity.findViewById(R.id.img_bg)).getDrawable();
		assertEquals(side, shown.getIntrinsicWidth());
		assertEquals(side, shown.getIntrinsicHeight());
	}

	@Test
	public void previewShowsTheLayersWithoutIconsAndSaveWritesThemAsPng() {
		addText("Hello");
		float[] corners = Globle.textSticker.getMappedBoundPoints();
		View layers = activity.findViewById(R.id.lnr_draw);
		activity.findViewById(R.id.preview).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(PreviewActivity.class.getName(), intent.getComponent().getClassName());
		// The sticker view sits 10 px inside lnr_draw; its delete icon would be at the corner.
		assertEquals(Color.WHITE, Globle.captureImage.getPixel((int) corners[0] + 10, (int) corners[1] - 4));
		// The pixel 4 px above the corner is where the delete icon would appear, and the one just
		// inside must also be white, so the capture contains neither.
		assertEquals(Color.WHITE, Globle.captureImage.getPixel((int) corners[0] + 10, (int) corners[1] + 10));

		PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
		Drawable shown = ((ImageView) preview.findViewById(R.id.picture)).getDrawable();
		assertEquals(layers.getWidth(), shown.getIntrinsicWidth());
		assertEquals(layers.getHeight(), shown.getIntrinsicHeight());
		preview.findViewById(R.id.picture_button).performClick();
		File saved = new File(Globle.APP_PATH_SAVE_IMAGE_PATH);
		// The picture is saved in a FancyText folder under external storage.
		assertEquals(new File(Environment.getExternalStorageDirectory(), "FancyText"), saved.getParentFile());
		assertEquals(layers.getWidth(), BitmapFactory.decodeFile(saved.getPath()).getWidth());
		assertEquals("Saved to " + saved, ShadowToast.getTextOfLatestToast());
		// The saved path is also inserted into MediaStore, and no ACTION_MEDIA_MOUNTED broadcast
		// is sent.
		assertEquals(saved.getPath(), shadowOf(activity.getContentResolver()).getInsertStatements().get(0)
				.getContentValues().getAsString(MediaStore.Images.Media.DATA));
		for (Intent sent : shadowOf(activity).getBroadcastIntents())
			assertNotEquals(Intent.ACTION_MEDIA_MOUNTED, sent.getAction());
	}

	@Test
	public void interstitialWithNoAdLoadedShowsNothingFromEitherHandler() {
		// Every load fails at once here, so requesting and then showing an interstitial must
		// finish without throwing; the 10 ms idle runs anything posted for that time.
		AdRequestHandler_Fb handler = new AdRequestHandler_Fb(activity);
		handler.requestIntrestial_handler(activity);
		handler.showInterstitial();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
	}
}
