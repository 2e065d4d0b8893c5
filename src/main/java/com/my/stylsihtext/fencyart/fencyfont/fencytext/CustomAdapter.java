/*
 * Adapts an Image array to square tiles 56 dp a side, each showing its drawable. A tap passes the
 * Image and its current position to the listener.
 */
package com.my.stylsihtext.fencyart.fencyfont.fencytext;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * A bar of image tiles, the stickers.
 */
public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.Holder> {
	private final Context context;
	private final Image[] images;
	private OnClickLIstner listener;

	public CustomAdapter(Context context, Image[] images) {
		this.context = context;
		this.images = images;
	}

	public void setOnClickLIstner(OnClickLIstner listener) {
		this.listener = listener;
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		ImageView view = new ImageView(context);
		// 56 dp converted to px by screen density, so 112 px at density 2.
		int size = (int) (56 * context.getResources().getDisplayMetrics().density);
		view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
		view.setPadding(4, 4, 4, 4);
		return new Holder(view);
	}

	@Override
	public void onBindViewHolder(final Holder holder, int position) {
		((ImageView) holder.itemView).setImageResource(images[position].getDrawableId());
		// The position comes from getAdapterPosition at click time, and the listener is read then
		// too, so one set after binding is still used.
		holder.itemView.setOnClickListener(v -> listener.onClick(v,
				images[holder.getAdapterPosition()], holder.getAdapterPosition()));
	}

	@Override
	public int getItemCount() {
		return images.length;
	}

	public static class Holder extends RecyclerView.ViewHolder {
		public Holder(View itemView) {
			super(itemView);
		}
	}
}
