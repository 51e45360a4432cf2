/*
 * Integer state codes 0 to 18, each value used once, with separate dog and cat codes for head,
 * belly and feet touches.
 */
package com.jallatix.friends.animal.main;

public class State {
	public final static int IDLE1 = 0;
	public final static int TURN_LEFT = 1;
	public final static int TURN_RIGHT = 2;
	public final static int HEAD_DOG = 3;	
	public final static int TOUCH_BELLY = 4;
	public final static int BELLY_DOG = 5;
	public final static int FEET_DOG = 6;
	public final static int ACTION1 = 7;
	public final static int ACTION2 = 8;
	public final static int ACTION3 = 9;
	public final static int ACTION4 = 10;
	public final static int ACTION5 = 11;
	/**
	 * Values follow declaration order rather than grouping, so IDLE2 and IDLE3 are 14 and 15 while
	 * IDLE1 is 0.
	 */
	public final static int PROLOGUE = 12;
	public final static int SPEAK = 13;
	public final static int IDLE2 = 14;
	public final static int IDLE3 = 15;
	public final static int BELLY_CAT = 16;
	public final static int FEET_CAT = 17;
	public final static int HEAD_CAT = 18;
}
