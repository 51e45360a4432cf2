/*
 * Base activity that reads the default display's size into a DisplayMetrics during onCreate and
 * routes the hardware volume keys to the music stream. Subclasses read the size through
 * getDisplayMetrics and can switch between fullscreen and titled windows with setFullscreen.
 */
package com.jallatix.friends.animal;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

public class CandroidActivity extends Activity {
	private DisplayMetrics dm;
	public boolean isFullscreen = true;

	/**
	 * 取得DisplayMetrics
	 */
	public DisplayMetrics getDisplayMetrics() {
		// Null until onCreate has run.
		return dm;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		Log.d(Constants.LOGTAG, "CandroidActivity created(" + dm.widthPixels + "x" + dm.heightPixels + ")");

		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		try {
			finalize();
		} catch (final Throwable t) {
		}

		super.onDestroy();
	}

	/**
	 * requestFeature only works before the content view is set, so call this before setContentView
	 * or it throws.
	 */
	public void setFullscreen(final boolean isFullscreen) {
		if (isFullscreen) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		} else {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().requestFeature(Window.FEATURE_CUSTOM_TITLE);
		}
		// The field starts true without touching the window, so it only reflects the last value
		// passed here.
		this.isFullscreen = isFullscreen;
	}
}
