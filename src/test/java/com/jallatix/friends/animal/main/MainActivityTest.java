package com.jallatix.friends.animal.main;

import com.jallatix.friends.animal.Device;
import com.jallatix.friends.animal.R;
import com.jallatix.friends.animal.ShadowScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.view.ViewGroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScreen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
	@Test
	public void launchPlaysPrologueThenListensAndIdles() {
		MainActivity activity = Device.start();
		MySurfaceView view = (MySurfaceView) ((ViewGroup) activity.findViewById(R.id.BgLayout)).getChildAt(0);
		assertTrue(view.petAni_prologue.isStarted);
		assertEquals(State.PROLOGUE, view.mStatus);
		Device.pause(6000);
		assertTrue(view.mStatus + "", view.mStatus != State.PROLOGUE);
	}
}
