/*
 * Lists brushes as padded text rows, reusing CustomAdapter's plain Holder, and passes the tapped
 * brush and its position to the listener.
 */
package com.my.stylsihtext.fencyart.fencyfont.fencytext;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * The brush bar: each brush by its name.
 */
public class BrushAdapter extends RecyclerView.Adapter<CustomAdapter.Holder> {
	private final Context context;
	private final List<Brush> brushes;
	private OnBClickLIstner listener;

	public BrushAdapter(Context context, List<Brush> brushes) {
		this.context = context;
		this.brushes = brushes;
	}

	public void setOnClickLIstner(OnBClickLIstner listener) {
		this.listener = listener;
	}

	@Override
	public CustomAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		TextView view = new TextView(context);
		view.setPadding(16, 16, 16, 16);
		view.setTextSize(16);
		return new CustomAdapter.Holder(view);
	}

	@Override
	public void onBindViewHolder(final CustomAdapter.Holder holder, int position) {
		((TextView) holder.itemView).setText(brushes.get(position).name);
		// The position is read at click time through getAdapterPosition, so a row that has moved
		// since binding reports where it is now. The listener is read then too, so one set after
		// binding is still used.
		holder.itemView.setOnClickListener(v -> listener.onClick(v,
				brushes.get(holder.getAdapterPosition()), holder.getAdapterPosition()));
	}

	@Override
	public int getItemCount() {
		return brushes.size();
	}
}
