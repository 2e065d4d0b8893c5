/*
 * Callback that TextAdapter calls when a font sample is tapped, with the font's asset path and its
 * position.
 */
package com.my.stylsihtext.fencyart.fencyfont.fencytext;

import android.view.View;

public interface OnTClickLIstner {
	void onClick(View v, String font, int position);
}
