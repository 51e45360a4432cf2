/*
 * Covers the dialogs and side screens reached from MainActivity: the rate dialog behind the tip
 * button, and info and about from the options menu. It also covers the exit confirmation on back
 * and the app list behind the more button. Each test starts the app with Device.start and reads
 * results through Robolectric shadows: the latest dialog and the next started activity. Tests that
 * touch buttons drawn on the surface view first go through afterPrologue. That helper does not
 * return until isFirstComing is set.
 */
package com.jallatix.friends.animal.main;

import com.jallatix.friends.animal.Device;
import com.jallatix.friends.animal.R;
import com.jallatix.friends.animal.ShadowScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.GridView;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScreen.class, qualifiers = "w480dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialogsTest {
	/**
	 * Passes the flag check to Device.until and then hands back the activity's own mSurfaceView
	 * for touching.
	 */
	static MySurfaceView afterPrologue(MainActivity activity) {
		Device.until(() -> activity.mSurfaceView.isFirstComing);
		return activity.mSurfaceView;
	}

	@Test
	public void tipShowsRateDialogThatOpensStoreOrCloses() {
		MainActivity activity = Device.start();
		MySurfaceView view = afterPrologue(activity);
		// The rate button must start a market VIEW intent for this package and hide the dialog.
		Device.touch(view, "btnActionTip_spt");
		Dialog rate = ShadowDialog.getLatestDialog();
		assertTrue(rate instanceof RateDialog && rate.isShowing());
		rate.findViewById(R.id.rateBtn).performClick();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.jallatix.friends.animal", store.getDataString());
		assertFalse(rate.isShowing());
		// Touching the tip again must reshow the same RateDialog instance, since isShowing is
		// checked on the earlier reference.
		Device.touch(view, "btnActionTip_spt");
		assertTrue(rate.isShowing());
		rate.findViewById(R.id.closeBtn).performClick();
		assertFalse(rate.isShowing());
		// getNextStartedActivity consumes what it returns, so null here means the close button
		// started nothing after the store intent.
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void menuShowsInfoAndAboutEachClosedByItsButton() {
		MainActivity activity = Device.start();
		// RoboMenu is an in-memory menu, so onCreateOptionsMenu can inflate into it without a real
		// action bar.
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		// Each pair is a menu item id and the id of the button inside its dialog that must close
		// it.
		int[][] items = { { R.id.info, R.id.infoBtn }, { R.id.about, R.id.aboutBtn } };
		for (int[] item : items) {
			assertTrue(activity.onOptionsItemSelected(menu.findItem(item[0])));
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			dialog.findViewById(item[1]).performClick();
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void backAsksToExitAndNoStays() {
		MainActivity activity = Device.start();
		// Only the key-down of back is dispatched; that alone must bring up the exit AlertDialog.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(exit.isShowing());
		// "yes" ends the process: only its wiring is checked
		Message yes = ReflectionHelpers.getField(ReflectionHelpers.getField(exit, "mAlert"), "mButtonPositiveMessage");
		assertTrue(yes.obj instanceof ExitConfirmListener);
		exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// AlertDialog handles button clicks and dismissal through messages on the main looper, so
		// idling runs them before isShowing is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(exit.isShowing());
	}

	@Test
	public void moreShowsTenAppsEachOpeningItsStorePage() {
		MainActivity activity = Device.start();
		MySurfaceView view = afterPrologue(activity);
		Device.touch(view, "btnMore_spt");
		Intent more = shadowOf(activity).getNextStartedActivity();
		assertEquals(DialogActivity.class.getName(), more.getComponent().getClassName());
		DialogActivity apps = Robolectric.buildActivity(DialogActivity.class, more).setup().get();
		GridView grid = apps.findViewById(R.id.app_library);
		// The grid must list exactly ten apps; the loop below clicks every position.
		assertEquals(10, grid.getAdapter().getCount());
		for (int i = 0; i < 10; i++) {
			// performItemClick takes the clicked view, position and row id; the view is null
			// because only the resulting intent is checked.
			grid.performItemClick(null, i, i);
			String name = (String) ((Map) grid.getAdapter().getItem(i)).get("name");
			assertEquals("market://details?id=com.example.apps." + name.toLowerCase() + "1.all",
					shadowOf(apps).getNextStartedActivity().getDataString());
		}
		// The close button must finish the list activity.
		apps.findViewById(R.id.close).performClick();
		assertTrue(apps.isFinishing());
	}
}
