package com.jallatix.friends.animal.main;

import com.jallatix.friends.animal.renderable.FileAnimation;

import java.util.Random;

import static com.jallatix.friends.animal.main.State.IDLE1;
import static com.jallatix.friends.animal.main.State.IDLE2;
import static com.jallatix.friends.animal.main.State.IDLE3;
import static com.jallatix.friends.animal.main.State.TURN_LEFT;
import static com.jallatix.friends.animal.main.State.TURN_RIGHT;

/**
 * The idle loop: while it runs and no idle animation plays, it waits a moment and starts one.
 */
public class GameBackGroundThread extends Thread {
	private static final int IDLE_DELAY = 1000;
	private MySurfaceView mView;
	private volatile boolean isStop = false;
	public volatile boolean isIdle = false;
	private Random random = new Random();

	public GameBackGroundThread(MySurfaceView view) {
		mView = view;
	}

	public void setStopFlag() {
		isStop = true;
	}

	public void setResume() {
		isStop = false;
	}

	public void run() {
		FileAnimation[] idles = { mView.petAni_idle1, mView.petAni_idle2, mView.petAni_idle3, mView.petAni_turnleft,
				mView.petAni_turnright };
		// imported one by one, as Thread.State hides the name State here
		int[] codes = { IDLE1, IDLE2, IDLE3, TURN_LEFT, TURN_RIGHT };
		while (mView.gThread == this) {
			try {
				sleep(IDLE_DELAY);
			} catch (InterruptedException e) {
				return;
			}
			if (!isStop && !isIdle && mView.gThread == this) {
				int i = random.nextInt(idles.length);
				mView.stopAnimation();
				idles[i].start();
				mView.mStatus = codes[i];
				isIdle = true;
			}
		}
	}
}
