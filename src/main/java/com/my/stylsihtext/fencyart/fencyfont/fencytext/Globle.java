/*
 * Holds static state that several screens share, builds the contents of the bars, and sends text
 * to the clipboard or to other apps. The sticker, background and font getters build a new array on
 * every call, so a caller can keep or change what it gets without affecting anyone else. Love_art
 * is different: it is one shared array that is changed in place. shareToWhatsApp and shareText
 * both use the same text/plain ACTION_SEND intent from textIntent. The first sends it to one
 * package directly, and the second sends it through the system chooser.
 */
package com.my.stylsihtext.fencyart.fencyfont.fencytext;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.my.sticker.TextSticker;

/**
 * Shared state of the editor, the tiles of its bars, the love art texts and the share actions.
 */
public class Globle {
	public static String APP_PATH_SD_CARD;
	/**
	 * Holds the full path of the saved picture file; after a save, PreviewActivity shows it in its
	 * toast.
	 */
	public static String APP_PATH_SAVE_IMAGE_PATH;
	// The selected text sticker, which the colour and font actions change.
	public static TextSticker textSticker;
	public static boolean chk_textSticker;
	// The picture that CaptureImage hands to PreviewActivity.
	public static Bitmap captureImage;

	/**
	 * One static, mutable array: Art's grid has a row per entry, so a change to an entry here
	 * changes what that row shows for every reader in the process.
	 */
	public static String[] Love_art = {
			"♥ I love you ♥",
			"(¯`·.¸¸.·´¯) ♥ Forever ♥",
			"❤ You & Me ❤",
			"♡ ∞ ♡ Always ♡ ∞ ♡",
			"( ˘ ³˘)♥ Kiss",
			"✿ Sweet heart ✿",
			"◦•●◉✿ Be mine ✿◉●•◦",
			"~*~ My love ~*~" };

	public static Image[] getStickerArray() {
		return new Image[] { new Image(R.drawable.sticker_1), new Image(R.drawable.sticker_2),
				new Image(R.drawable.sticker_3), new Image(R.drawable.sticker_4) };
	}

	// The camera and gallery tiles come first; NameArt tells them apart by their drawable id.
	public static Image[] getBackgroundArray() {
		// Positions 0 and 1 are taken by the camera and gallery tiles, so the bundled backgrounds
		// start at position 2.
		return new Image[] { new Image(R.drawable.camera_unpresed),
				new Image(R.drawable.gallery_unpresed), new Image(R.drawable.bg_1),
				new Image(R.drawable.bg_2), new Image(R.drawable.bg_3) };
	}

	public static String[] getFontArray() {
		// These are paths inside the assets folder, in the form Typeface.createFromAsset takes;
		// index 3 is fonts/19_Gloop.ttf.
		return new String[] { "fonts/1_embosst3.ttf", "fonts/11_ChokoPlain.ttf",
				"fonts/17_Decibel.ttf", "fonts/19_Gloop.ttf", "fonts/22_JOKEWOOD_1.TTF",
				"fonts/30_HoboStd.otf", "fonts/32_Mathematics_Boredom_1.ttf",
				"fonts/33_KR Heart Balloons.ttf", "fonts/35_Amadeus_1.ttf",
				"fonts/4_Hilarious_0.ttf" };
	}

	public static void setClipboard(Context context, String text) {
		ClipboardManager clipboard = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// The label "text" only names the clip; the string is stored as the clip's item 0.
		clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
	}

	public static void shareToWhatsApp(Activity activity, String text) {
		Intent intent = textIntent(text);
		// Setting the package skips the chooser. If no app has that package, startActivity throws
		// ActivityNotFoundException, which is caught and turned into a toast.
		intent.setPackage("com.whatsapp");
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity, "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
		}
	}

	public static void shareText(Activity activity, String text) {
		// The chooser carries the send intent as its EXTRA_INTENT, so the text is one level down
		// inside it.
		activity.startActivity(Intent.createChooser(textIntent(text), "Share via"));
	}

	private static Intent textIntent(String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		return intent;
	}
}
