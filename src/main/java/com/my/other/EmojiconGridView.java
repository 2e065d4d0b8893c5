/*
 * Shows a fixed set of emoji in a grid. An adapter builds one large, centred TextView per cell,
 * and the item-click handler looks up the tapped position in the same array. It then passes that
 * Emojicon to the listener that was set last.
 */
package com.my.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.my.satishemojilib.Emojicon;

/**
 * A grid of emoji; a tap hands the emoji to the listener.
 */
public class EmojiconGridView extends GridView {

	public interface OnEmojiconClickedListener {
		void onEmojiconClicked(Emojicon emojicon);
	}

	/**
	 * The adapter and the click handler both index this one array, so a cell's position always
	 * matches the emoji that is passed on.
	 */
	private static final Emojicon[] EMOJICONS = { new Emojicon("😀"), new Emojicon("😂"),
			new Emojicon("😍"), new Emojicon("😎"), new Emojicon("❤"), new Emojicon("👍"),
			new Emojicon("🌹"), new Emojicon("⭐") };

	private OnEmojiconClickedListener onEmojiconClickedListener;

	public EmojiconGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Resource id 0 is harmless here because getView is overridden and never inflates a
		// layout.
		setAdapter(new ArrayAdapter<Emojicon>(context, 0, EMOJICONS) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A new view is made for every cell and convertView is not reused.
				TextView view = new TextView(getContext());
				view.setGravity(Gravity.CENTER);
				view.setTextSize(24);
				view.setText(getItem(position).getEmoji());
				return view;
			}
		});
		setOnItemClickListener((parent, view, position, id) -> onEmojiconClickedListener
				.onEmojiconClicked(EMOJICONS[position]));
	}

	public void setOnEmojiconClickedListener(OnEmojiconClickedListener listener) {
		onEmojiconClickedListener = listener;
	}
}
