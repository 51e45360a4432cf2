/*
 * Dialog button handler that closes the dialog, then ends the whole process with exit status 0,
 * whichever button was pressed.
 */
package com.jallatix.friends.animal.main;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener 
{
	final MainActivity activity;
	
	ExitConfirmListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(DialogInterface dialog, int which) 
	{
		dialog.dismiss();
		System.exit(0);
	}
}
