/*
 * Tests the jigsaw puzzle screen. Before each test, launch stores image1 on the application and
 * builds PuzzleActivity, and finish ends it afterwards. The tests reach the board through the
 * static PuzzleActivity.mJigsawView, and its private pictures array by reflection. tap turns a
 * tile's current cell number into a touch at that cell's centre. Steps are checked by selecting
 * one tile and then another, which swaps them. Each test runs queued main-looper work after
 * clicks, so posted updates are applied before assertions.
 */
package com.jallatix.friends.animal.puzzle;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import com.jallatix.friends.animal.ApplicationBitmap;
import com.jallatix.friends.animal.Device;
import com.jallatix.friends.animal.R;
import com.jallatix.friends.animal.ShadowScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScreen.class, qualifiers = "w480dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzleActivityTest {
	/**
	 * Raw view ids used with click, which finds the view by id, clicks it and idles the looper.
	 */
	private static final int VIEW = 19089040, LEVEL = 19089041, PLAY = 1193049;
	private Bitmap picture;
	private PuzzleActivity activity;

	@Before
	public void launch() {
		// The picture is decoded and stored on the application before the activity is built, so
		// the later checks can compare against this same bitmap.
		Device.prepare();
		picture = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), R.drawable.image1);
		((ApplicationBitmap) RuntimeEnvironment.getApplication()).setmBitmap(picture);
		activity = Robolectric.buildActivity(PuzzleActivity.class).setup().get();
		idle();
	}

	@After
	public void finish() {
		activity.finish();
	}

	@Test
	public void startShufflesAndSwapsCountStepsUntilSolved() throws Exception {
		click(PLAY);
		PuzzleView view = PuzzleActivity.mJigsawView;
		Picture[] tiles = tiles();
		assertEquals(View.VISIBLE, view.getVisibility());
		// A tile a third of the view wide means the board starts as a 3x3 grid.
		assertEquals(view.getWidth() / 3, tiles[0].bitamp.getWidth());
		assertFalse(PuzzleActivity.isSuccess);
		int steps = 0;
		// Each misplaced tile p is first tapped twice, which must not count a step. Then the tile
		// q occupying p's home cell (q.value == p.oValue) is found, and p and q are tapped in
		// turn, swapping them. That puts p home and adds exactly one step. For example, with
		// p.value 4 and p.oValue 0, the taps land on cells 4 then 0.
		for (Picture p : tiles) {
			if (p.value != p.oValue) {
				tap(p);
				tap(p);
				assertEquals(steps, view.getStep());
				for (Picture q : tiles) {
					if (q.value == p.oValue) {
						// The puzzle must not report success while any tile is still out of place.
						assertFalse(PuzzleActivity.isSuccess);
						tap(p);
						tap(q);
						assertEquals(++steps, view.getStep());
						break;
					}
				}
			}
			assertEquals(p.oValue, p.value);
		}
		assertTrue(PuzzleActivity.isSuccess);
		assertEquals(activity.getString(R.string.success), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// Solving must show the success message and vibrate for 300 ms.
		assertEquals(300, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
		// Taps after the puzzle is solved must not add steps.
		tap(tiles[0]);
		tap(tiles[1]);
		assertEquals(steps, view.getStep());
		// The clock must have stopped: after 1.5 s the time text still shows the second reached
		// when the puzzle was solved.
		int second = activity.second;
		Device.pause(1500);
		idle();
		assertEquals(String.valueOf(steps), activity.stepNumTV.getText().toString());
		assertEquals(activity.timeParser(second), activity.timeTV.getText().toString());
	}

	@Test
	public void clockCountsSecondsWhilePlaying() {
		click(PLAY);
		for (String time : new String[] { "0:00", "0:01", "0:02" }) {
			// The looper is idled inside the condition, so clock updates posted while waiting run
			// before the text is read.
			Device.until(() -> {
				idle();
				return time.equals(activity.timeTV.getText().toString());
			});
		}
	}

	@Test
	public void levelDialogAndSpinnerSetGridSize() throws Exception {
		click(PLAY);
		// Tapping two tiles makes a step before the level change, so the reset to 0 below checks
		// something.
		tap(tiles()[0]);
		tap(tiles()[1]);
		click(LEVEL);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Dialog item 2 gives 25 tiles (5x5) and spinner position 3 gives 36 (6x6), and choosing
		// an item closes the dialog.
		shadowOf(dialog).clickOnItem(2);
		idle();
		assertFalse(dialog.isShowing());
		assertEquals(25, tiles().length);
		assertEquals(0, PuzzleActivity.mJigsawView.getStep());
		((Spinner) activity.findViewById(R.id.main_level_spinner)).setSelection(3);
		idle();
		assertEquals(36, tiles().length);
	}

	@Test
	public void viewButtonShowsPictureUntilTapped() {
		click(VIEW);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		ImageView image = dialog.findViewById(R.id.ViewImages);
		// assertSame demands the very bitmap object stored on the application, not a copy.
		assertSame(picture, ((BitmapDrawable) image.getBackground()).getBitmap());
		image.performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void menuSavesAndSharesPicture() throws Exception {
		activity.openOptionsMenu();
		assertEquals(R.id.save, shadowOf(activity).getOptionsMenu().getItem(0).getItemId());
		shadowOf(activity).clickMenuItem(R.id.save);
		Intent scan = shadowOf(activity).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		// As with the photo screen, dropping the leading slash of the scanned path reads the file
		// relative to the working directory.
		assertEquals(picture.getWidth(), BitmapFactory.decodeFile(scan.getData().getPath().substring(1)).getWidth());
		shadowOf(activity).clickMenuItem(R.id.share);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("media", stream.getAuthority());
		assertEquals(picture.getHeight(), BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(stream)).getHeight());

		// Same failure setup as the photo screen: with the sdcard directory moved aside and the
		// content resolver reset, save and share must each show their failure toast.
		File sdcard = new File("mnt/sdcard"), gone = new File("mnt/" + System.nanoTime());
		sdcard.renameTo(gone);
		shadowOf(activity).clickMenuItem(R.id.save);
		gone.renameTo(sdcard);
		assertEquals("Can't save the picture", ShadowToast.getTextOfLatestToast());
		ShadowContentResolver.reset();
		shadowOf(activity).clickMenuItem(R.id.share);
		assertEquals("Can't share the picture", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/**
	 * Returns the board's live array, so Picture objects read earlier reflect later swaps.
	 */
	private Picture[] tiles() throws Exception {
		Field field = PuzzleView.class.getDeclaredField("pictures");
		field.setAccessible(true);
		return (Picture[]) field.get(PuzzleActivity.mJigsawView);
	}

	private void tap(Picture p) throws Exception {
		PuzzleView view = PuzzleActivity.mJigsawView;
		// n is the grid side; 9 tiles give n = 3.
		int n = (int) Math.sqrt(tiles().length);
		// For value 4 on a 300-pixel-wide board, x = (4 % 3 + 0.5) * 300 / 3 = 150 and y = (4 / 3
		// + 0.5) * height / 3, the centre of the middle cell.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, (p.value % n + 0.5f) * view.getWidth() / n,
				(p.value / n + 0.5f) * view.getHeight() / n, 0));
	}
}
