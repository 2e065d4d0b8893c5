/*
 * Grid adapter for Art that fills a plain TextView in custom_text_view_raw for each position. The
 * count follows the array passed in, but each cell's text is Globle.Love_art at that position, and
 * a new view is inflated on every getView call.
 */
package com.my.stylsihtext.fencyart.fencyfont.fencytext;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class ArtAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;

	private String[] ascii;
	private String[] font;

	int type;
	String text;
	Context context;

	public ArtAdapter(Context context, String[] myArray) {
		this.context = context;
		this.ascii = myArray;

		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		 return ascii.length;

	}

	@Override
	public Object getItem(int position) {

		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();

		View view = inflater.inflate(R.layout.custom_text_view_raw, null);
		holder.textView = (TextView) view.findViewById(R.id.textView);

		view.setTag(holder);
		
		// A position within ascii but past the end of Love_art throws
		// ArrayIndexOutOfBoundsException; Art passes Love_art itself, so the two lengths match
		// there.
		holder.textView.setText(Globle.Love_art[position]);

		return view;
	}
	
	private static class ViewHolder {
		private TextView textView;
		
	}
}
