package com.jallatix.friends.animal.main;

import java.util.Random;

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
		while (mView.gThread == this) {
			try {
				sleep(IDLE_DELAY);
			} catch (InterruptedException e) {
				return;
			}
			if (!isStop && !isIdle && mView.gThread == this) {
				mView.stopAnimation();
				switch (random.nextInt(5)) {
				case 0:
					mView.petAni_idle1.start();
					mView.mStatus = com.jallatix.friends.animal.main.State.IDLE1;
					break;
				case 1:
					mView.petAni_idle2.start();
					mView.mStatus = com.jallatix.friends.animal.main.State.IDLE2;
					break;
				case 2:
					mView.petAni_idle3.start();
					mView.mStatus = com.jallatix.friends.animal.main.State.IDLE3;
					break;
				case 3:
					mView.petAni_turnleft.start();
					mView.mStatus = com.jallatix.friends.animal.main.State.TURN_LEFT;
					break;
				default:
					mView.petAni_turnright.start();
					mView.mStatus = com.jallatix.friends.animal.main.State.TURN_RIGHT;
				}
				isIdle = true;
			}
		}
	}
}
