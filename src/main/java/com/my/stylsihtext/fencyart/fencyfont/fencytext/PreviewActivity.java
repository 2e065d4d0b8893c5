/*
 * Shows Globle.captureImage, which must be set before this activity starts, and relabels the
 * layout's button as Save. Saving goes through the NameArt instance that
 * NameArt.getNameArtActivity returns, and a toast then reports either the saved path or the
 * failure.
 */
package com.my.stylsihtext.fencyart.fencyfont.fencytext;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * Shows the picture that NameArt captured; Save writes it through NameArt.
 */
public class PreviewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture);
		((ImageView) findViewById(R.id.picture)).setImageBitmap(Globle.captureImage);
		Button save = (Button) findViewById(R.id.picture_button);
		save.setText("Save");
		save.setOnClickListener(v -> {
			boolean saved = NameArt.getNameArtActivity().saveImageToExternalStorage();
			Toast.makeText(this, saved ? "Saved to " + Globle.APP_PATH_SAVE_IMAGE_PATH
					: "Saving failed", Toast.LENGTH_LONG).show();
		});
	}
}
