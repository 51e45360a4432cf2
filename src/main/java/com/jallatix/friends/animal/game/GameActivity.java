/*
 * Shows the twelve puzzle pictures in a GlideScreen. A tap decodes the picture on show and hands
 * it and its resource name to the application object. It then opens the puzzle screen.
 */
package com.jallatix.friends.animal.game;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.jallatix.friends.animal.ApplicationBitmap;
import com.jallatix.friends.animal.R;
import com.jallatix.friends.animal.main.GlideScreen;
import com.jallatix.friends.animal.puzzle.PuzzleActivity;

/**
 * Lets the user choose the puzzle's picture.
 */
public class GameActivity extends Activity implements View.OnClickListener {
	/**
	 * The gallery shows these in order, and its selection is an index into this array, so
	 * getSelection picks the resource here.
	 */
	private static final int[] IMAGES = { R.drawable.image1, R.drawable.image2, R.drawable.image3, R.drawable.image4,
			R.drawable.image5, R.drawable.image6, R.drawable.image7, R.drawable.image8, R.drawable.image9,
			R.drawable.image10, R.drawable.image11, R.drawable.image12 };
	private GlideScreen mGallery;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery_layout);
		mGallery = (GlideScreen) findViewById(R.id.pic_gallery);
		mGallery.setImages(IMAGES);
		mGallery.setOnClickListener(this);
	}

	public void onClick(View v) {
		// GlideScreen keeps its selection modulo the array length, so the index stays within
		// 0..11.
		int image = IMAGES[mGallery.getSelection()];
		ApplicationBitmap application = (ApplicationBitmap) getApplication();
		application.setmBitmap(BitmapFactory.decodeResource(getResources(), image));
		// The entry name is the resource's bare name, without package or type, e.g. image3 for
		// R.drawable.image3.
		application.setFileName(getResources().getResourceEntryName(image));
		startActivity(new Intent(this, PuzzleActivity.class));
	}
}
