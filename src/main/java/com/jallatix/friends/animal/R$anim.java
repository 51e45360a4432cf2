package com.jallatix.friends.animal;

/**
 * IDs follow 0x7fTTEEEE: package 0x7f, then type byte 0x04, then the entry index.
 */
public final class R$anim {
	public static final int fade 			= 0x7f040000;
	public static final int hold 			= 0x7f040001;
}
