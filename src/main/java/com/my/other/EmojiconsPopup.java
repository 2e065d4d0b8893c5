/*
 * A PopupWindow that takes the soft keyboard's place. It learns the keyboard's height by watching
 * the root view's layout, sizes itself to that height and shows at the bottom of the root view.
 * Call setSizeForSoftKeyboard, with the open/close listener already set, to start tracking;
 * showAtBottomPending then shows the panel now or defers it to the next layout where the keyboard
 * is seen open. The constructor also puts its font grid and colour map into Util's static fields,
 * replacing whatever an earlier popup left there.
 */
package com.my.other;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.my.stylsihtext.fencyart.fencyfont.fencytext.R;

/**
 * The panel of the add-text popup, shown at the bottom of the root view in the soft keyboard's
 * place: an emoji grid with a backspace button, the font grid (Util.gridview) and the colour map
 * (Util.color_img, hidden until asked for).
 */
public class EmojiconsPopup extends PopupWindow {

	public interface OnEmojiconBackspaceClickedListener {
		void onEmojiconBackspaceClicked(View v);
	}

	public interface OnSoftKeyboardOpenCloseListener {
		void onKeyboardOpen(int keyBoardHeight);

		void onKeyboardClose();
	}

	// A layout change that hides more than this many px of the root view is the keyboard.
	private static final int MIN_KEYBOARD_HEIGHT = 100;

	private final View rootView;
	private final EmojiconGridView emojiconGridView;
	private OnEmojiconBackspaceClickedListener onEmojiconBackspaceClickedListener;
	private OnSoftKeyboardOpenCloseListener onSoftKeyboardOpenCloseListener;
	/**
	 * isOpened keeps the last state seen, so the listener hears each open and each close once.
	 * pendingOpen marks a show that is waiting for the keyboard.
	 */
	private boolean isOpened, pendingOpen;

	public EmojiconsPopup(View rootView, Context context) {
		super(context);
		this.rootView = rootView;
		View view = LayoutInflater.from(context).inflate(R.layout.emojicons, null);
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		emojiconGridView = (EmojiconGridView) view.findViewById(R.id.emojis_grid);
		view.findViewById(R.id.emojis_backspace).setOnClickListener(
				v -> onEmojiconBackspaceClickedListener.onEmojiconBackspaceClicked(v));
		Util.gridview = (GridView) view.findViewById(R.id.font_grid);
		Util.color_img = (ImageView) view.findViewById(R.id.color_map);
	}

	/** Watches the root view's layout: the keyboard is open when it hides the bottom of it. */
	public void setSizeForSoftKeyboard() {
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
			Rect visible = new Rect();
			rootView.getWindowVisibleDisplayFrame(visible);
			// The keyboard height is the part of the root view below the visible frame: a root
			// 1920 px tall whose visible bottom is at 1200 gives 720, which passes the 100 px
			// test.
			int keyBoardHeight = rootView.getRootView().getHeight() - visible.bottom;
			if (keyBoardHeight > MIN_KEYBOARD_HEIGHT) {
				// The height is refreshed on every such layout, so a keyboard that changes height
				// resizes the panel.
				setHeight(keyBoardHeight);
				if (!isOpened) {
					onSoftKeyboardOpenCloseListener.onKeyboardOpen(keyBoardHeight);
				}
				isOpened = true;
				// A deferred show runs here, after isOpened is set, and is then cleared so that
				// later layouts don't show the panel again.
				if (pendingOpen) {
					showAtBottom();
					pendingOpen = false;
				}
			} else if (isOpened) {
				isOpened = false;
				onSoftKeyboardOpenCloseListener.onKeyboardClose();
			}
		});
	}

	public boolean isKeyBoardOpen() {
		return isOpened;
	}

	public void showAtBottom() {
		showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
	}

	/** Shows the panel now if the keyboard is open, else as soon as it opens. */
	public void showAtBottomPending() {
		if (isKeyBoardOpen()) {
			showAtBottom();
		} else {
			pendingOpen = true;
		}
	}

	public void setonclick(View.OnClickListener listener) {
		getContentView().setOnClickListener(listener);
	}

	public void setOnEmojiconClickedListener(EmojiconGridView.OnEmojiconClickedListener listener) {
		emojiconGridView.setOnEmojiconClickedListener(listener);
	}

	public void setOnEmojiconBackspaceClickedListener(OnEmojiconBackspaceClickedListener listener) {
		onEmojiconBackspaceClickedListener = listener;
	}

	public void setOnSoftKeyboardOpenCloseListener(OnSoftKeyboardOpenCloseListener listener) {
		onSoftKeyboardOpenCloseListener = listener;
	}
}
