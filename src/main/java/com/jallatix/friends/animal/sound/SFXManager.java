/*
 * Loads asset sounds into a SoundPool under a name and plays or stops them by that name. Up to
 * four streams sound at once on the music stream. streams records the latest stream started for
 * each name, and stop halts that one.
 */
package com.jallatix.friends.animal.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import com.jallatix.friends.animal.Constants;

import java.io.IOException;
import java.util.HashMap;

/**
 * Plays short sounds from the assets by name through one SoundPool.
 */
public class SFXManager {
	private Context mContext;
	/**
	 * At most 4 streams on the music stream; the last argument is the sample-rate converter
	 * quality, 0 being the default.
	 */
	private SoundPool soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	private HashMap<String, Integer> sounds = new HashMap<String, Integer>();
	private HashMap<String, Integer> streams = new HashMap<String, Integer>();

	public SFXManager(Context context) {
		mContext = context;
	}

	public void addSound(String name, String assetPath) {
		try {
			// load returns a sound id at once while the sample decodes in the background.
			sounds.put(name, soundPool.load(mContext.getAssets().openFd(assetPath), 1));
		} catch (IOException e) {
			Log.e(Constants.LOGTAG, "Can't load sound: " + assetPath);
		}
	}

	public void play(String name) {
		Integer sound = sounds.get(name);
		if (sound != null) {
			// Playing a name again overwrites its entry, so stop then reaches only the newest
			// stream of that name.
			streams.put(name, soundPool.play(sound, 1, 1, 0, 0, 1));
		}
	}

	public void stop(String name) {
		Integer stream = streams.remove(name);
		if (stream != null) {
			soundPool.stop(stream);
		}
	}
}
