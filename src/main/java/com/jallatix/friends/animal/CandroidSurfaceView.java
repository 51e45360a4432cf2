/*
 * Runs a render loop on its own thread while the surface exists and a renderer is set. Whichever
 * of surfaceCreated and setRendererAndStart comes second starts the loop. surfaceDestroyed clears
 * drawThread, and the running thread ends after its current frame, because it loops only while
 * drawThread still refers to itself. Each finger's touch-down is passed to onTouchDown, which does
 * nothing here.
 */
package com.jallatix.friends.animal;

import android.content.Context;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.jallatix.friends.animal.renderer.Renderer;

/**
 * A SurfaceView that draws with its Renderer on a thread of its own while the surface exists.
 */
public class CandroidSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
	private Renderer renderer;
	/**
	 * Volatile so the loop thread sees onDestroy's null or a newer thread stored by startDrawing;
	 * an older loop then fails its self-check and exits after its current frame.
	 */
	private volatile Thread drawThread;
	/**
	 * Set and cleared by the surface callbacks, so setRendererAndStart knows whether there is a
	 * surface to start drawing on.
	 */
	private boolean hasSurface = false;

	public CandroidSurfaceView(Context context, DisplayMetrics dm) {
		super(context);
		getHolder().addCallback(this);
	}

	public void setRendererAndStart(Renderer renderer) {
		this.renderer = renderer;
		if (hasSurface) {
			startDrawing();
		}
	}

	/**
	 * Returns without a renderer, since surfaceCreated may run before one is set;
	 * setRendererAndStart then starts the loop.
	 */
	private synchronized void startDrawing() {
		if (renderer == null) {
			return;
		}
		drawThread = new Thread() {
			public void run() {
				SurfaceHolder holder = getHolder();
				while (drawThread == this) {
					// lockCanvas gives null while the surface is not valid; the loop then simply
					// tries again.
					Canvas canvas = holder.lockCanvas();
					if (canvas != null) {
						try {
							renderer.drawFrame(canvas);
						} finally {
							// Posting in finally releases the canvas even when drawFrame throws,
							// so the surface is not left locked.
							holder.unlockCanvasAndPost(canvas);
						}
					}
				}
			}
		};
		drawThread.start();
	}

	/**
	 * Stops the drawing thread; a later surfaceCreated starts a new one.
	 */
	public synchronized void onDestroy() {
		drawThread = null;
	}

	public void surfaceCreated(SurfaceHolder holder) {
		hasSurface = true;
		startDrawing();
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
		onDestroy();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		// Only the first finger's down and later fingers' downs reach onTouchDown; moves and ups
		// are taken but ignored.
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
			int index = event.getActionIndex();
			// getActionIndex picks the pointer that just went down, so its own coordinates are
			// passed.
			onTouchDown((int) event.getX(index), (int) event.getY(index), index);
		}
		// Returning true keeps this view receiving the rest of each gesture.
		return true;
	}

	/**
	 * Called for each finger that touches down.
	 */
	public void onTouchDown(int x, int y, int index) {
	}
}
