package com.jallatix.friends.animal.puzzle;

import android.app.Dialog;
import android.view.View;

class PictureDialogClickListener implements View.OnClickListener {
	final PuzzleActivity activity;
	final Dialog dialog;

	PictureDialogClickListener(PuzzleActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	/**
	 * A click on the picture closes the picture dialog.
	 */
	public void onClick(View v) {
		dialog.dismiss();
	}
}
