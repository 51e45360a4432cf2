package com.jallatix.friends.animal;

/**
 * String IDs use type byte 0x06 and run from 0x00 to 0x19 without gaps.
 */
public final class R$string {
	public static final int app_name			= 0x7f060000;
	/**
	 * dialog_title is entry 1 and dialog_message is entry 2, the reverse of the listing. Swapping
	 * the numbers would swap the two texts.
	 */
	public static final int dialog_message		= 0x7f060002;
	public static final int dialog_title		= 0x7f060001;
	public static final int dialog_positive		= 0x7f060003;
	public static final int dialog_negative		= 0x7f060004;
	public static final int rate_context		= 0x7f060005;
	public static final int playOne				= 0x7f060006;
	public static final int playTwo				= 0x7f060007;
	public static final int playThree			= 0x7f060008;
	public static final int playFour			= 0x7f060009;
	public static final int playOnea			= 0x7f06000a;
	public static final int playTwoa			= 0x7f06000b;
	public static final int playThreea			= 0x7f06000c;
	public static final int playFoura			= 0x7f06000d;
	public static final int aboutOne			= 0x7f06000e;
	public static final int aboutTwo			= 0x7f06000f;
	public static final int stepNum				= 0x7f060010;
	public static final int time				= 0x7f060011;
	public static final int confirm				= 0x7f060012;
	public static final int success				= 0x7f060013;
	public static final int level				= 0x7f060014;
	public static final int okDialog			= 0x7f060015;
	public static final int level01				= 0x7f060016;
	public static final int level02				= 0x7f060017;
	public static final int level03				= 0x7f060018;
	public static final int level04				= 0x7f060019;
}
