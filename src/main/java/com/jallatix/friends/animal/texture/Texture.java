package com.jallatix.friends.animal.texture;

import android.graphics.Bitmap;

/**
 * An image in the assets; tex holds its pixels once TextureManager has loaded it.
 */
public class Texture {
	public String path;
	public Bitmap tex;

	public Texture(String path) {
		this.path = path;
	}
}
