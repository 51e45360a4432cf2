/*
 * Passes each touch event to GlideScreen's shared static detector and returns whatever it reports.
 */
package com.jallatix.friends.animal.main;

import android.view.MotionEvent;
import android.view.View;

class ScreenTouchListener implements View.OnTouchListener
{
	public boolean onTouch(View v, MotionEvent event) 
	{
		return GlideScreen.mDetector.onTouchEvent(event);
	}
}
