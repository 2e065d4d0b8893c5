/*
 * Adapts an ArrayList of strings into cells, one per element, and shows each in an
 * EmojiconTextView. getView builds a new custom_text_view_raw view on every call, copies the
 * frame's height and width onto the text view, then sets the string at that position.
 */
package com.my.slidingtab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.my.stylsihtext.fencyart.fencyfont.fencytext.R;

import java.util.ArrayList;

public class funadapter extends BaseAdapter {
	private LayoutInflater inflater = null;

	private ArrayList<String> ascii;
	private String[] font;

	int type;
	String text;
	Context context;

	/**
	 * Keeps the caller's list itself rather than a copy; getCount and getView read it on each
	 * call.
	 */
	public funadapter(Context context, ArrayList<String> myArray) {
		this.context = context;
		this.ascii = myArray;

		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		 return ascii.size();

	}

	@Override
	public Object getItem(int position) {

		// The item for a position is the position itself as an Integer, so callers that need the
		// string must index the list.
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();

		View view = inflater.inflate(R.layout.custom_text_view_raw, null);
		holder.fram = (FrameLayout) view.findViewById(R.id.frme);
		int h = holder.fram.getHeight();	
		int w = holder.fram.getWidth();
		holder.textView = (EmojiconTextView) view.findViewById(R.id.textView);
		holder.textView.setHeight(h);
		holder.textView.setWidth(w);

		view.setTag(holder);

		// ascii.get throws IndexOutOfBoundsException for a position outside 0 to size minus one.
		holder.textView.setText(ascii.get(position), null);

		return view;
	}
	
	private static class ViewHolder {
		private  EmojiconTextView textView;
		public FrameLayout fram;
		
	}
}
