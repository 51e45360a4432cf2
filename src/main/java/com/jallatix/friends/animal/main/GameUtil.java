package com.jallatix.friends.animal.main;

/**
 * Scale of this screen against the 480x800 screen that the button places are given for.
 */
public class GameUtil {
	public static float bitmpScaleX = 1;
	public static float bitmpScaleY = 1;
}
