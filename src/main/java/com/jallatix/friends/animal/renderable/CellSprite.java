package com.jallatix.friends.animal.renderable;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.jallatix.friends.animal.Renderable;
import com.jallatix.friends.animal.texture.Texture;

import java.util.Map;

/**
 * Bakes a grid of characters into one bitmap up front, each char mapped to a Texture, so draw
 * needs a single blit.
 */
public class CellSprite extends Renderable{
	
	private int cellWidth, cellHeight;	// gilt für alle Cells
	private Bitmap sprite;				// das gesamt Sprite
	private Map interpreter;			// die Bitmaps, auf die die Chars zeigen
	private String[] fullCells;			// ein Array, das man wie eine Tabelle im Speicher sieht
										// Ausschnitte daraus entsprechen den unterschiedlichen Cells
	
	public CellSprite(int x, int y, Map pInterpreter, String[] pFullCells, int cellWidth, int cellHeight){
		this.x = x;
		this.y = y;
		this.cellWidth = cellWidth;
		this.cellHeight = cellHeight;
		this.interpreter = pInterpreter;
		this.fullCells = pFullCells;
		
		// Size comes from row 0, e.g. 5 chars by 16 px and 3 rows by 16 px gives 80x48; every row
		// should be as long as row 0.
		sprite = Bitmap.createBitmap(pFullCells[0].length() * cellWidth, pFullCells.length * cellHeight, Bitmap.Config.ARGB_8888);
		
		init();
	}
	
	
	private void init(){
		Canvas mCanvas = new Canvas(sprite);
		
		int paintedRows = 0;								// y-Position der aktuellen Zeile
		
		for(int i=0; i<fullCells.length; i++){
			int paintedCols = 0;
			
			for(int b=0; b<fullCells[i].length(); b++){
				// Keys are boxed Characters; a char without an entry makes the cast yield null and
				// .tex throws NullPointerException.
				Bitmap cellSprite = ((Texture)interpreter.get(fullCells[i].charAt(b))).tex;
				mCanvas.drawBitmap(cellSprite,paintedCols,paintedRows, null);
				paintedCols += cellWidth;
			}
			
			paintedRows += cellHeight;
		}
		
	}
	
	
	public void draw(Canvas gesicht){
		gesicht.drawBitmap(sprite, (float)x, (float)y, null);
	}



}
