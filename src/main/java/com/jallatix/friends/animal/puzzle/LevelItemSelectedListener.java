package com.jallatix.friends.animal.puzzle;

import android.view.View;
import android.widget.AdapterView;

class LevelItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final PuzzleActivity activity;

	LevelItemSelectedListener(PuzzleActivity activity) {
		this.activity = activity;
	}

	/**
	 * Cuts and shuffles the picture again at the chosen level, with steps and time back at 0.
	 */
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.level = position;
		activity.second = 0;
		PuzzleActivity.mJigsawView.setStep(0);
		PuzzleActivity.mJigsawView.setBitamp(activity.mBitmap);
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}
}
