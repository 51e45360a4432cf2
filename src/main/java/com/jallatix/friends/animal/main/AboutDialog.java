/*
 * A dialog in the custom dialog theme that shows the about layout, with its button's listener
 * handed this dialog.
 */
package com.jallatix.friends.animal.main;

import android.app.Dialog;
import android.content.Context;

import com.jallatix.friends.animal.R;

public class AboutDialog extends Dialog {
	public AboutDialog(Context context) {
		super(context, R.style.Theme_CustomDialog);
		setContentView(R.layout.about);
		findViewById(R.id.aboutBtn).setOnClickListener(new AboutDialogDismissListener(this));
	}
}
