/*
 * Pet.start launches MainActivity, resets the shared counters, and installs a fake microphone
 * source. It also wraps the sound manager of twelve listed animations so each play is logged.
 * Tests then steer the microphone through loud, watch reads, and check played. idle reports which
 * idle or turn animation currently runs with its matching status. All state is static, so each
 * test must call start to reset it before reading it.
 */
package com.jallatix.friends.animal.main;

import com.jallatix.friends.animal.Device;
import com.jallatix.friends.animal.renderable.FileAnimation;
import com.jallatix.friends.animal.sound.SFXManager;

import org.robolectric.shadows.ShadowAudioRecord;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Test side: the pet screen with a microphone, quiet but for "loud" chunks, and the sounds its
 * animations play ("NAME@frame").
 */
class Pet {
	/**
	 * volatile so writes from whichever thread reads the fake microphone are seen by test code
	 * polling these values.
	 */
	static volatile int reads, loud;
	static List<String> played;

	static MySurfaceView start() {
		MainActivity activity = Device.start();
		// CopyOnWriteArrayList lets sounds be added while a test calls contains on it. The local
		// copy keeps the wrappers tied to this start's list even if played is later replaced.
		List<String> list = played = new CopyOnWriteArrayList<String>();
		reads = loud = 0;
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
				// Sleeping size/8 ms paces reads like a recorder at 8000 samples a second; for
				// example, 800 samples take 100 ms.
				Device.pause(size / 8);
				// Each read uses up one loud chunk. With loud = 3, three reads give 3000-valued
				// samples and later reads give -20. The post-decrement drives loud negative, which
				// still compares as quiet.
				Arrays.fill(data, offset, offset + size, (short) (loud-- > 0 ? 3000 : -20));
				reads++;
				return size;
			}
		});
		MySurfaceView v = activity.mSurfaceView;
		for (FileAnimation a : new FileAnimation[] { v.petAni_prologue, v.petAni_action1, v.petAni_action2,
				v.petAni_action3, v.petAni_action4, v.petAni_action5, v.petAni_headdog, v.petAni_bellydog,
				v.petAni_feetdog, v.petAni_headcat, v.petAni_bellycat, v.petAni_feetcat }) {
			a.sfx = new SFXManager(activity) {
				public void play(String name) {
					// a is captured per iteration, so each entry names the sound together with the
					// frame its own animation had reached when it played.
					list.add(name + "@" + a.currentFrameCounter);
					super.play(name);
				}
			};
		}
		return v;
	}

	/** The idle animation that plays with its mStatus, or null. */
	static FileAnimation idle(MySurfaceView v) {
		FileAnimation[] a = { v.petAni_idle1, v.petAni_idle2, v.petAni_idle3, v.petAni_turnleft, v.petAni_turnright };
		int[] s = { State.IDLE1, State.IDLE2, State.IDLE3, State.TURN_LEFT, State.TURN_RIGHT };
		// The two arrays pair by index; the first animation that is started and whose status
		// equals mStatus wins.
		for (int i = 0; i < 5; i++) {
			if (a[i].isStarted && v.mStatus == s[i]) {
				return a[i];
			}
		}
		// Null also covers the gap between animations, when none is started with its matching
		// status.
		return null;
	}
}
