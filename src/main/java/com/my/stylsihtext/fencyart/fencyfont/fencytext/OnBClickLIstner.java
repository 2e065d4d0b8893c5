/*
 * Callback for a tap on an item that carries a Brush, with the item's view and its position.
 */
package com.my.stylsihtext.fencyart.fencyfont.fencytext;

import android.view.View;

public interface OnBClickLIstner {
	void onClick(View v, Brush brush, int position);
}
