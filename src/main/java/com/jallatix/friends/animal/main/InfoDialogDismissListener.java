/*
 * Click handler that closes the info dialog it was built with when its view is tapped.
 */
package com.jallatix.friends.animal.main;

import android.view.View;

class InfoDialogDismissListener implements View.OnClickListener
{
	final InfoDialog infoDialog;
	
	InfoDialogDismissListener(InfoDialog infoDialog)
	{
		this.infoDialog = infoDialog;
	}
	
	public void onClick(View source)
	{
		infoDialog.dismiss();
	}
}
