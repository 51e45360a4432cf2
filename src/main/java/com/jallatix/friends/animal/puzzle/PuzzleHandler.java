package com.jallatix.friends.animal.puzzle;

import android.os.Handler;
import android.os.Message;

/**
 * INIT_MESSAGE shows step 0 and time 0:00; TIME_MESSAGE counts a second while the game
 * runs and shows the time and the step count.
 */
class PuzzleHandler extends Handler {
	final PuzzleActivity activity;

	PuzzleHandler(PuzzleActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case PuzzleActivity.INIT_MESSAGE:
			activity.stepNumTV.setText("0");
			activity.timeTV.setText(activity.timeParser(0));
			break;
		case PuzzleActivity.TIME_MESSAGE:
			if (activity.isGaming && !PuzzleActivity.isSuccess) {
				activity.second++;
			}
			activity.timeTV.setText(activity.timeParser(activity.second));
			activity.stepNumTV.setText(String.valueOf(PuzzleActivity.mJigsawView.getStep()));
		}
	}
}
