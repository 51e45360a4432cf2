package com.jallatix.friends.animal;

/**
 * Colour IDs use type byte 0x05, and the entries run from 0 to 2 without gaps.
 */
public final class R$color {
	public static final int white			=0x7f050000;
	public static final int red				=0x7f050001;
	public static final int gray            =0x7f050002;
}
