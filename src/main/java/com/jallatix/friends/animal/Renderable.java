package com.jallatix.friends.animal;

import android.graphics.Canvas;

public abstract class Renderable {
	public double z;

	public double x;
	public double y;

	public int width;
	public int height;

	public int velocityX;
	public int velocityY;
	public int velocityZ;

	public double accelerationX = 1;
	public double accelerationY = 1;
	public double accelerationZ = 1;

	/**
	 * 渲染类基类
	 */
	public Renderable() {
		// Do nothing
	}

	/**
	 * Called when the drawables need to be updated
	 */
	public void update() {
		// Position moves by the current velocity before damping, so each step uses the speed from
		// before that step's scaling.
		x += velocityX;
		y += velocityY;
		z += velocityZ;

		// Compound assignment truncates back to int: velocity 5 at acceleration 0.9 becomes 4, and
		// 1 becomes 0. The default of 1 keeps speed constant.
		velocityX *= accelerationX;
		velocityY *= accelerationY;
		velocityZ *= accelerationZ;
	}

	/**
	 * Requests the drawable to draw itself on the canvas
	 * 
	 * @param canvas
	 */
	public void draw(final Canvas canvas) {
		// Does nothing in this implementation
	}
}
