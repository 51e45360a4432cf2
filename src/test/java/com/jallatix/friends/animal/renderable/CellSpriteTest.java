/*
 * Builds a CellSprite from a two-row character grid and draws it onto a blank 20x20 bitmap. The
 * characters map to solid 2x2 textures, red for 'r' and blue for 'b'. The test then checks pixels
 * inside the cells and just outside the grid.
 */
package com.jallatix.friends.animal.renderable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.jallatix.friends.animal.ShadowScreen;
import com.jallatix.friends.animal.texture.Texture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScreen.class) // shares the pet screen tests' sandbox
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CellSpriteTest {
	@Test
	public void bakesTheGridAndDrawsItAtXY() {
		HashMap<Character, Texture> cells = new HashMap<Character, Texture>();
		cells.put('r', cell(Color.RED));
		cells.put('b', cell(Color.BLUE));
		Bitmap screen = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		new CellSprite(3, 9, cells, new String[] { "rbr", "bbr" }, 2, 2).draw(new Canvas(screen));
		// The expected pixels put each character on a 2x2 block from (3,9): row "rbr" covers y
		// 9-10, x 3-4, 5-6, 7-8, and "bbr" covers y 11-12. Points such as (2,9) or (3,13) lie
		// outside and stay transparent 0.
		for (int[] e : new int[][] { { 3, 9, Color.RED }, { 6, 10, Color.BLUE }, { 3, 11, Color.BLUE },
				{ 8, 12, Color.RED }, { 2, 9, 0 }, { 9, 12, 0 }, { 3, 13, 0 }, { 9, 3, 0 } }) {
			assertEquals(e[0] + "," + e[1], e[2], screen.getPixel(e[0], e[1]));
		}
	}

	private Texture cell(int color) {
		Texture t = new Texture("");
		// The texture's bitmap is replaced by a 2x2 one filled with the colour, so each cell's
		// pixels are known exactly.
		t.tex = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
		t.tex.eraseColor(color);
		return t;
	}
}
