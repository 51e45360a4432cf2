/*
 * Plays a frame sequence by swapping the asset path that the inherited draw loads. update sums
 * elapsed milliseconds while started and calls nextFrame once the sum reaches the delay. At the
 * last frame it either wraps around or stops and resumes the activity's recording and the game
 * thread.
 */
package com.jallatix.friends.animal.renderable;

import android.content.Context;

import com.jallatix.friends.animal.main.MainActivity;
import com.jallatix.friends.animal.main.MySurfaceView;
import com.jallatix.friends.animal.sound.SFXManager;
import com.jallatix.friends.animal.texture.Texture;

import java.util.ArrayList;
import java.util.TreeMap;

public class FileAnimation extends FileSprite {
	private ArrayList<String> imagelist = new ArrayList<String>();
	/**
	 * Keys are frame indices as decimal strings, e.g. "2"; that value is played when leaving frame
	 * 2.
	 */
	public TreeMap<String, String> soundlist = new TreeMap<String, String>();
	private MainActivity mActivity;
	/**
	 * Must be assigned before a frame with a non-empty soundlist entry is left, since nextFrame
	 * calls it then.
	 */
	public SFXManager sfx;
	
	/**
	 * Static, so it holds the index from whichever instance advanced last.
	 */
	public static int mCurrent;	
	public int currentFrameCounter = 0;
	public boolean isStarted = true;
	public boolean isRepeat = false;

	private int frameskipdelay;

	private long pasteTime = 0;
	private long lastTime;
	
	MySurfaceView mSurfaceView;

	// Constructor
	public FileAnimation(Context c, Texture[] pics, int x, int y,
			int msFrameSkip, MySurfaceView surfaceView) {
		// pics needs at least one texture; the first is shown until the first advance.
		super(c, pics[0], x, y);

		// The context must be a MainActivity, or this cast throws.
		mActivity = (MainActivity) c;
		
		this.frameskipdelay = msFrameSkip;
		mSurfaceView = surfaceView;


		for (int i = 0; i < pics.length; i++) {
			FileSprite single = new FileSprite(c, pics[i], x, y);
			imagelist.add(single.sprite);
		}
		
		sprite = imagelist.get(0);
		lastTime = System.currentTimeMillis();
	}
 

	// move to next frame
	public void nextFrame() {
		if (currentFrameCounter < imagelist.size()-1 ) {
			String sound = soundlist.get(String.valueOf(currentFrameCounter));
			if(sound != null && sound.length() > 0)
				sfx.play(sound);
			
			currentFrameCounter++;
			sprite = imagelist.get(currentFrameCounter);
		} else {
			// The last frame's soundlist entry is never played, because sounds play only when
			// advancing.
			if(isRepeat) {
				currentFrameCounter = 0;
				sprite = imagelist.get(currentFrameCounter);
			}else {
				currentFrameCounter = 0;
				sprite = imagelist.get(currentFrameCounter);
				this.stop();
				
				mActivity.startRecord();
				mSurfaceView.gThread.setResume();
				mSurfaceView.gThread.isIdle = false;
			}	
		}
		mCurrent = currentFrameCounter;
		
	}

	public void recycle() {
		super.recycle();	
	}


	public void setRepeat() {
		this.isRepeat = true;
	}

	public void start() {
		this.isVisible = true;
		this.isStarted = true;
	}
	
	public void stop(){
		mSurfaceView.isFirstComing = true;
		this.isVisible = false;
		this.isStarted = false;
		currentFrameCounter = 0;
	}

	public void update() {
		super.update();

		if (isStarted) {
			long currentTime = System.currentTimeMillis();
			long deltaTime = currentTime - lastTime;
			lastTime = System.currentTimeMillis();
			
			pasteTime += deltaTime;
			
			// With a 100 ms delay and updates every 40 ms, the sum goes 40, 80, 120, then the
			// frame advances and the extra 20 ms is dropped.
			if(pasteTime >= frameskipdelay){
				pasteTime = 0;
				nextFrame();
			}
		}
	}

}
