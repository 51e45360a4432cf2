package com.jallatix.friends.animal;

/**
 * Style IDs use type byte 0x08 with entries 0 to 8.
 */
public final class R$style {
	public static final int Fill_Parent_Text 			= 0x7f080000;
	public static final int Fill_Parent 				= 0x7f080001;
	public static final int WrapContent                 = 0x7f080002;
	public static final int LineContent                 = 0x7f080003;
	public static final int MarginWrapContent			= 0x7f080004;
	public static final int Theme_CustomDialog          = 0x7f080005;
	public static final int Button						= 0x7f080006;
	public static final int RateButton					= 0x7f080007;
	public static final int dialog						= 0x7f080008;
}
