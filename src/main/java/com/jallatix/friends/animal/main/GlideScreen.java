package com.jallatix.friends.animal.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows one picture of a list at a time: a fling to the left shows the next, to the right the
 * previous; a tap is a click on the picture on show.
 */
public class GlideScreen extends ImageView {
	static GestureDetector mDetector;
	private int[] mImages;
	private int mSelection = 0;

	public GlideScreen(Context context, AttributeSet attrs) {
		super(context, attrs);
		mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			public boolean onDown(MotionEvent e) {
				return true;
			}

			public boolean onSingleTapUp(MotionEvent e) {
				return performClick();
			}

			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				show(mSelection + (e2.getX() < e1.getX() ? 1 : mImages.length - 1));
				return true;
			}
		});
		setOnTouchListener(new ScreenTouchListener());
	}

	public void setImages(int[] images) {
		mImages = images;
		show(0);
	}

	public int getSelection() {
		return mSelection;
	}

	private void show(int index) {
		mSelection = index % mImages.length;
		setImageResource(mImages[mSelection]);
	}
}
