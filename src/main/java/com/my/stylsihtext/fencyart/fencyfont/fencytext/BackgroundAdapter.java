/*
 * A CustomAdapter under its own name; the tiles, their order and the clicks all come from the
 * Image array it is given.
 */
package com.my.stylsihtext.fencyart.fencyfont.fencytext;

import android.content.Context;

/**
 * The bar of background tiles: the camera, the gallery, then the bundled backgrounds.
 */
public class BackgroundAdapter extends CustomAdapter {

	public BackgroundAdapter(Context context, Image[] images) {
		super(context, images);
	}
}
