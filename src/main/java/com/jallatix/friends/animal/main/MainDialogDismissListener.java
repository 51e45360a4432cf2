/*
 * Dialog button handler that only closes the dialog it came from, whichever button was pressed.
 */
package com.jallatix.friends.animal.main;

import android.content.DialogInterface;

class MainDialogDismissListener implements DialogInterface.OnClickListener 
{
	final MainActivity activity;
	
	MainDialogDismissListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(DialogInterface dialog, int which) 
	{
		dialog.dismiss();
	}
}
