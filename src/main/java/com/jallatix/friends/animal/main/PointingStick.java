package com.jallatix.friends.animal.main;

import android.util.DisplayMetrics;

/**
 * Maps a touch to the body part under it: 1 dog head, 2 dog belly, 3 dog feet, 4 cat head, 5 cat
 * belly, 6 cat feet, 0 elsewhere. The regions are given on the 480x800 reference screen, the dog
 * on the left, the cat on the right, between the two button columns.
 */
public class PointingStick {
	private DisplayMetrics dm;

	public PointingStick(DisplayMetrics dm) {
		this.dm = dm;
	}

	public int touchLocale(int x, int y) {
		float rx = x * 480f / dm.widthPixels;
		float ry = y * 800f / dm.heightPixels;
		if (rx < 100 || rx >= 380 || ry < 200 || ry >= 650) {
			return 0;
		}
		int part = ry < 350 ? 1 : ry < 500 ? 2 : 3;
		return rx < 240 ? part : part + 3;
	}
}
