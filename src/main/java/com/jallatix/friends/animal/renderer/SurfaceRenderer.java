/*
 * Renders one frame per drawFrame call: the background if set, then each renderable updated and
 * drawn in the order added, so later ones cover earlier ones.
 */
package com.jallatix.friends.animal.renderer;

import android.graphics.Canvas;

import com.jallatix.friends.animal.Renderable;
import com.jallatix.friends.animal.background.Background;

import java.util.ArrayList;

/**
 * Draws the background, then updates and draws each renderable in the order added.
 */
public class SurfaceRenderer implements Renderer {
	private ArrayList<Renderable> renderables = new ArrayList<Renderable>();
	private Background background;

	public void addRenderable(Renderable renderable) {
		renderables.add(renderable);
	}

	public void setBackground(Background background) {
		this.background = background;
	}

	public void drawFrame(Canvas screen) {
		if (background != null) {
			background.draw(screen);
		}
		for (Renderable renderable : renderables) {
			// Each renderable is updated just before it is drawn, once per frame.
			renderable.update();
			renderable.draw(screen);
		}
	}
}
