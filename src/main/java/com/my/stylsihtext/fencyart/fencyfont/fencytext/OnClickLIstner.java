/*
 * Callback for a tap on a sticker or background tile, with the tile's Image and its position.
 */
package com.my.stylsihtext.fencyart.fencyfont.fencytext;

import android.view.View;

public interface OnClickLIstner {
	void onClick(View v, Image image, int position);
}
