package com.jallatix.friends.animal.puzzle;

import android.content.DialogInterface;

class LevelChoiceListener implements DialogInterface.OnClickListener {
	final PuzzleActivity activity;

	LevelChoiceListener(PuzzleActivity activity) {
		this.activity = activity;
	}

	/**
	 * Cuts and shuffles the picture again at the chosen level, with steps and time back at 0, and
	 * closes the level dialog.
	 */
	public void onClick(DialogInterface dialog, int which) {
		activity.level = which;
		activity.second = 0;
		PuzzleActivity.mJigsawView.setStep(0);
		PuzzleActivity.mJigsawView.setBitamp(activity.mBitmap);
		dialog.dismiss();
	}
}
