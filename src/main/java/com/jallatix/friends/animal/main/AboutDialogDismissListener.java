/*
 * Click handler that closes the about dialog it was built with when its view is tapped.
 */
package com.jallatix.friends.animal.main;

import android.view.View;

class AboutDialogDismissListener implements View.OnClickListener
{
	final AboutDialog aboutDialog;
	
	AboutDialogDismissListener(AboutDialog aboutDialog)
	{
		this.aboutDialog = aboutDialog;
	}
	
	public void onClick(View v) 
	{
		aboutDialog.dismiss();
	}
}
