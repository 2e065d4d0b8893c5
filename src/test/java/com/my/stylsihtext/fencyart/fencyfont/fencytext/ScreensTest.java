/*
 * Checks that the manifest gives this package exactly two launcher entries, then starts both
 * screens. NameArt must show its bold title and a visible lay_text button, and Art's grid must
 * have one row per Love_art entry.
 */
package com.my.stylsihtext.fencyart.fencyfont.fencytext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void bothScreensStartFromTheLauncher() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> entries = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launcher, 0);
		assertEquals(2, entries.size());

		NameArt editor = Robolectric.buildActivity(NameArt.class).setup().get();
		assertEquals("Fanct Art", ((MyTextView_Bold) editor.findViewById(R.id.text_title)).getText().toString());
		assertTrue(editor.findViewById(R.id.lay_text).isShown());

		Art art = Robolectric.buildActivity(Art.class).setup().get();
		assertEquals(Globle.Love_art.length, ((GridView) art.findViewById(R.id.gridView1)).getAdapter().getCount());
	}
}
