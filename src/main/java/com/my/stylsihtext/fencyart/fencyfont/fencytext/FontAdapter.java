/*
 * Adapts two parallel lists for a grid: names.get(i) is shown in the typeface loaded from "fonts/"
 * plus fonts.get(i) in the assets. The two lists must line up, and fonts must be at least as long
 * as names.
 */
package com.my.stylsihtext.fencyart.fencyfont.fencytext;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The popup's font grid: each name in its font, from assets/fonts.
 */
public class FontAdapter extends BaseAdapter {
	private final Context context;
	private final List<String> names, fonts;

	public FontAdapter(Context context, List<String> names, List<String> fonts) {
		this.context = context;
		this.names = names;
		this.fonts = fonts;
	}

	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		return names.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = new TextView(context);
		view.setGravity(Gravity.CENTER);
		view.setPadding(8, 16, 8, 16);
		view.setText(names.get(position));
		// A new TextView and a new Typeface are made for every cell on each call; convertView is
		// not reused.
		view.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fonts.get(position)));
		return view;
	}
}
