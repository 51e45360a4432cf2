/*
 * Holds one file name and one Bitmap as app-wide mutable state; each getter returns the last value
 * set, or null before any set.
 */
package com.jallatix.friends.animal;

import android.app.Application;
import android.graphics.Bitmap;

public class ApplicationBitmap extends Application { 
	String fileName;
	Bitmap mBitmap;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public Bitmap getmBitmap() {
		return mBitmap;
	}

	public void setmBitmap(Bitmap mBitmap) {
		this.mBitmap = mBitmap;
	}

}
