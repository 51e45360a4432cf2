/*
 * Builds the spinner adapter for the puzzle levels from the levelArray resource, using the
 * platform's simple spinner item and dropdown layouts.
 */
package com.jallatix.friends.animal.puzzle;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.jallatix.friends.animal.R;

/**
 * The puzzle screen's data.
 */
public class MainImpl {
	public ArrayAdapter<CharSequence> getLevelAdapter(Context context) {
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context, R.array.levelArray,
				android.R.layout.simple_spinner_item);
		// Sets the layout for rows of the open dropdown, apart from the closed spinner's item
		// layout.
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		return adapter;
	}
}
