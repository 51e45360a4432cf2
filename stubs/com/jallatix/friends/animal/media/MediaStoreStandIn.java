package com.jallatix.friends.animal.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Stand-in for the device's media store (authority "media"), for runs off a device: each inserted
 * image is a file in the cache folder. Tests and the start register it; the manifest does not.
 */
public class MediaStoreStandIn extends ContentProvider {
	private int count = 0;

	public boolean onCreate() {
		return true;
	}

	public File file(Uri uri) {
		return new File(getContext().getCacheDir(), "media" + ContentUris.parseId(uri) + ".jpg");
	}

	public Uri insert(Uri uri, ContentValues values) {
		return ContentUris.withAppendedId(uri, ++count);
	}

	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
	}

	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		return new MatrixCursor(projection == null ? new String[] { "_id" } : projection);
	}

	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 1;
	}

	public int delete(Uri uri, String selection, String[] args) {
		return file(uri).delete() ? 1 : 0;
	}

	public String getType(Uri uri) {
		return "image/jpeg";
	}
}
