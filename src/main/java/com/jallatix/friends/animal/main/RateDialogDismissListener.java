/*
 * Click handler that closes the rate dialog it was built with when its view is tapped.
 */
package com.jallatix.friends.animal.main;

import android.view.View;

class RateDialogDismissListener implements View.OnClickListener
{
	final RateDialog rateDialog;
	
	RateDialogDismissListener(RateDialog rateDialog)
	{
		this.rateDialog = rateDialog;
	}
	
	public void onClick(View source)
	{
		rateDialog.dismiss();
	}
}
