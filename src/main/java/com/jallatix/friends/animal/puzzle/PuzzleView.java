/*
 * Cuts a bitmap into n by n tiles, n being the activity's level plus 3. Each tile keeps its home
 * cell (oValue, ox, oy) and its current cell (value, x, y). setBitamp shuffles until some tile is
 * away from home, and onDraw stretches every tile into its current cell. A first tap marks a tile,
 * and a second swaps it with the marked one and counts a step. When every value equals its oValue
 * it flags success, ends the game, vibrates and shows a message. Touches count only while
 * PuzzleActivity.m_IsPlay is 1 and setGameing(true) was called.
 */
package com.jallatix.friends.animal.puzzle;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jallatix.friends.animal.R;

import java.util.Random;

/**
 * The puzzle: the picture cut into n x n tiles and shuffled. A tap marks a tile, a tap on another
 * swaps the two; the puzzle is solved when every tile is home.
 */
public class PuzzleView extends View {
	private Picture[] pictures;
	private int n;
	private int step = 0;
	private boolean gameing = false;
	private Picture marked;
	private Paint markPaint = new Paint();
	private Random random = new Random();

	public PuzzleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		markPaint.setColor(Color.RED);
		markPaint.setStyle(Paint.Style.STROKE);
		markPaint.setStrokeWidth(4);
	}

	/**
	 * Cuts the picture into tiles for the current level (3x3 to 6x6) and shuffles them.
	 */
	public void setBitamp(Bitmap bitmap) {
		// Level 0 gives a 3x3 grid, level 3 a 6x6 one.
		n = ((PuzzleActivity) getContext()).level + 3;
		// Integer division drops the remainder: a 500-pixel-wide bitmap at n = 3 gives 166-pixel
		// tiles, leaving the last 2 columns unused.
		int w = bitmap.getWidth() / n;
		int h = bitmap.getHeight() / n;
		int[] order = new int[n * n];
		pictures = new Picture[n * n];
		for (int i = 0; i < pictures.length; i++) {
			Picture picture = new Picture();
			picture.oValue = i;
			picture.ox = i % n;
			picture.oy = i / n;
			picture.bitamp = Bitmap.createBitmap(bitmap, picture.ox * w, picture.oy * h, w, h);
			pictures[i] = picture;
			order[i] = i;
		}
		boolean solved = true;
		// Reshuffles until the order differs from the identity, so the puzzle never starts solved;
		// order[0] needs no check, as it is home whenever all others are.
		while (solved) {
			// Fisher-Yates pass: position i takes a random entry from 0..i, so every order is
			// equally likely.
			for (int i = order.length - 1; i > 0; i--) {
				int j = random.nextInt(i + 1);
				int t = order[i];
				order[i] = order[j];
				order[j] = t;
				solved &= order[i] == i;
			}
		}
		for (int i = 0; i < pictures.length; i++) {
			// Tile i starts in cell order[i]; cell v is column v % n, row v / n.
			place(pictures[i], order[i]);
		}
		marked = null;
		PuzzleActivity.isSuccess = false;
		invalidate();
	}

	private void place(Picture picture, int value) {
		picture.value = value;
		picture.x = value % n;
		picture.y = value / n;
	}

	public int getStep() {
		return step;
	}

	public void setStep(int step) {
		this.step = step;
	}

	public void setGameing(boolean gameing) {
		this.gameing = gameing;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (pictures == null) {
			return;
		}
		// The view's size is split n ways, so tiles are scaled from bitmap tile size to cell size.
		int w = getWidth() / n;
		int h = getHeight() / n;
		for (Picture picture : pictures) {
			Rect cell = new Rect(picture.x * w, picture.y * h, picture.x * w + w, picture.y * h + h);
			canvas.drawBitmap(picture.bitamp, null, cell, null);
			if (picture == marked) {
				canvas.drawRect(cell, markPaint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Ignored unless play is on and a game runs; only the down event counts, so one tap makes
		// one selection.
		if (PuzzleActivity.m_IsPlay != 1 || !gameing || event.getAction() != MotionEvent.ACTION_DOWN) {
			return true;
		}
		// Row and column are clamped to n - 1 so a touch on the right or bottom edge maps to the
		// last cell; e.g. n = 3, height 900, y = 450 gives row 1.
		int value = Math.min((int) (event.getY() * n / getHeight()), n - 1) * n
				+ Math.min((int) (event.getX() * n / getWidth()), n - 1);
		// Values stay a permutation of 0..n*n-1 through shuffling and swaps, so exactly one tile
		// holds the touched cell.
		for (Picture picture : pictures) {
			if (picture.value == value) {
				touch(picture);
				break;
			}
		}
		invalidate();
		return true;
	}

	private void touch(Picture picture) {
		if (marked == null) {
			marked = picture;
			return;
		}
		// Tapping the marked tile again unmarks it without counting a step.
		if (marked != picture) {
			int value = marked.value;
			place(marked, picture.value);
			place(picture, value);
			step++;
		}
		marked = null;
		// Runs after every second tap; any tile away from home ends the check.
		for (Picture p : pictures) {
			if (p.value != p.oValue) {
				return;
			}
		}
		PuzzleActivity.isSuccess = true;
		gameing = false;
		PuzzleActivity.vibrator.vibrate(300);
		new AlertDialog.Builder(getContext()).setMessage(R.string.success).setPositiveButton(R.string.okDialog, null)
				.show();
	}
}
