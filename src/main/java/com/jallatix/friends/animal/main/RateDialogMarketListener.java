/*
 * Opens the store listing for this app's own package name, read from the dialog's context, then
 * closes the dialog.
 */
package com.jallatix.friends.animal.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateDialogMarketListener implements View.OnClickListener
{
	final RateDialog rateDialog;
		
	RateDialogMarketListener(RateDialog rateDialog)
	{
		this.rateDialog = rateDialog;
	}
	
	public void onClick(View source)
	{
		try 
		{			
			Uri uri = Uri.parse("market://details?id=" + rateDialog.getContext().getPackageName());
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			rateDialog.mContext.startActivity(intent);
		} 
		catch (Exception e) 
		{

		}
		// Outside the try, so the dialog closes even when starting the store intent throws.
		rateDialog.dismiss();
	}
}
