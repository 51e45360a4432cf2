/*
 * Tracks the spinner selection by copying each selected position into the activity's pictureIndex.
 */
package com.jallatix.friends.animal.main;

import android.view.View;
import android.widget.AdapterView;

class PictureSelectListener implements AdapterView.OnItemSelectedListener
{
	final DialogActivity activity;

	PictureSelectListener(DialogActivity activity) 
	{
		this.activity = activity;
	}

	public void onItemSelected(AdapterView<?> parent, View v, int position,long id) 
	{		
		activity.pictureIndex = position;
	}

	/**
	 * Left empty, so the last selected index stays in effect.
	 */
	public void onNothingSelected(AdapterView<?> parent) 
	{

	}
}
