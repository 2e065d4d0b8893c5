/*
 * Shows the Globle.Love_art entries in a full-screen grid that keeps the screen on, and opens a
 * share dialog for a tapped cell. The tap handler takes the text from the tapped cell's TextView,
 * then wires the dialog's four buttons to listeners that each hold that text and the dialog. Copy
 * and WhatsApp go through Globle helpers and dismiss the dialog, share calls Globle.shareText and
 * leaves it open, and close only dismisses.
 */
package com.my.stylsihtext.fencyart.fencyfont.fencytext;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class Art extends Activity {

	GridView gridView;
	ArtAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_art);
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		gridView = (GridView) findViewById(R.id.gridView1);

		// ArtAdapter gets the same array whose entries it displays, so its cell count matches
		// Love_art.
		adapter = new ArtAdapter(getApplicationContext(), Globle.Love_art);

		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new ItemClickListener());		
	}
	
	class ItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
	
			// The text is read back from the tapped cell's view rather than looked up in Love_art
			// by position.
			TextView textClicked = (TextView) view.findViewById(R.id.textView);
		
			String text = textClicked.getText().toString();
			
			// An empty cell text shows a toast and opens no dialog.
			if (text == null || "".equals(text)) {
				Toast.makeText(Art.this, "Please select text...", Toast.LENGTH_SHORT).show();
			} else {
				// A new Dialog and new listeners are built on every tap; nothing is reused between
				// taps.
				final Dialog dialog = new Dialog(Art.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.share_dialog);
				// The transparent background leaves only the share_dialog content visible, sized
				// to wrap its content and centred.
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				Window window = dialog.getWindow();
				window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
						WindowManager.LayoutParams.WRAP_CONTENT);
				window.setGravity(Gravity.CENTER);
				// Cancelable lets the back key dismiss the dialog as well as the close icon.
				dialog.setCancelable(true);
				
				
				ImageView btn_copy_dialog = (ImageView) dialog.findViewById(R.id.btn_copy_dialog);
				ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
				ImageView btn_whatsapp_dialog = (ImageView) dialog.findViewById(R.id.btn_whatsapp);
				ImageView btn_share_dialog = (ImageView) dialog.findViewById(R.id.btn_share_dialog);
				
				btn_copy_dialog.setOnClickListener(new CopyClickListener(text, dialog));
				btn_whatsapp_dialog.setOnClickListener(new WhatsAppClickListener(text, dialog));
				btn_share_dialog.setOnClickListener(new ShareClickListener(text));
				iv_close.setOnClickListener(new CloseClickListener(dialog));
				
				dialog.show();
			}
		}
		/**
		 * Inner classes of ItemClickListener, so they reach Art.this for toasts and the Globle
		 * calls; each captures its text and dialog when built.
		 */
		class CopyClickListener implements View.OnClickListener {
			final String text; final Dialog dialog;
			CopyClickListener (String text, Dialog dialog) { this.text = text; this.dialog = dialog; }
			@Override
			public void onClick(View v) {
				Globle.setClipboard(Art.this, text);
				Toast.makeText(Art.this, "Coppied to clipboard", Toast.LENGTH_SHORT).show();				
				dialog.dismiss();
			}
		}
		class WhatsAppClickListener implements View.OnClickListener {
			final String text; final Dialog dialog;
			WhatsAppClickListener (String text, Dialog dialog) { this.text = text; this.dialog = dialog; }
			@Override
			public void onClick(View v) {
				Globle.shareToWhatsApp(Art.this, text);										
				dialog.dismiss();
			}
		}
		class ShareClickListener implements View.OnClickListener {
			final String text;
			ShareClickListener (String text) { this.text = text; }
			@Override
			public void onClick(View v) {
				Globle.shareText (Art.this, text);		
			}
		}
		class CloseClickListener implements View.OnClickListener {
			final Dialog dialog;
			CloseClickListener (Dialog dialog) { this.dialog = dialog; }
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		}
	}

}
