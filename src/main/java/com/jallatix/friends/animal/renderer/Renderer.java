/*
 * Contract for drawing one frame onto a canvas; fps is an implicit constant 0.
 */
package com.jallatix.friends.animal.renderer;

import android.graphics.Canvas;

public interface Renderer {
	int fps = 0;
	void drawFrame(Canvas screen);
}
