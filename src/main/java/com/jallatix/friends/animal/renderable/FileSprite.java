package com.jallatix.friends.animal.renderable;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.Log;

import com.jallatix.friends.animal.Renderable;
import com.jallatix.friends.animal.texture.Texture;

import java.io.IOException;
import java.io.InputStream;

// subclass for Renderable, a FileSprite is a simple 
// Sprite, that can render itself on canvas
//

public class FileSprite extends Renderable{
	
	public String sprite=null; // asset path of the texture to render
	public boolean isVisible=true; // is the sprite visible ?
	private Context mcontext;
	
	// constructor
	public FileSprite(Context c,Texture pic,int x,int y) {
		super();
		this.x = x;
		this.y = y;
		mcontext = c;
		// Only the path is kept; pixels are decoded in draw.
		sprite = pic.path;
	}
	
	// loads the asset and draws it on every call
	public void draw(Canvas gesicht) {
		if (this.isVisible) {
			Bitmap tmp = null;
			AssetManager assets = null;
			InputStream is = null;
			
			try {
				BitmapFactory.Options opts = new BitmapFactory.Options();
				opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
				
				assets = mcontext.getResources().getAssets();
				is = assets.open(sprite);
				tmp=BitmapFactory.decodeStream(is, null, opts);
				// The bitmap is scaled into the rectangle from (0,0) to (x,y), so x and y act as
				// width and height here.
				gesicht.drawBitmap(tmp, null, new RectF(0, 0, (int)x, (int)y), null);
				
				// Freed at once because the asset is decoded again on the next draw.
				tmp.recycle();
			}catch(IOException e){
				Log.e("Candroid", "Can't find/load Texture: "+sprite);
				// Load failures reach callers as NullPointerException, not IOException.
				throw new NullPointerException("Can't find Texture: "+sprite);
			}finally{
				if(is != null){
					try{
						is.close();
					}catch(IOException a){
						Log.d("Candroid", "Can't close BitmapInputStream");
					}
				}
			}
		}
	}
	
	public void recycle(){
		if(sprite != null)
			sprite = null;
	}
	
	public void setVisibility(boolean v) {
		this.isVisible = v;
	}
	
	public void update() {
		super.update();

	}

}
