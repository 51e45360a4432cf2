/*
 * Fills in each texture's bitmap in an atlas by decoding its asset path. A texture whose asset
 * cannot be opened keeps its tex unchanged, and only a log line records it.
 */
package com.jallatix.friends.animal.texture;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.jallatix.friends.animal.Constants;

import java.io.IOException;
import java.io.InputStream;

public class TextureManager {
	/**
	 * Decodes every texture of the atlas from the assets.
	 */
	public static void load(Context context, TextureAtlas atlas) {
		for (Texture texture : atlas.textures) {
			try {
				InputStream is = context.getAssets().open(texture.path);
				// decodeStream gives null rather than throwing for data it cannot decode.
				texture.tex = BitmapFactory.decodeStream(is);
				is.close();
			} catch (IOException e) {
				Log.e(Constants.LOGTAG, "Can't load Texture: " + texture.path);
			}
		}
	}
}
