/*
 * Fills the whole screen with one texture, scaled to the display size read at construction.
 */
package com.jallatix.friends.animal.background;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import com.jallatix.friends.animal.texture.Texture;

/**
 * Draws its texture stretched over the whole screen.
 */
public class FixedBackground extends Background {
	private Texture texture;
	private Rect screen;

	public FixedBackground(Texture texture, DisplayMetrics dm) {
		this.texture = texture;
		screen = new Rect(0, 0, dm.widthPixels, dm.heightPixels);
	}

	public void draw(Canvas canvas) {
		// A null source rectangle draws the whole bitmap, stretched to fill the screen rectangle.
		canvas.drawBitmap(texture.tex, null, screen, null);
	}
}
