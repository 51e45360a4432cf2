package com.jallatix.friends.animal;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app as a device would (README): launches MainActivity, gives it a surface, lets it
 * run for a few seconds and writes what the screen shows to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScreen.class, qualifiers = "w480dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws IOException {
		Device.start();
		Device.pause(Long.getLong("seconds", 2) * 1000);
		File file = new File("screen.png").getAbsoluteFile();
		FileOutputStream out = new FileOutputStream(file);
		synchronized (ShadowScreen.screen) {
			ShadowScreen.screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		out.close();
		System.out.println("The screen is in " + file);
	}
}
