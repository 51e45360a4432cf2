/*
 * Touches regions of the pet surface view after launch and checks the handoff between animations.
 * Each touch must stop the previous animation and start the expected one. It must also set mStatus
 * to the given number and log the expected "NAME@frame" sound. last carries the running animation
 * from one touch to the next, and launch seeds it with the first idle animation.
 */
package com.jallatix.friends.animal.main;

import android.view.MotionEvent;

import com.jallatix.friends.animal.Device;
import com.jallatix.friends.animal.ShadowScreen;
import com.jallatix.friends.animal.renderable.FileAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScreen.class, qualifiers = "w480dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PetScreenTest {
	private MySurfaceView v;
	private FileAnimation last;

	// after the prologue, while the first idle animation plays
	private void launch() {
		v = Pet.start();
		// The assignment inside the condition records whichever idle animation is running when one
		// first appears.
		Device.until(() -> (last = Pet.idle(v)) != null);
	}

	private void touch(int x, int y, FileAnimation anim, int status, String sound) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		assertTrue(!last.isStarted);
		assertTrue(anim.isStarted);
		assertEquals(status, v.mStatus);
		// The sound string includes the frame, so this also checks at which frame the animation
		// plays it.
		Device.until(() -> Pet.played.contains(sound));
		last = anim;
	}

	@Test
	public void bodyRegionsPlayTheirAnimationAndSound() {
		launch();
		// the regions' edges on the 480x800 screen; the points about them are elsewhere
		touch(240, 200, v.petAni_headcat, 18, "HEADCAT@1");
		touch(379, 499, v.petAni_bellycat, 16, "BELLYCAT@1");
		touch(240, 649, v.petAni_feetcat, 17, "FEETCAT@1");
		touch(239, 349, v.petAni_headdog, 3, "HEADDOG@1");
		touch(100, 350, v.petAni_bellydog, 5, "BELLYDOG@1");
		touch(100, 500, v.petAni_feetdog, 6, "FEETDOG@1");
		// Each point sits one pixel outside an edge used above: x=380 against 379, x=99 against
		// 100, y=199 against 200 and y=650 against 649. None may start an animation, so feetdog
		// stays running with status 6.
		for (int[] p : new int[][] { { 380, 400 }, { 99, 400 }, { 240, 199 }, { 240, 650 } }) {
			v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
			assertTrue(last.isStarted);
			assertEquals(6, v.mStatus);
		}
	}

	@Test
	public void actionButtonsPlayTheirAnimationAndSound() {
		launch();
		// The action buttons sit in a left column at x=40 and a right column at x=440, at y values
		// 590, 660 and 730.
		touch(40, 590, v.petAni_action1, 7, "ACTION1@2");
		touch(40, 660, v.petAni_action2, 8, "ACTION2@2");
		touch(40, 730, v.petAni_action3, 9, "ACTION3@1");
		touch(440, 590, v.petAni_action4, 10, "ACTION4_1@1");
		touch(440, 660, v.petAni_action5, 11, "ACTION5@2");
	}

	@Test
	public void idleAnimationsFollowOneAnother() {
		launch();
		// Once the first idle animation stops, Pet.idle must again find a started idle or turn
		// animation with matching status.
		Device.until(() -> !last.isStarted);
		Device.until(() -> Pet.idle(v) != null);
	}
}
