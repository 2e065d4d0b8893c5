/*
 * Static holders that each EmojiconsPopup constructor overwrites with its own panel's font grid
 * and colour map.
 */
package com.my.other;

import android.widget.GridView;
import android.widget.ImageView;

/**
 * Views of the newest EmojiconsPopup panel, which NameArt fills and listens to.
 */
public class Util {
	public static GridView gridview;
	public static ImageView color_img;
}
