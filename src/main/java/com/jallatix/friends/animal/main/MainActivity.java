/*
 * Sets up the pet screen: it stores the scale against the 480x800 reference layout in GameUtil,
 * adds a MySurfaceView, and offers info, about and exit dialogs. startRecord runs listen on a new
 * thread, which reads the microphone in tenth-second chunks. It starts keeping sound at the first
 * loud chunk and calls speak after five quiet chunks or ten seconds. speak pauses recording and
 * plays the kept samples faster while the speak animation runs, then resumes recording and the
 * idle loop. stopRecord ends both by clearing mRecord, which each loop checks.
 */
package com.jallatix.friends.animal.main;

import android.app.AlertDialog;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.jallatix.friends.animal.CandroidActivity;
import com.jallatix.friends.animal.R;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The pet screen. It also listens to the microphone and, when it hears something, lets the pet
 * say it again in a higher voice.
 */
public class MainActivity extends CandroidActivity {
	private static final int RECORD_RATE = 8000;
	// played back faster than recorded, so the voice comes out higher
	private static final int PLAY_RATE = 12000;
	/**
	 * A chunk is loud when its mean absolute sample exceeds this, on the 16-bit scale of
	 * -32768..32767.
	 */
	private static final int LOUD_LEVEL = 1500;
	/**
	 * Five quiet 100 ms chunks in a row, half a second, end an utterance.
	 */
	private static final int QUIET_CHUNKS = 5;
	/**
	 * 80000 samples, ten seconds at 8000 Hz; kept is allocated to this size.
	 */
	private static final int MAX_SAMPLES = RECORD_RATE * 10;

	MySurfaceView mSurfaceView;
	/**
	 * Holds the recorder in use. The listening thread polls it, so clearing it tells that thread
	 * to stop.
	 */
	private volatile AudioRecord mRecord;
	/**
	 * Set by speak on the listening thread and read by stopRecord on another, hence volatile.
	 */
	private volatile AudioTrack mTrack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setFullscreen(true);
		setContentView(R.layout.main);

		DisplayMetrics dm = getDisplayMetrics();
		GameUtil.bitmpScaleX = dm.widthPixels / 480f;
		GameUtil.bitmpScaleY = dm.heightPixels / 800f;
		mSurfaceView = new MySurfaceView(this, dm);
		((FrameLayout) findViewById(R.id.BgLayout)).addView(mSurfaceView);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.layout.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.info:
			new InfoDialog(this).show();
			return true;
		case R.id.about:
			new AboutDialog(this).show();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this).setTitle(R.string.dialog_title).setMessage(R.string.dialog_message)
					.setPositiveButton(R.string.dialog_positive, new ExitConfirmListener(this))
					.setNegativeButton(R.string.dialog_negative, new MainDialogDismissListener(this)).show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Starts listening to the microphone on a thread of its own, unless it listens already.
	 */
	public synchronized void startRecord() {
		if (mRecord != null) {
			return;
		}
		// At least RECORD_RATE / 5 = 1600 bytes, 800 16-bit samples, so one 800-sample chunk read
		// fits.
		int size = Math.max(AudioRecord.getMinBufferSize(RECORD_RATE, AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT), RECORD_RATE / 5);
		final AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, RECORD_RATE,
				AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
		// Stored before the thread starts, so listen's loop condition holds from its first check.
		mRecord = record;
		new Thread() {
			public void run() {
				listen(record);
			}
		}.start();
	}

	/**
	 * Stops listening and any replay.
	 */
	public synchronized void stopRecord() {
		// Clearing mRecord ends listen's loop and speak's wait at their next check; the listening
		// thread then stops and releases the recorder.
		mRecord = null;
		// Read into a local because speak clears the field. Both this and speak's release block
		// lock this activity, so stop is never called on a released track.
		AudioTrack track = mTrack;
		if (track != null) {
			track.stop();
		}
	}

	private void listen(AudioRecord record) {
		// 800 samples per read, a tenth of a second at 8000 Hz.
		short[] chunk = new short[RECORD_RATE / 10];
		short[] kept = new short[MAX_SAMPLES];
		int keptLength = 0;
		int quiet = 0;
		record.startRecording();
		while (mRecord == record) {
			int n = record.read(chunk, 0, chunk.length);
			// Reads that return 0 or an error code are skipped.
			if (n <= 0) {
				continue;
			}
			long sum = 0;
			for (int i = 0; i < n; i++) {
				sum += Math.abs(chunk[i]);
			}
			// Mean of absolute values: 800 samples summing to 1,600,000 give 2000, above 1500, so
			// that chunk is loud.
			boolean loud = sum / n > LOUD_LEVEL;
			// Quiet chunks before anything loud are dropped, so the kept sound starts with the
			// first loud chunk.
			if (keptLength == 0 && !loud) {
				continue;
			}
			if (keptLength == 0) {
				// At the start of an utterance the idle loop is paused and the listen animation
				// replaces whatever plays.
				mSurfaceView.gThread.setStopFlag();
				mSurfaceView.stopAnimation();
				mSurfaceView.petAni_listen.start();
			}
			// Caps the copy so kept cannot overflow: with 79,500 kept and 800 read, 500 are copied
			// and keptLength reaches MAX_SAMPLES.
			n = Math.min(n, MAX_SAMPLES - keptLength);
			System.arraycopy(chunk, 0, kept, keptLength, n);
			keptLength += n;
			// Quiet chunks after the start are kept too, so playback ends with up to half a second
			// of the trailing quiet.
			quiet = loud ? 0 : quiet + 1;
			if (quiet >= QUIET_CHUNKS || keptLength == MAX_SAMPLES) {
				speak(record, kept, keptLength);
				keptLength = 0;
				quiet = 0;
			}
		}
		// Reached once stopRecord has cleared mRecord; this thread owns the recorder and releases
		// it.
		record.stop();
		record.release();
	}

	private void speak(AudioRecord record, short[] sound, int length) {
		// Recording is paused during playback so the replay is not picked up as new input.
		record.stop();
		mSurfaceView.petAni_listen.stop();
		mSurfaceView.petAni_speak.start();
		mSurfaceView.mStatus = State.SPEAK;
		AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, PLAY_RATE, AudioFormat.CHANNEL_OUT_MONO,
				AudioFormat.ENCODING_PCM_16BIT, length * 2, AudioTrack.MODE_STREAM);
		mTrack = track;
		byte[] pcm = new byte[length * 2];
		// Samples go into the byte array in native byte order, the order the 16-bit PCM encoding
		// uses for byte data.
		ByteBuffer.wrap(pcm).order(ByteOrder.nativeOrder()).asShortBuffer().put(sound, 0, length);
		track.play();
		track.write(pcm, 0, pcm.length);
		// the write returns once the sound is buffered: wait until it has been heard
		long end = System.currentTimeMillis() + length * 1000L / PLAY_RATE;
		// Polls every 20 ms so stopRecord can cut the wait short.
		while (mRecord == record && System.currentTimeMillis() < end) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				break;
			}
		}
		// Takes the same lock as stopRecord, so stopRecord cannot stop this track once it is
		// released.
		synchronized (this) {
			mTrack = null;
			track.release();
		}
		// Only a still-current recorder restarts; otherwise listen's loop ends and releases it.
		// Clearing isIdle lets the idle loop start a new animation.
		if (mRecord == record) {
			mSurfaceView.petAni_speak.stop();
			record.startRecording();
			mSurfaceView.gThread.isIdle = false;
			mSurfaceView.gThread.setResume();
		}
	}
}
