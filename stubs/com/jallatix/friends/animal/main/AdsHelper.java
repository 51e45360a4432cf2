package com.jallatix.friends.animal.main;

import android.app.Activity;

/**
 * Stand-in for the ad service, which is not rebuilt here: it shows no ad.
 */
public class AdsHelper {
	public static void createAdWhirl(Activity activity) {
	}
}
