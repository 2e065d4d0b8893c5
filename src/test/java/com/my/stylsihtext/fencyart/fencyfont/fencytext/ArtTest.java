/*
 * Robolectric tests of the Art screen and of the sliding-tab list adapters. tapRow clicks a grid
 * row and returns the latest dialog. The share test then presses each dialog button and checks the
 * chooser intent, the intent sent to one package, and the clipboard, all of which must carry the
 * tapped text. The empty-row test blanks Love_art[0] in place and restores it in finally, because
 * the array is static and shared by every test that runs in the same JVM.
 */
package com.my.stylsihtext.fencyart.fencyfont.fencytext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.my.slidingtab.foodadapter;
import com.my.slidingtab.funadapter;
import com.my.slidingtab.loveadapter;
import com.my.slidingtab.moodadapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ArtTest {

	private static Dialog tapRow(Art art, int position) {
		GridView grid = (GridView) art.findViewById(R.id.gridView1);
		// Idling runs the pending layout, so the grid has child views to click.
		shadowOf(Looper.getMainLooper()).idle();
		grid.performItemClick(grid.getChildAt(position), position, position);
		// Returns the most recent dialog shown in this test, or null when none was shown.
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void aRowOpensTheShareDialogWhoseButtonsHandOnItsText() {
		Art art = Robolectric.buildActivity(Art.class).setup().get();
		String text = Globle.Love_art[1];
		Dialog dialog = tapRow(art, 1);
		dialog.findViewById(R.id.btn_share_dialog).performClick();
		// getNextStartedActivity removes the intent it returns, so the next call gives the
		// following intent.
		Intent chooser = shadowOf(art).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser's EXTRA_INTENT holds the inner send intent, which carries the text.
		assertEquals(text, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

		dialog.findViewById(R.id.btn_whatsapp).performClick();
		Intent whatsApp = shadowOf(art).getNextStartedActivity();
		assertEquals("com.whatsapp", whatsApp.getPackage());
		assertEquals(text, whatsApp.getStringExtra(Intent.EXTRA_TEXT));
		assertFalse(dialog.isShowing());

		// A second tap is needed because the WhatsApp button dismissed the first dialog.
		dialog = tapRow(art, 1);
		dialog.findViewById(R.id.btn_copy_dialog).performClick();
		ClipboardManager clipboard = (ClipboardManager) art.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void anEmptyRowOpensNoDialog() {
		String first = Globle.Love_art[0];
		// A blank entry must be refused with a toast and no dialog; the original text is put back
		// in finally, so the other tests still see it.
		Globle.Love_art[0] = "";
		try {
			Art art = Robolectric.buildActivity(Art.class).setup().get();
			assertNull(tapRow(art, 0));
			assertEquals("Please select text...", ShadowToast.getTextOfLatestToast());
		} finally {
			Globle.Love_art[0] = first;
		}
	}

	private static TextView row(BaseAdapter adapter, int position) {
		// A null convertView asks the adapter for a new row rather than a recycled one.
		View row = adapter.getView(position, null, null);
		// Measures the row at an exact width of 160 px with no limit on height; a positive height
		// shows that the row's TextView really laid out its text.
		row.measure(View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		TextView text = (TextView) row.findViewById(R.id.textView);
		assertTrue(text.getMeasuredHeight() > 0);
		return text;
	}

	@Test
	public void slidingTabAdaptersShowARowPerEntry() {
		Context context = RuntimeEnvironment.getApplication();
		ArrayList<String> texts = new ArrayList<>(Arrays.asList("one", "two"));
		for (BaseAdapter adapter : new BaseAdapter[] { new foodadapter(context, texts),
				new funadapter(context, texts), new moodadapter(context, texts) }) {
			assertEquals(2, adapter.getCount());
			assertEquals("two", row(adapter, 1).getText().toString());
		}
		// loveadapter takes the array itself, unlike the other three, which take an ArrayList.
		loveadapter love = new loveadapter(context, Globle.Love_art);
		assertEquals(Globle.Love_art.length, love.getCount());
		assertEquals(Globle.Love_art[2], row(love, 2).getText().toString());
	}
}
