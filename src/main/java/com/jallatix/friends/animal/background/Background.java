package com.jallatix.friends.animal.background;

import android.graphics.Canvas;

/**
 * A layer drawn behind all renderables.
 */
public abstract class Background {
	public abstract void draw(Canvas canvas);
}
