package com.jallatix.friends.animal;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import com.jallatix.friends.animal.main.MainActivity;
import com.jallatix.friends.animal.media.MediaStoreStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the device's part for the app: a quiet microphone at real pace, the media store stand-in,
 * the sdcard folder, and a surface for MainActivity's SurfaceView.
 */
public class Device {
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
		DisplayMetrics dm = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
		ShadowScreen.screen = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup layout = activity.findViewById(R.id.BgLayout);
		CandroidSurfaceView view = (CandroidSurfaceView) layout.getChildAt(0);
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(view.getHolder());
		}
		return activity;
	}

	public static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}
}
