package com.jallatix.friends.animal.texture;

import java.util.ArrayList;

/**
 * The textures that TextureManager.load decodes together.
 */
public class TextureAtlas {
	ArrayList<Texture> textures = new ArrayList<Texture>();

	public void addTexture(Texture texture) {
		textures.add(texture);
	}
}
