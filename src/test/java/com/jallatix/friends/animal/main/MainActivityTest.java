/*
 * Checks the launch sequence of the pet screen after Pet.start has installed the fake microphone
 * and sound recorder. It first confirms the surface view is the first child of BgLayout, and that
 * the prologue animation has started with status PROLOGUE. Once the prologue stops, the only
 * recorded sound must be PROLOGUE at frame 2. Finally the microphone must have been read and an
 * idle animation be running with its matching status.
 */
package com.jallatix.friends.animal.main;

import android.view.ViewGroup;

import com.jallatix.friends.animal.Device;
import com.jallatix.friends.animal.R;
import com.jallatix.friends.animal.ShadowScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScreen.class, qualifiers = "w480dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
	@Test
	public void launchPlaysPrologueThenListensAndIdles() {
		MySurfaceView view = Pet.start();
		assertSame(view, ((ViewGroup) view.mcontext.findViewById(R.id.BgLayout)).getChildAt(0));
		assertTrue(view.petAni_prologue.isStarted);
		assertEquals(State.PROLOGUE, view.mStatus);
		Device.until(() -> !view.petAni_prologue.isStarted);
		assertEquals(Arrays.asList("PROLOGUE@2"), Pet.played);
		// reads counts calls into Pet's fake AudioRecord source, so a positive value means the app
		// has begun listening.
		Device.until(() -> Pet.reads > 0 && Pet.idle(view) != null);
	}
}
