/*
 * A dialog in the custom dialog theme showing the rate layout, with one button wired to a store
 * listener and one to a dismiss listener, both given this dialog.
 */
package com.jallatix.friends.animal.main;

import android.app.Dialog;
import android.content.Context;

import com.jallatix.friends.animal.R;

/**
 * Asks the user to rate the app in the store.
 */
public class RateDialog extends Dialog {
	Context mContext;

	public RateDialog(Context context) {
		super(context, R.style.Theme_CustomDialog);
		mContext = context;
		setContentView(R.layout.rate);
		findViewById(R.id.rateBtn).setOnClickListener(new RateDialogMarketListener(this));
		findViewById(R.id.closeBtn).setOnClickListener(new RateDialogDismissListener(this));
	}
}
