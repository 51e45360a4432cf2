/*
 * Renderer implementation whose drawFrame draws nothing on the canvas.
 */
package com.jallatix.friends.animal.renderer;

import android.graphics.Canvas;

public class AdvancedRenderer implements Renderer {
	
	public void drawFrame(Canvas gesicht){
	}
}
