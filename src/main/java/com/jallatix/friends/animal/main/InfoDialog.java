/*
 * Builds the dialog in a custom theme from the info layout and hands its infoBtn button a listener
 * holding this dialog.
 */
package com.jallatix.friends.animal.main;

import android.app.Dialog;
import android.content.Context;

import com.jallatix.friends.animal.R;

/**
 * Tells how to play with the pets.
 */
public class InfoDialog extends Dialog {
	public InfoDialog(Context context) {
		super(context, R.style.Theme_CustomDialog);
		setContentView(R.layout.info);
		// This must follow setContentView, since infoBtn exists in the dialog only once the info
		// layout is set.
		findViewById(R.id.infoBtn).setOnClickListener(new InfoDialogDismissListener(this));
	}
}
