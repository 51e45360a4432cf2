/*
 * Loads the picture named by the "bmpValue" extra from the assets and shows it with save, share
 * and close buttons. Save writes it under mnt/sdcard, with the app name and current time in the
 * file name, and asks the media scanner to index it. Share inserts it into the media store and
 * offers the resulting URI to a chooser of ACTION_SEND targets.
 */
package com.jallatix.friends.animal.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.jallatix.friends.animal.Constants;
import com.jallatix.friends.animal.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The photo screen: shows the frame that was on the pet screen, to save or share.
 */
public class PopActivity extends Activity implements View.OnClickListener {
	Bitmap mBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.picture);
		try {
			// The extra is an asset path; if opening fails, the error is logged and the image view
			// gets whatever mBitmap holds, null here.
			InputStream is = getAssets().open(getIntent().getStringExtra("bmpValue"));
			mBitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			Log.e(Constants.LOGTAG, "Can't load picture", e);
		}
		((ImageView) findViewById(R.id.image)).setImageBitmap(mBitmap);
		findViewById(R.id.saveto).setOnClickListener(this);
		findViewById(R.id.shareto).setOnClickListener(this);
		findViewById(R.id.closeto).setOnClickListener(this);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.saveto:
			// The path has no leading slash, so it resolves against the process's working
			// directory.
			File file = new File("mnt/sdcard/" + getString(R.string.app_name) + System.currentTimeMillis() + ".jpg");
			try {
				FileOutputStream fos = new FileOutputStream(file);
				mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.close();
			} catch (IOException e) {
				Log.e(Constants.LOGTAG, "Can't save picture", e);
				Toast.makeText(this, "Can't save the picture", Toast.LENGTH_LONG).show();
				// Leaving here skips both the scan request and the success message.
				break;
			}
			sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file:///" + file)));
			Toast.makeText(this, "Already saved to the photo album", Toast.LENGTH_LONG).show();
			break;
		case R.id.shareto:
			// insertImage returns the new item's content URI as a string, or null when the insert
			// fails.
			String url = MediaStore.Images.Media.insertImage(getContentResolver(), mBitmap, null, null);
			if (url == null) {
				Toast.makeText(this, "Can't share the picture", Toast.LENGTH_LONG).show();
				break;
			}
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + "  Picture");
			intent.setType("image/*");
			intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(url));
			// The chooser uses the activity title as its title.
			startActivity(Intent.createChooser(intent, getTitle()));
			break;
		case R.id.closeto:
			finish();
		}
	}
}
