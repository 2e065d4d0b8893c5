/*
 * Fills a RecyclerView with one TextView per font path; each view shows the same sample word in
 * its own font, and a tap passes the path on to the listener. The holder type is
 * CustomAdapter.Holder, reused from that adapter.
 */
package com.my.stylsihtext.fencyart.fencyfont.fencytext;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The font bar: a sample word in each font, given by its asset path.
 */
public class TextAdapter extends RecyclerView.Adapter<CustomAdapter.Holder> {
	private final Context context;
	private final String[] fonts;
	private OnTClickLIstner listener;

	public TextAdapter(Context context, String[] fonts) {
		this.context = context;
		this.fonts = fonts;
	}

	public void setOnClickLIstner(OnTClickLIstner listener) {
		this.listener = listener;
	}

	@Override
	public CustomAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		TextView view = new TextView(context);
		view.setPadding(16, 16, 16, 16);
		view.setTextSize(18);
		view.setText("Abc");
		return new CustomAdapter.Holder(view);
	}

	@Override
	public void onBindViewHolder(final CustomAdapter.Holder holder, int position) {
		((TextView) holder.itemView).setTypeface(Typeface.createFromAsset(context.getAssets(), fonts[position]));
		// The position is read when the tap happens, so a moved item reports where it is now; the
		// listener must be set before the first tap, because it is called without a null check.
		holder.itemView.setOnClickListener(v -> listener.onClick(v,
				fonts[holder.getAdapterPosition()], holder.getAdapterPosition()));
	}

	@Override
	public int getItemCount() {
		return fonts.length;
	}
}
