package com.jallatix.friends.animal.background;

import android.graphics.Canvas;

/**
 * Draws its layers in order, the first one lowest.
 */
public class MultibleBackground extends Background {
	private Background[] layers;

	public MultibleBackground(Background[] layers) {
		this.layers = layers;
	}

	public void draw(Canvas canvas) {
		for (int i = 0; i < layers.length; i++) {
			layers[i].draw(canvas);
		}
	}
}
