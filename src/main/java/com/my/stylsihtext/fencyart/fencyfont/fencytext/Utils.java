/*
 * Static fields through which the text popup, its AsyncTask and the crop screen pass the text,
 * typeface, colour and picture they work on. Nothing here resets them, so a reader sees whatever
 * was written last.
 */
package com.my.stylsihtext.fencyart.fencyfont.fencytext;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;

import com.my.sticker.TextSticker;

/**
 * State handed between the text popup, its AsyncTask and the crop screen.
 */
public class Utils {
	// True while the popup edits editedTextSticker instead of adding a new sticker.
	public static boolean editingSticker;
	public static TextSticker editedTextSticker;
	public static String editedText, textString;
	public static Typeface tf;
	public static int color;
	// The gallery picture to crop; null for the camera photo in NameArt.mFileTemp.
	public static Uri selectedImageUri;
	// The cropped picture that NameArt shows in img_bg.
	public static Bitmap imageHolder;
}
