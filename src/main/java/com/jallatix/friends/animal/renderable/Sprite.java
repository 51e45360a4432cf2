/*
 * Draws a loaded texture unscaled with its top-left corner at x, y, and tells whether a point
 * falls inside it.
 */
package com.jallatix.friends.animal.renderable;

import android.graphics.Canvas;

import com.jallatix.friends.animal.Renderable;
import com.jallatix.friends.animal.texture.Texture;

/**
 * A loaded texture drawn at x, y in its own size.
 */
public class Sprite extends Renderable {
	private Texture texture;

	public Sprite(Texture texture, int x, int y) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		// The texture must already be loaded, since the size is read from its bitmap here.
		width = texture.tex.getWidth();
		height = texture.tex.getHeight();
	}

	public void draw(Canvas canvas) {
		canvas.drawBitmap(texture.tex, (float) x, (float) y, null);
	}

	public boolean pointOnSprite(int px, int py) {
		// Left and top edges count as inside, right and bottom do not: at x = 10 with width 20, px
		// 10..29 hit.
		return px >= x && px < x + width && py >= y && py < y + height;
	}
}
