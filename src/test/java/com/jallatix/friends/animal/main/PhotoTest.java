/*
 * Tests the photo screen. The first test starts the main screen, touches the photo button after
 * 300 ms and checks the PopActivity intent. Its bmpValue must name a prologue frame that
 * PopActivity can load into mBitmap. The second test builds PopActivity directly from an idle
 * frame path and runs save and share. It then makes each fail by moving the sdcard directory aside
 * and resetting the content resolver, checks the toasts, and closes the screen.
 */
package com.jallatix.friends.animal.main;

import com.jallatix.friends.animal.Device;
import com.jallatix.friends.animal.R;
import com.jallatix.friends.animal.ShadowScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScreen.class, qualifiers = "w480dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTest {
	@Test
	public void photoOpensTheFrameOnScreen() {
		MainActivity activity = Device.start();
		Device.pause(300);
		Device.touch(activity.mSurfaceView, "btnPhoto_spt");
		Intent photo = shadowOf(activity).getNextStartedActivity();
		assertEquals(PopActivity.class.getName(), photo.getComponent().getClassName());
		String frame = photo.getStringExtra("bmpValue");
		// Matches any three-digit prologue frame starting with 0, such as
		// animation/prologue/prologue_012.jpg; the path is also the failure message.
		assertTrue(frame, frame.matches("animation/prologue/prologue_0\\d\\d\\.jpg"));
		// PopActivity must decode the frame named by bmpValue; a null mBitmap fails with the path
		// as message.
		assertNotNull(frame, Robolectric.buildActivity(PopActivity.class, photo).setup().get().mBitmap);
	}

	@Test
	public void photoScreenSavesSharesAndCloses() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent photo = new Intent(app, PopActivity.class).putExtra("bmpValue", "animation/idle1/idle1_005.jpg");
		Device.prepare();
		PopActivity pop = Robolectric.buildActivity(PopActivity.class, photo).setup().get();
		// Rounds down to whole seconds, since file times can be stored at one-second resolution;
		// 12345678 ms becomes 12345000.
		long start = System.currentTimeMillis() / 1000 * 1000;
		pop.findViewById(R.id.saveto).performClick();
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		// The media scan broadcast for the saved file is the last broadcast sent.
		Intent scan = sent.get(sent.size() - 1);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		// Dropping the leading slash makes the path relative to the working directory, so
		// /mnt/sdcard/x.jpg becomes mnt/sdcard/x.jpg.
		File saved = new File(scan.getData().getPath().substring(1));
		assertTrue(saved.getPath(), saved.getPath().startsWith("mnt/sdcard/"));
		assertTrue(saved + "", saved.lastModified() >= start);
		// Decoding the saved file and comparing widths checks that a real image of the shown
		// bitmap was written.
		assertEquals(pop.mBitmap.getWidth(), BitmapFactory.decodeStream(new FileInputStream(saved)).getWidth());
		assertEquals("Already saved to the photo album", ShadowToast.getTextOfLatestToast());

		pop.findViewById(R.id.shareto).performClick();
		Intent chooser = shadowOf(pop).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// The shared stream must be a media content URI that the content resolver can open and
		// decode.
		assertTrue(image + "", image.toString().startsWith("content://media/"));
		assertNotNull(BitmapFactory.decodeStream(app.getContentResolver().openInputStream(image)));

		// Renaming mnt/sdcard to a unique name makes the save fail; it is renamed back right after
		// the click so later checks and tests find it.
		File sdcard = new File("mnt/sdcard"), gone = new File("mnt/" + System.nanoTime());
		sdcard.renameTo(gone);
		pop.findViewById(R.id.saveto).performClick();
		gone.renameTo(sdcard);
		assertEquals("Can't save the picture", ShadowToast.getTextOfLatestToast());
		// Clearing the shadow content resolver's state makes the next share fail, as the toast
		// checked below shows.
		ShadowContentResolver.reset();
		pop.findViewById(R.id.shareto).performClick();
		assertEquals("Can't share the picture", ShadowToast.getTextOfLatestToast());
		// A failed share must start no chooser.
		assertNull(shadowOf(pop).getNextStartedActivity());

		pop.findViewById(R.id.closeto).performClick();
		assertTrue(pop.isFinishing());
	}
}
