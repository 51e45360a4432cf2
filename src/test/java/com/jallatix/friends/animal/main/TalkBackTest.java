/*
 * Connects Pet's fake microphone to captured AudioTrack output. Loud input must start the listen
 * animation, then the speak animation with status SPEAK. The captured sound must then arrive at a
 * sample rate above 8000 Hz. After stopRecord, the microphone must stop being read, and nothing
 * must have been played.
 */
package com.jallatix.friends.animal.main;

import com.jallatix.friends.animal.Device;
import com.jallatix.friends.animal.ShadowScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioTrack;

import java.io.ByteArrayOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScreen.class, qualifiers = "w480dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TalkBackTest {
	private final ByteArrayOutputStream heard = new ByteArrayOutputStream();
	private volatile int rate;

	private MySurfaceView listen() {
		// The listener is registered before Pet.start, so no output written by the app is missed;
		// heard gathers every byte written.
		ShadowAudioTrack.addAudioDataListener((track, data, format) -> {
			rate = format.getSampleRate();
			heard.write(data, 0, data.length);
		});
		MySurfaceView v = Pet.start();
		v.mcontext.startRecord();
		return v;
	}

	@Test
	public void loudThenQuietIsListenedToAndSaidHigher() {
		MySurfaceView v = listen();
		// More than seven quiet reads must start neither animation nor any playback.
		Device.until(() -> Pet.reads > 7);
		assertTrue(!v.petAni_listen.isStarted && !v.petAni_speak.isStarted);
		assertEquals(0, heard.size());
		Pet.loud = 3;
		Device.until(() -> v.petAni_listen.isStarted);
		Device.until(() -> v.petAni_speak.isStarted && v.mStatus == State.SPEAK);
		// 8 * 800 * 2 = 12800 bytes, that is 6400 16-bit samples, must be played in all.
		Device.until(() -> heard.size() == 8 * 800 * 2);
		assertTrue(rate > 8000);
		byte[] b = heard.toByteArray();
		// Samples are little-endian: 3000 is 0x0BB8, so b[0] holds 0xB8 and b[1] holds 0x0B. The
		// mask keeps b[0] from sign-extending.
		assertEquals(3000, (short) (b[0] & 0xff | b[1] << 8));
	}

	@Test
	public void stopRecordEndsListening() {
		MySurfaceView v = listen();
		Pet.loud = 1000;
		Device.until(() -> v.petAni_listen.isStarted);
		v.mcontext.stopRecord();
		// The first pause lets any read in progress finish; the count then must not move during
		// the next 500 ms.
		Device.pause(300);
		int reads = Pet.reads;
		Device.pause(500);
		assertEquals(reads, Pet.reads);
		assertEquals(0, heard.size());
	}
}
