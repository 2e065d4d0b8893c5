/*
 * Adapts an array into custom_text_view_raw cells, one per element, each with an EmojiconTextView
 * sized from its frame. The cell count comes from the array passed in, but the text shown comes
 * from Globle.Love_art at the same position.
 */
package com.my.slidingtab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.my.stylsihtext.fencyart.fencyfont.fencytext.Globle;
import com.my.stylsihtext.fencyart.fencyfont.fencytext.R;

public class loveadapter extends BaseAdapter {
	private LayoutInflater inflater = null;

	private String[] ascii;
	private String[] font;

	int type;
	String text;
	Context context;

	public loveadapter(Context context, String[] myArray) {
		this.context = context;
		this.ascii = myArray;

		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		 // Only the length of ascii is used here; its contents are never displayed.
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

		// Indexes Globle.Love_art, not ascii, so every position below ascii.length must also be
		// valid in Love_art. For example, an ascii of length 5 with a Love_art of length 4 throws
		// ArrayIndexOutOfBoundsException at position 4.
		holder.textView.setText(Globle.Love_art[position], null);

		return view;
	}
	
	private static class ViewHolder {
		private  EmojiconTextView textView;
		public FrameLayout fram;
		
	}
}
