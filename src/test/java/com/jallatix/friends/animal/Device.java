package com.jallatix.friends.animal;

import android.graphics.Bitmap;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import com.jallatix.friends.animal.main.MainActivity;
import com.jallatix.friends.animal.main.MySurfaceView;
import com.jallatix.friends.animal.media.MediaStoreStandIn;
import com.jallatix.friends.animal.renderable.Sprite;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the device's part for the app: a quiet microphone at real pace, the media store stand-in,
 * the sdcard folder, and a surface for MainActivity's SurfaceView.
 */
public class Device {
	// the screen of the last launch: a device shows one, so a new launch takes its surface away
	private static CandroidSurfaceView shown;

	public static void prepare() {
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
				pause(size / 8);
				return size;
			}
		});
		Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
		new File("mnt/sdcard").mkdirs();
	}

	/**
	 * Launches MainActivity and gives its SurfaceView a surface.
	 */
	public static MainActivity start() {
		prepare();
		if (shown != null) {
			for (SurfaceHolder.Callback callback : shadowOf(shown).getFakeSurfaceHolder().getCallbacks()) {
				callback.surfaceDestroyed(shown.getHolder());
			}
		}
		DisplayMetrics dm = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
		ShadowScreen.screen = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup layout = activity.findViewById(R.id.BgLayout);
		shown = (CandroidSurfaceView) layout.getChildAt(0);
		for (SurfaceHolder.Callback callback : shadowOf(shown).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(shown.getHolder());
		}
		return activity;
	}

	/**
	 * Touches the middle of the pet screen's button sprite of that name.
	 */
	public static void touch(MySurfaceView view, String button) {
		Sprite sprite = ReflectionHelpers.getField(view, button);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, (float) sprite.x + sprite.width / 2,
				(float) sprite.y + sprite.height / 2, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void until(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			pause(5);
		}
	}

	public static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}
}
