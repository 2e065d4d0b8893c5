/*
 * Loads one picture and shows it. The button crops the centred square into Utils.imageHolder and
 * finishes with RESULT_OK. If the picture can't be read, a message is shown and the activity
 * finishes without setting a result.
 */
package com.my.stylsihtext.fencyart.fencyfont.fencytext;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the gallery picture (Utils.selectedImageUri) or else the camera photo (NameArt.mFileTemp);
 * its button crops the centred square, which the square layers show, into Utils.imageHolder.
 */
public class CropImageActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Uri uri = Utils.selectedImageUri != null ? Utils.selectedImageUri : Uri.fromFile(NameArt.mFileTemp);
		Bitmap picture = null;
		try (InputStream in = getContentResolver().openInputStream(uri)) {
			// decodeStream returns null for data it can't decode, which the check below treats the
			// same as a read failure.
			picture = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			// No picture: told below.
		}
		if (picture == null) {
			Toast.makeText(this, "Could not open the picture", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		setContentView(R.layout.activity_picture);
		((ImageView) findViewById(R.id.picture)).setImageBitmap(picture);
		Button crop = (Button) findViewById(R.id.picture_button);
		crop.setText("Crop");
		final Bitmap source = picture;
		crop.setOnClickListener(v -> {
			// The side of the largest centred square: a 4000 by 3000 photo gives 3000, cut from x
			// 500, y 0.
			int side = Math.min(source.getWidth(), source.getHeight());
			Utils.imageHolder = Bitmap.createBitmap(source, (source.getWidth() - side) / 2,
					(source.getHeight() - side) / 2, side, side);
			setResult(RESULT_OK);
			finish();
		});
	}
}
