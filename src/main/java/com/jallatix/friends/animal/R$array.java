package com.jallatix.friends.animal;

/**
 * Type byte 0x07 holds arrays, and levelArray is entry 0.
 */
public final class R$array {
	public static final int levelArray = 0x7f070000;
}
