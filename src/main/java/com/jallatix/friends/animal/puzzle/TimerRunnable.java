package com.jallatix.friends.animal.puzzle;

class TimerRunnable implements Runnable {
	final PuzzleActivity activity;

	TimerRunnable(PuzzleActivity activity) {
		this.activity = activity;
	}

	/**
	 * Sends TIME_MESSAGE to the activity's handler once a second while the activity lives.
	 */
	public void run() {
		while (!activity.isFinishing()) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				return;
			}
			activity.mHandler.sendEmptyMessage(PuzzleActivity.TIME_MESSAGE);
		}
	}
}
