/*
 * Builds ten grid entries, each a map of an icon resource and a name, and binds them to the grid
 * item layout through a SimpleAdapter. Item clicks and selections go to listeners given this
 * activity. The close view finishes it.
 */
package com.jallatix.friends.animal.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.jallatix.friends.animal.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * "More apps": a grid of the other talking pets, each opening its store page.
 */
public class DialogActivity extends Activity implements View.OnClickListener {
	private static final int[] ICONS = { R.drawable.a1, R.drawable.a2, R.drawable.a3, R.drawable.a4, R.drawable.a5,
			R.drawable.a6, R.drawable.a7, R.drawable.a8, R.drawable.a9, R.drawable.a10 };
	/**
	 * Must match ICONS in length and order: entry i pairs ICONS[i] with NAMES[i], and the loop
	 * reads both up to ICONS.length.
	 */
	private static final String[] NAMES = { "Poodle", "Lion", "Labrador", "Giraffe", "Dalmatian", "Chihuahua", "Cat",
			"Bear", "Basset", "Seal" };

	public int pictureIndex;
	ArrayList<HashMap<String, Object>> mLibraryList = new ArrayList<HashMap<String, Object>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialoglib);
		for (int i = 0; i < ICONS.length; i++) {
			HashMap<String, Object> item = new HashMap<String, Object>();
			item.put("icon", ICONS[i]);
			item.put("name", NAMES[i]);
			mLibraryList.add(item);
		}
		GridView grid = (GridView) findViewById(R.id.app_library);
		// Keys and view ids match by position: "icon" fills the image view and "name" fills the
		// title.
		grid.setAdapter(new SimpleAdapter(this, mLibraryList, R.layout.grid_item, new String[] { "icon", "name" },
				new int[] { R.id.gridItem_imgView, R.id.grid_title }));
		grid.setOnItemClickListener(new ActivityItemClickListener(this));
		grid.setOnItemSelectedListener(new PictureSelectListener(this));
		findViewById(R.id.close).setOnClickListener(this);
	}

	public void onClick(View v) {
		finish();
	}
}
