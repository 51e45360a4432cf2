/*
 * Drives the game screen with synthetic touches. One test starts the main screen and waits until
 * the surface view's isFirstComing flag is set. It then touches the game button and expects
 * GameActivity as the next started activity. The other test builds GameActivity directly, flings
 * and taps its GlideScreen gallery, and checks three things: the application's stored file name,
 * the bitmap, and that PuzzleActivity is started. The fling helper turns a start and end x into a
 * down, two moves and an up along a fixed y of 300.
 */
package com.jallatix.friends.animal.game;

import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.jallatix.friends.animal.ApplicationBitmap;
import com.jallatix.friends.animal.Device;
import com.jallatix.friends.animal.R;
import com.jallatix.friends.animal.ShadowScreen;
import com.jallatix.friends.animal.main.GlideScreen;
import com.jallatix.friends.animal.main.MainActivity;
import com.jallatix.friends.animal.main.MySurfaceView;
import com.jallatix.friends.animal.puzzle.PuzzleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScreen.class, qualifiers = "w480dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameActivityTest {
	@Test
	public void gameButtonOpensGame() {
		MainActivity activity = Device.start();
		MySurfaceView view = (MySurfaceView) ((ViewGroup) activity.findViewById(R.id.BgLayout)).getChildAt(0);
		// The condition handed to Device.until is the prologue flag, so the button touch comes
		// only after the prologue has set it.
		Device.until(() -> view.isFirstComing);
		Device.touch(view, "btnGame_spt");
		assertEquals(GameActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void flingsChangePictureAndTapStartsPuzzleWithIt() {
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		GlideScreen glide = activity.findViewById(R.id.pic_gallery);
		// One rightward fling followed by two leftward ones; the assertions below expect this
		// sequence to leave "image2" as the chosen picture.
		fling(glide, 100, 400);
		fling(glide, 400, 100);
		fling(glide, 400, 100);
		// A down and an up at the same point 50 ms apart, with no move between them, make a tap
		// rather than a fling.
		glide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 300, 0));
		glide.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 200, 300, 0));
		ApplicationBitmap application = (ApplicationBitmap) activity.getApplication();
		assertEquals("image2", application.getFileName());
		// sameAs compares pixels, so the gallery's current drawable and the application's bitmap
		// must hold the same image.
		assertTrue(((BitmapDrawable) glide.getDrawable()).getBitmap().sameAs(application.getmBitmap()));
		assertEquals(PuzzleActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Events are timed 0, 10, 20 and 30 ms. For 100 to 400 the x values are 100, 200, 300, then
	 * 400 on the ACTION_UP.
	 */
	private void fling(GlideScreen glide, float from, float to) {
		glide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 300, 0));
		for (int i = 1; i <= 3; i++) {
			glide.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, i < 3 ? MotionEvent.ACTION_MOVE
					: MotionEvent.ACTION_UP, from + (to - from) * i / 3, 300, 0));
		}
	}
}
