package com.jallatix.friends.animal;

/**
 * Each ID must match the compiled resource table. 0x7f is the package, 0x02 is the drawable type,
 * and the low 16 bits are the entry index. Change the resources, not these numbers.
 */
public final class R$drawable {
	public static final int a1				=0x7f020000;
	public static final int a2				=0x7f020002;
	public static final int a3				=0x7f020003;
	public static final int a4				=0x7f020004;
	public static final int a5				=0x7f020005;
	public static final int a6				=0x7f020006;
	public static final int a7				=0x7f020007;
	public static final int a8				=0x7f020008;
	public static final int a9				=0x7f020009;
	/**
	 * a10 holds entry 1, between a1 and a2, because entries follow the text order of their names,
	 * not numeric order.
	 */
	public static final int a10				=0x7f020001;
	public static final int about_bg		=0x7f02000a;
	public static final int area			=0x7f02000b;
	public static final int btn_close		=0x7f02000c;
	public static final int btn_pclose		=0x7f02000d;
	public static final int btn_psave		=0x7f02000e;
	public static final int btn_pshare		=0x7f02000f;
	public static final int btn_share		=0x7f020010;
	public static final int close			=0x7f020011;
	public static final int close_press		=0x7f020012;
	public static final int default_background	=0x7f020013;
	public static final int icon			=0x7f020014;
	public static final int image1			=0x7f020015;
	public static final int image2			=0x7f020019;
	public static final int image3			=0x7f02001a;
	public static final int image4			=0x7f02001b;
	public static final int image5			=0x7f02001c;
	public static final int image6			=0x7f02001d;
	public static final int image7			=0x7f02001e;
	public static final int image8			=0x7f02001f;
	public static final int image9			=0x7f020020;
	/**
	 * By the same text ordering, image10 to image12 come before image2, so a name's position in
	 * this list does not give its entry index.
	 */
	public static final int image10			=0x7f020016;
	public static final int image11			=0x7f020017;
	public static final int image12			=0x7f020018;
	public static final int info			=0x7f020021;
	public static final int level			=0x7f020022;
	public static final int levelrestart	=0x7f020023;
	public static final int mark			=0x7f020024;
	public static final int p_close			=0x7f020025;
	public static final int p_closep		=0x7f020026;
	public static final int p_save			=0x7f020027;
	public static final int p_savep			=0x7f020028;
	public static final int p_share			=0x7f020029;
	public static final int p_sharep		=0x7f02002a;
	public static final int picbg1			=0x7f02002b;
	public static final int share			=0x7f02002c;
	public static final int share_press		=0x7f02002d;
	public static final int title_pic		=0x7f02002e;
	public static final int top_bj			=0x7f02002f;
	public static final int viewpic			=0x7f020030;
}
