package com.jallatix.friends.animal;

public final class R {
	/**
	 * IDs follow 0x7fTTEEEE: package 0x7f, then type byte 0x04, then the entry index.
	 */
	public static final class anim {
		public static final int fade 			= 0x7f040000;
		public static final int hold 			= 0x7f040001;
	}

	/**
	 * Type byte 0x07 holds arrays, and levelArray is entry 0.
	 */
	public static final class array {
		public static final int levelArray = 0x7f070000;
	}

	/**
	 * No attributes are declared, so this class has no fields.
	 */
	public static final class attr {
	}

	/**
	 * Colour IDs use type byte 0x05, and the entries run from 0 to 2 without gaps.
	 */
	public static final class color {
		public static final int white			=0x7f050000;
		public static final int red				=0x7f050001;
		public static final int gray            =0x7f050002;
	}

	/**
	 * Each ID must match the compiled resource table. 0x7f is the package, 0x02 is the drawable type,
	 * and the low 16 bits are the entry index. Change the resources, not these numbers.
	 */
	public static final class drawable {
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

	/**
	 * View IDs use type byte 0x09. findViewById with a number that does not match the layouts returns
	 * null or the wrong view.
	 */
	public static final class id {
		public static final int textView1					=0x7f090000;
		public static final int aboutBtn					=0x7f090001;
		public static final int close						= 0x7f090002;
		public static final int app_library					= 0x7f090003;
		public static final int share						=0x7f090004;
		public static final int pic_gallery					=0x7f090005;
		public static final int AdsView						=0x7f090006;
		public static final int gridItem_imgView			=0x7f090007;
		public static final int grid_title					=0x7f090008;
		public static final int infoBtn						=0x7f090009;
		public static final int BgLayout					=0x7f09000a;
		public static final int info						=0x7f09000b;
		public static final int about						=0x7f09000c;
		/**
		 * image (0x0e) is listed before save (0x0d). The numbers count, not the order of the listing.
		 */
		public static final int image						=0x7f09000e;
		public static final int save						=0x7f09000d;
		public static final int shareto						=0x7f09000f;
		public static final int saveto						=0x7f090010;
		public static final int closeto						=0x7f090011;
		public static final int mainId						=0x7f090012;
		public static final int main_JigsawView				=0x7f090013;
		public static final int main_level_spinner			=0x7f090014;
		public static final int ImageLevelButton			=0x7f090015;
		public static final int jigsaw_start_btn			=0x7f090016;
		public static final int ImageViewButton				=0x7f090017;
		public static final int jigsaw_stepNum_tv			=0x7f090018;
		public static final int jigsaw_time_tv				=0x7f090019;
		public static final int imageView1					=0x7f09001a;
		public static final int rateBtn						=0x7f09001b;
		public static final int shareBtn					=0x7f09001c;
		public static final int closeBtn					=0x7f09001d;
		public static final int splashImage					=0x7f09001e;
		public static final int dialog						=0x7f09001f;
		public static final int ViewImages					=0x7f090020;
	}

	/**
	 * Layout IDs use type byte 0x03. Entries 0x00 to 0x0c are contiguous and in name order, with one
	 * per layout file.
	 */
	public static final class layout {
		public static final int about					=0x7f030000;
		public static final int dialoglib				=0x7f030001;
		public static final int gallery_layout			=0x7f030002;
		public static final int grid_item				=0x7f030003;
		public static final int info					=0x7f030004;
		public static final int main					=0x7f030005;
		public static final int menu					=0x7f030006;
		public static final int menupuzzle				=0x7f030007;
		public static final int picture					=0x7f030008;
		public static final int puzzle					=0x7f030009;
		public static final int rate					=0x7f03000a;
		public static final int splash					=0x7f03000b;
		public static final int view					=0x7f03000c;
	}

	/**
	 * String IDs use type byte 0x06 and run from 0x00 to 0x19 without gaps.
	 */
	public static final class string {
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

	/**
	 * Style IDs use type byte 0x08 with entries 0 to 8.
	 */
	public static final class style {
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
}
