/*
 * Handles taps in the activity's library list by storing the tapped position and, for positions 0
 * to 9, opening one store listing per position through an ACTION_VIEW intent with a market link.
 */
package com.jallatix.friends.animal.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class ActivityItemClickListener implements AdapterView.OnItemClickListener
{
	final DialogActivity activity;

	ActivityItemClickListener(DialogActivity activity) 
	{
		this.activity = activity;
	}

	public void onItemClick(AdapterView parent, View view, int position,long id) 
	{		
		// Stored before the bounds check, so a tap on any position, even one outside mLibraryList,
		// still updates pictureIndex.
		activity.pictureIndex = position;
		// Positions at or past the list size open nothing, and positions 10 and above also open
		// nothing even when the list is longer.
		if(position<activity.mLibraryList.size())
		{
			// The checks are independent, but a position matches at most one of them; for example,
			// position 3 opens the giraffe listing.
			if(position==0)
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.apps.poodle1.all")));

			if(position==1)
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.apps.lion1.all")));

			if(position==2)
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.apps.labrador1.all")));

			if(position==3)
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.apps.giraffe1.all")));

			if(position==4)
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.apps.dalmatian1.all")));

			if(position==5)
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.apps.chihuahua1.all")));

			if(position==6)
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.apps.cat1.all")));

			if(position==7)
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.apps.bear1.all")));

			if(position==8)
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.apps.basset1.all")));

			if(position==9)
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.apps.seal1.all")));				
		}
	}
}
