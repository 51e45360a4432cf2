/*
 * Builds and drives a full-screen pet scene: it loads button and background textures into one
 * atlas, loads named sound effects, and builds one frame-by-frame animation per pet state, all
 * handed to a SurfaceRenderer. The constructor must run these steps in order (textures, sounds,
 * animations, buttons, map, renderer) because each step reads fields the one before it fills.
 * Touches either start one animation after stopping every other one, or open another activity or a
 * dialog. mStatus records which animation runs, and mHash turns it back into a frame file path
 * when the photo button is pressed.
 */
package com.jallatix.friends.animal.main;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.jallatix.friends.animal.CandroidSurfaceView;
import com.jallatix.friends.animal.background.Background;
import com.jallatix.friends.animal.background.FixedBackground;
import com.jallatix.friends.animal.background.MultibleBackground;
import com.jallatix.friends.animal.game.GameActivity;
import com.jallatix.friends.animal.renderable.FileAnimation;
import com.jallatix.friends.animal.renderable.Sprite;
import com.jallatix.friends.animal.renderer.SurfaceRenderer;
import com.jallatix.friends.animal.sound.SFXManager;
import com.jallatix.friends.animal.texture.Texture;
import com.jallatix.friends.animal.texture.TextureAtlas;
import com.jallatix.friends.animal.texture.TextureManager;

import java.util.HashMap;

/**
 * Owns every animation, sound, button sprite and the background thread for the main screen, and
 * routes each touch to at most one of them.
 */
public class MySurfaceView extends CandroidSurfaceView {

	/**
	 * Path of the frame shown when the photo button was last pressed; it stays null until that
	 * happens.
	 */
	private String fileName;
	/**
	 * Created in surfaceCreated, so it is null until the surface exists, and every touch branch
	 * except the tip button calls setStopFlag on it.
	 */
	public GameBackGroundThread gThread;
	/**
	 * Maps a State value to a printf-style frame path with one %03d slot; filled by initMap and
	 * read only by the photo branch of onTouchDown.
	 */
	public HashMap<Integer, String> mHash = new HashMap<Integer, String>();
	/**
	 * Gates onTouchDown: while false, only the photo button reacts; while true, touch regions and
	 * every button are checked.
	 */
	public boolean isFirstComing = true;
	/**
	 * Each animation is built in loadAnimation, registered with spriteRenderer in the constructor,
	 * and stopped as a group by stopAnimation.
	 */
	FileAnimation petAni_action1;
	FileAnimation petAni_action2;
	FileAnimation petAni_action3;
	FileAnimation petAni_action4;
	FileAnimation petAni_action5;
	FileAnimation petAni_idle1;
	FileAnimation petAni_idle2;
	FileAnimation petAni_idle3;
	FileAnimation petAni_prologue;
	FileAnimation petAni_turnleft;
	FileAnimation petAni_bellycat;
	FileAnimation petAni_feetcat;
	FileAnimation petAni_headcat;
	FileAnimation petAni_bellydog;
	FileAnimation petAni_headdog;
	FileAnimation petAni_feetdog;
	FileAnimation petAni_turnright;
	/**
	 * Public, unlike the other animations; both are set to repeat in loadAnimation and carry no
	 * sound list.
	 */
	public FileAnimation petAni_listen;
	public FileAnimation petAni_speak;

	/**
	 * Each IMG_ count sizes its Texture array and bounds its loading loop, so it must equal the
	 * number of frame files: 63 here loads action1_000.jpg through action1_062.jpg.
	 */
	int IMG_ACTION1 = 63;
	Texture[] petTexture_action1 = new Texture[IMG_ACTION1];

	int IMG_ACTION2 = 71;
	Texture[] petTexture_action2 = new Texture[IMG_ACTION2];

	int IMG_ACTION3 = 90;
	Texture[] petTexture_action3 = new Texture[IMG_ACTION3];

	int IMG_ACTION4 = 218;
	Texture[] petTexture_action4 = new Texture[IMG_ACTION4];

	int IMG_ACTION5 = 60;
	Texture[] petTexture_action5 = new Texture[IMG_ACTION5];

	int IMG_IDLE1 = 43;
	Texture[] petTexture_idle1 = new Texture[IMG_IDLE1];

	int IMG_IDLE2 = 48;
	Texture[] petTexture_idle2 = new Texture[IMG_IDLE2];

	int IMG_IDLE3 = 10;
	Texture[] petTexture_idle3 = new Texture[IMG_IDLE3];

	int IMG_PROLOGUE = 44;
	Texture[] petTexture_prologue = new Texture[IMG_PROLOGUE];

	int IMG_BELLYCAT = 36;
	Texture[] petTexture_bellycat = new Texture[IMG_BELLYCAT];

	int IMG_BELLYDOG = 35;
	Texture[] petTexture_bellydog = new Texture[IMG_BELLYDOG];

	int IMG_FEETCAT = 38;
	Texture[] petTexture_feetcat = new Texture[IMG_FEETCAT];

	int IMG_FEETDOG = 24;
	Texture[] petTexture_feetdog = new Texture[IMG_FEETDOG];

	int IMG_HEADCAT = 17;
	Texture[] petTexture_headcat = new Texture[IMG_HEADCAT];

	int IMG_HEADDOG = 12;
	Texture[] petTexture_headdog = new Texture[IMG_HEADDOG];

	int IMG_TRUNL = 50;
	Texture[] petTexture_turnleft = new Texture[IMG_TRUNL];

	int IMG_TRUNR = 26;
	Texture[] petTexture_turnright = new Texture[IMG_TRUNR];

	/**
	 * A single frame, loaded from a fixed file name with no number in it.
	 */
	int IMG_LISTEN = 1;
	Texture[] petTexture_listen = new Texture[IMG_LISTEN];

	int IMG_SPEAK = 12;
	Texture[] petTexture_speak = new Texture[IMG_SPEAK];
	/**
	 * The constructor casts the Context it is given to MainActivity, so this view can only be
	 * built by that activity; stopRecord and startActivity are called on it.
	 */
	MainActivity mcontext;
	public DisplayMetrics dismetric;
	/**
	 * Holds every animation and button sprite plus the background, and is handed to
	 * setRendererAndStart at the end of the constructor.
	 */
	private SurfaceRenderer spriteRenderer;

	private Texture blueBackground;
	FixedBackground bluescreen;

	/**
	 * Sized from the display metrics; its touchLocale result from 1 to 6 picks a head, belly or
	 * feet reaction in onTouchDown.
	 */
	private PointingStick ps;
	MultibleBackground allinone;

	private Texture btnMore;
	private Sprite btnMore_spt;

	private Texture btnAction1;
	private Sprite btnAction1_spt;

	private Texture btnAction2;
	private Sprite btnAction2_spt;

	private Texture btnAction3;
	private Sprite btnAction3_spt;

	private Texture btnAction4;
	private Sprite btnAction4_spt;

	private Texture btnAction5;
	private Sprite btnAction5_spt;

	private Texture btnActiontip;
	private Sprite btnActionTip_spt;
	private Texture btnGame;
	private Sprite btnGame_spt;

	/**
	 * Built once in the constructor and shown by the tip button.
	 */
	private RateDialog rDialog;

	private Texture btnPhoto;
	private Sprite btnPhoto_spt;

	/**
	 * Runs setup in a fixed order: the atlas must be loaded before sprites use its textures, sfx
	 * must exist before loadAnimation hands it out, and the animations must exist before they are
	 * added to the renderer.
	 */
	public MySurfaceView(Context context, DisplayMetrics dismetric) {
		super(context, dismetric);

		// Fails with ClassCastException if the context is not a MainActivity.
		mcontext = (MainActivity) context;
		this.dismetric = dismetric;

		spriteRenderer = new SurfaceRenderer();
		// Collects the background and button textures only; the animation frames are passed
		// straight to FileAnimation instead.
		TextureAtlas atlas = new TextureAtlas();

		/**
		 * load Texture
		 */
		blueBackground = new Texture("drawable/bg.jpg");
		atlas.addTexture(blueBackground);
		
		btnAction1 = new Texture("drawable/btn_act1_normal.png");
		atlas.addTexture(btnAction1);
		btnAction2 = new Texture("drawable/btn_act2_normal.png");
		atlas.addTexture(btnAction2);
		btnAction3 = new Texture("drawable/btn_act3_normal.png");
		atlas.addTexture(btnAction3);
		btnAction4 = new Texture("drawable/btn_act4_normal.png");
		atlas.addTexture(btnAction4);
		btnAction5 = new Texture("drawable/btn_act5_normal.png");
		atlas.addTexture(btnAction5);
		
		btnActiontip = new Texture("drawable/btn_tip_normal.png");
		atlas.addTexture(btnActiontip);
		
		btnGame = new Texture("drawable/game.png");
		atlas.addTexture(btnGame);
		
		btnPhoto = new Texture("drawable/camera.png");
		atlas.addTexture(btnPhoto);

		btnMore = new Texture("drawable/more.png");
		atlas.addTexture(btnMore);

		// Called once, after the last addTexture, so every texture added above is in the loaded
		// atlas.
		TextureManager.load(context, atlas);

		// loadSound must come first: loadAnimation copies the sfx field into each animation, and
		// would copy null if the order were swapped.
		loadSound();
		loadAnimation();

		// FixedBackground
		bluescreen = new FixedBackground(blueBackground, this.dismetric);
		ps = new PointingStick(this.dismetric);
		// The fixed background is wrapped as the only layer of a multi-layer background, which is
		// what setBackground receives below.
		allinone = new MultibleBackground(new Background[] { bluescreen });

		rDialog = new RateDialog(mcontext);

		/**
		 * add Resources
		 */
		spriteRenderer.addRenderable(petAni_action1);
		spriteRenderer.addRenderable(petAni_action2);
		spriteRenderer.addRenderable(petAni_action3);
		spriteRenderer.addRenderable(petAni_action4);
		spriteRenderer.addRenderable(petAni_action5);

		spriteRenderer.addRenderable(petAni_idle1);
		spriteRenderer.addRenderable(petAni_idle2);
		spriteRenderer.addRenderable(petAni_idle3);

		spriteRenderer.addRenderable(petAni_prologue);

		spriteRenderer.addRenderable(petAni_listen);
		spriteRenderer.addRenderable(petAni_speak);

		spriteRenderer.addRenderable(petAni_turnleft);
		spriteRenderer.addRenderable(petAni_turnright);

		spriteRenderer.addRenderable(petAni_bellydog);
		spriteRenderer.addRenderable(petAni_feetdog);
		spriteRenderer.addRenderable(petAni_headdog);

		spriteRenderer.addRenderable(petAni_bellycat);
		spriteRenderer.addRenderable(petAni_feetcat);
		spriteRenderer.addRenderable(petAni_headcat);

		// addButton reads dismetric and GameUtil scale factors, so both must be set by now;
		// initMap fills mHash before any touch can read it.
		addButton();
		initMap();

		// The background is set before the renderer starts so the first frame already has it.
		spriteRenderer.setBackground(allinone);
		setRendererAndStart(spriteRenderer);

		// The field initializer makes this true on every construction, so all animations are
		// stopped, the flag is cleared and the prologue plays with mStatus set to match.
		if (isFirstComing) {
			stopAnimation();
			isFirstComing = false;
			petAni_prologue.start();
			mStatus = State.PROLOGUE;
		}
	}

	/**
	 * Places the nine button sprites: three action buttons in a left column, the other action
	 * buttons and the tip button in a right column, the more and game buttons top right, and the
	 * photo button top left. Offsets are scaled by GameUtil factors and the bottom rows are
	 * measured up from the screen height.
	 */
	private void addButton() {
		// True only when bitmpScaleY is below 1. With heightPixels 800 and scale 0.8, action1
		// lands at y = 800 - 300 * 0.8 = 560.
		if (GameUtil.bitmpScaleY - 1 < 0) {
			btnAction1_spt = new Sprite(btnAction1,
					(int) (2 * GameUtil.bitmpScaleX),
					(int) (dismetric.heightPixels - 300 * GameUtil.bitmpScaleY));
			spriteRenderer.addRenderable(btnAction1_spt);
			btnAction2_spt = new Sprite(btnAction2,
					(int) (2 * GameUtil.bitmpScaleX),
					(int) (dismetric.heightPixels - 215 * GameUtil.bitmpScaleY));
			spriteRenderer.addRenderable(btnAction2_spt);
			btnAction3_spt = new Sprite(btnAction3,
					(int) (2 * GameUtil.bitmpScaleX),
					(int) (dismetric.heightPixels - 130 * GameUtil.bitmpScaleY));
			spriteRenderer.addRenderable(btnAction3_spt);
			btnAction4_spt = new Sprite(btnAction4, (int) (dismetric.widthPixels - 78 * GameUtil.bitmpScaleX),
					(int) (dismetric.heightPixels - 300 * GameUtil.bitmpScaleY));
			spriteRenderer.addRenderable(btnAction4_spt);
			btnAction5_spt = new Sprite(btnAction5, (int) (dismetric.widthPixels - 78 * GameUtil.bitmpScaleX),
					(int) (dismetric.heightPixels - 215 * GameUtil.bitmpScaleY));
			spriteRenderer.addRenderable(btnAction5_spt);
			btnActionTip_spt = new Sprite(btnActiontip, (int) (dismetric.widthPixels - 78 * GameUtil.bitmpScaleX),
					(int) (dismetric.heightPixels - 130 * GameUtil.bitmpScaleY));
			spriteRenderer.addRenderable(btnActionTip_spt);
			// Unlike the action rows, the more and game buttons are measured down from the top of
			// the screen.
			btnMore_spt = new Sprite(btnMore, (int) (dismetric.widthPixels - 78 * GameUtil.bitmpScaleX), (int) (90 * GameUtil.bitmpScaleY));
			spriteRenderer.addRenderable(btnMore_spt);
			btnGame_spt = new Sprite(btnGame, (int) (dismetric.widthPixels - 78 * GameUtil.bitmpScaleX), (int)(5 * GameUtil.bitmpScaleY));
			spriteRenderer.addRenderable(btnGame_spt);
			
			btnPhoto_spt = new Sprite(btnPhoto, (int)( 2 * GameUtil.bitmpScaleX), (int)(5 * GameUtil.bitmpScaleY));
			spriteRenderer.addRenderable(btnPhoto_spt);
		} else if (GameUtil.bitmpScaleY - 1 <= 0) {
			btnAction1_spt = new Sprite(btnAction1, (int)(10 * GameUtil.bitmpScaleX),
					(int)(dismetric.heightPixels - 240 * GameUtil.bitmpScaleY));
			spriteRenderer.addRenderable(btnAction1_spt);
			btnAction2_spt = new Sprite(btnAction2, (int)(10 * GameUtil.bitmpScaleX),
					(int)(dismetric.heightPixels - 170 * GameUtil.bitmpScaleY));
			spriteRenderer.addRenderable(btnAction2_spt);
			btnAction3_spt = new Sprite(btnAction3, (int)(10 * GameUtil.bitmpScaleX),
					(int)(dismetric.heightPixels - 100 * GameUtil.bitmpScaleY));
			spriteRenderer.addRenderable(btnAction3_spt);
			btnAction4_spt = new Sprite(btnAction4, (int) (dismetric.widthPixels - 70 * GameUtil.bitmpScaleX),
					(int)(dismetric.heightPixels - 240 * GameUtil.bitmpScaleY));
			spriteRenderer.addRenderable(btnAction4_spt);
			btnAction5_spt = new Sprite(btnAction5, (int) (dismetric.widthPixels - 70 * GameUtil.bitmpScaleX),
					(int)(dismetric.heightPixels - 170 * GameUtil.bitmpScaleY));
			spriteRenderer.addRenderable(btnAction5_spt);
			btnActionTip_spt = new Sprite(btnActiontip, (int) (dismetric.widthPixels - 70 * GameUtil.bitmpScaleX),
					(int) (dismetric.heightPixels - 100 * GameUtil.bitmpScaleY));
			spriteRenderer.addRenderable(btnActionTip_spt);
			btnMore_spt = new Sprite(btnMore, (int) (dismetric.widthPixels - 70 * GameUtil.bitmpScaleX), (int)( 80 * GameUtil.bitmpScaleY));
			spriteRenderer.addRenderable(btnMore_spt);
			btnGame_spt = new Sprite(btnGame, (int) (dismetric.widthPixels - 70 * GameUtil.bitmpScaleX), (int) ( 10 * GameUtil.bitmpScaleY));
			spriteRenderer.addRenderable(btnGame_spt);
			
			btnPhoto_spt = new Sprite(btnPhoto, (int)( 10 * GameUtil.bitmpScaleX), (int)(15 * GameUtil.bitmpScaleY));
			spriteRenderer.addRenderable(btnPhoto_spt);
		} else {
			btnAction1_spt = new Sprite(btnAction1, (int)(10 * GameUtil.bitmpScaleX),
					(int)(dismetric.heightPixels - 240 * GameUtil.bitmpScaleY));
			spriteRenderer.addRenderable(btnAction1_spt);
			btnAction2_spt = new Sprite(btnAction2, (int)(10 * GameUtil.bitmpScaleX),
					(int)(dismetric.heightPixels - 170 * GameUtil.bitmpScaleY));
			spriteRenderer.addRenderable(btnAction2_spt);
			btnAction3_spt = new Sprite(btnAction3, (int)(10 * GameUtil.bitmpScaleX),
					(int)(dismetric.heightPixels - 100 * GameUtil.bitmpScaleY));
			spriteRenderer.addRenderable(btnAction3_spt);
			btnAction4_spt = new Sprite(btnAction4, (int) (dismetric.widthPixels - 55 * GameUtil.bitmpScaleX),
					(int) (dismetric.heightPixels - 240 * GameUtil.bitmpScaleY));
			spriteRenderer.addRenderable(btnAction4_spt);
			btnAction5_spt = new Sprite(btnAction5, (int) (dismetric.widthPixels - 55 * GameUtil.bitmpScaleX),
					(int) (dismetric.heightPixels - 170 * GameUtil.bitmpScaleY));
			spriteRenderer.addRenderable(btnAction5_spt);
			btnActionTip_spt = new Sprite(btnActiontip, (int) (dismetric.widthPixels - 55 * GameUtil.bitmpScaleX),
					(int) (dismetric.heightPixels - 100 * GameUtil.bitmpScaleY));
			spriteRenderer.addRenderable(btnActionTip_spt);
			btnMore_spt = new Sprite(btnMore, (int) (dismetric.widthPixels - 55 * GameUtil.bitmpScaleX), (int)(65 * GameUtil.bitmpScaleY));
			spriteRenderer.addRenderable(btnMore_spt);
			btnGame_spt = new Sprite(btnGame, (int) (dismetric.widthPixels - 55 * GameUtil.bitmpScaleX), (int) (15  * GameUtil.bitmpScaleY));
			spriteRenderer.addRenderable(btnGame_spt);
			
			btnPhoto_spt = new Sprite(btnPhoto, (int)( 10 * GameUtil.bitmpScaleX), (int)(15 * GameUtil.bitmpScaleY));
			spriteRenderer.addRenderable(btnPhoto_spt);
		}
	}

	/**
	 * 0 idle1 1 turnl 2 turnr 3 headdog 5 bellydog 6 feetdog 7
	 * action1 8 action2 9 action3 10 action4 11 action5 12 prologue 13 speak
	 * 14 idle2 15 idle3 16 bellycat 17 feetcat 18 headcat
	 */

	private void initMap() {
		// Each pattern must match the path loadAnimation uses for the same animation, or the photo
		// branch sends a file name that no frame has. Listen has no entry.
		mHash.put(State.SPEAK, "animation/speak/speak_%03d.jpg");
		mHash.put(State.PROLOGUE, "animation/prologue/prologue_%03d.jpg");
		mHash.put(State.ACTION1, "animation/action1/action1_%03d.jpg");
		mHash.put(State.ACTION2, "animation/action2/action2_%03d.jpg");
		mHash.put(State.ACTION3, "animation/action3/action3_%03d.jpg");
		mHash.put(State.ACTION4, "animation/action4/action4_%03d.jpg");
		mHash.put(State.ACTION5, "animation/action5/action5_%03d.jpg");
		mHash.put(State.IDLE1, "animation/idle1/idle1_%03d.jpg");
		mHash.put(State.IDLE2, "animation/idle2/idle2_%03d.jpg");
		mHash.put(State.IDLE3, "animation/idle3/idle3_%03d.jpg");
		mHash.put(State.TURN_LEFT, "animation/turnl/turnleft_%03d.jpg");
		mHash.put(State.TURN_RIGHT, "animation/turnr/turnright_%03d.jpg");
		mHash.put(State.HEAD_DOG, "animation/headchihua/headchihua_%03d.jpg");
		mHash.put(State.BELLY_DOG, "animation/bellychihua/bellychihua_%03d.jpg");
		mHash.put(State.FEET_DOG, "animation/feetchihua/feetchihua_%03d.jpg");
		mHash.put(State.HEAD_CAT, "animation/headcat/headcat_%03d.jpg");
		mHash.put(State.BELLY_CAT, "animation/bellycat/bellycat_%03d.jpg");
		mHash.put(State.FEET_CAT, "animation/feetcat/feetcat_%03d.jpg");
	}

	/**
	 * For each state it formats numbered frame paths into a Texture array, wraps the array in a
	 * FileAnimation sized to the full screen, stops it at once so nothing plays until started, and
	 * for most states attaches sfx plus a sound list.
	 */
	private void loadAnimation() {
		for (int i = 0; i < IMG_ACTION1; i++) {
			petTexture_action1[i] = new Texture(String.format("animation/action1/action1_%03d.jpg", i));
		}

		// Every animation is given the activity, its frames, the screen width and height, the
		// value 70 and this view.
		petAni_action1 = new FileAnimation(mcontext, petTexture_action1, dismetric.widthPixels, dismetric.heightPixels,
				70, this);
		// Stopped right after creation; the constructor then starts only the prologue.
		petAni_action1.stop();
		// Shares the single SFXManager built in loadSound.
		petAni_action1.sfx = sfx;
		// Sound list keys are number strings, and each value must be a name registered in
		// loadSound for the sound to be found.
		petAni_action1.soundlist.put("2", "ACTION1");

		for (int i = 0; i < IMG_ACTION2; i++) {
			petTexture_action2[i] = new Texture(String.format("animation/action2/action2_%03d.jpg", i));
		}

		petAni_action2 = new FileAnimation(mcontext, petTexture_action2, dismetric.widthPixels, dismetric.heightPixels,
				70, this);
		petAni_action2.stop();
		petAni_action2.sfx = sfx;
		petAni_action2.soundlist.put("2", "ACTION2");

		for (int i = 0; i < IMG_ACTION3; i++) {
			petTexture_action3[i] = new Texture(String.format("animation/action3/action3_%03d.jpg", i));
		}

		petAni_action3 = new FileAnimation(mcontext, petTexture_action3, dismetric.widthPixels, dismetric.heightPixels,
				70, this);
		petAni_action3.stop();
		petAni_action3.sfx = sfx;
		petAni_action3.soundlist.put("1", "ACTION3");

		for (int i = 0; i < IMG_ACTION4; i++) {
			petTexture_action4[i] = new Texture(String.format("animation/action4/action4_%03d.jpg", i));
		}

		petAni_action4 = new FileAnimation(mcontext, petTexture_action4, dismetric.widthPixels, dismetric.heightPixels,
				70, this);
		petAni_action4.stop();
		petAni_action4.sfx = sfx;
		// Action4 is the only animation with two entries, each tied to its own registered sound.
		petAni_action4.soundlist.put("1", "ACTION4_1");
		petAni_action4.soundlist.put("120", "ACTION4_120");

		for (int i = 0; i < IMG_ACTION5; i++) {
			petTexture_action5[i] = new Texture(String.format("animation/action5/action5_%03d.jpg", i));
		}

		petAni_action5 = new FileAnimation(mcontext, petTexture_action5, dismetric.widthPixels, dismetric.heightPixels,
				70, this);
		petAni_action5.stop();
		petAni_action5.sfx = sfx;
		petAni_action5.soundlist.put("2", "ACTION5");

		for (int i = 0; i < IMG_IDLE1; i++) {
			petTexture_idle1[i] = new Texture(String.format("animation/idle1/idle1_%03d.jpg", i));
		}

		// The three idle animations get neither sfx nor a sound list.
		petAni_idle1 = new FileAnimation(mcontext, petTexture_idle1, dismetric.widthPixels, dismetric.heightPixels, 70,
				this);
		petAni_idle1.stop();

		for (int i = 0; i < IMG_IDLE2; i++) {
			petTexture_idle2[i] = new Texture(String.format("animation/idle2/idle2_%03d.jpg", i));
		}

		petAni_idle2 = new FileAnimation(mcontext, petTexture_idle2, dismetric.widthPixels, dismetric.heightPixels, 70,
				this);
		petAni_idle2.stop();

		for (int i = 0; i < IMG_IDLE3; i++) {
			petTexture_idle3[i] = new Texture(String.format("animation/idle3/idle3_%03d.jpg", i));
		}

		petAni_idle3 = new FileAnimation(mcontext, petTexture_idle3, dismetric.widthPixels, dismetric.heightPixels, 70,
				this);
		petAni_idle3.stop();

		for (int i = 0; i < IMG_PROLOGUE; i++) {
			petTexture_prologue[i] = new Texture(String.format("animation/prologue/prologue_%03d.jpg", i));
		}

		petAni_prologue = new FileAnimation(mcontext, petTexture_prologue, dismetric.widthPixels,
				dismetric.heightPixels, 70, this);
		petAni_prologue.stop();
		petAni_prologue.sfx = sfx;
		petAni_prologue.soundlist.put("2", "PROLOGUE");

		for (int i = 0; i < IMG_HEADDOG; i++) {
			petTexture_headdog[i] = new Texture(String.format("animation/headchihua/headchihua_%03d.jpg", i));
		}

		petAni_headdog = new FileAnimation(mcontext, petTexture_headdog, dismetric.widthPixels, dismetric.heightPixels,
				70, this);
		petAni_headdog.stop();
		petAni_headdog.sfx = sfx;
		petAni_headdog.soundlist.put("1", "HEADDOG");

		for (int i = 0; i < IMG_BELLYDOG; i++) {
			petTexture_bellydog[i] = new Texture(String.format("animation/bellychihua/bellychihua_%03d.jpg", i));
		}

		petAni_bellydog = new FileAnimation(mcontext, petTexture_bellydog, dismetric.widthPixels,
				dismetric.heightPixels, 70, this);
		petAni_bellydog.stop();
		petAni_bellydog.sfx = sfx;
		petAni_bellydog.soundlist.put("1", "BELLYDOG");

		for (int i = 0; i < IMG_FEETDOG; i++) {
			petTexture_feetdog[i] = new Texture(String.format("animation/feetchihua/feetchihua_%03d.jpg", i));
		}

		petAni_feetdog = new FileAnimation(mcontext, petTexture_feetdog, dismetric.widthPixels, dismetric.heightPixels,
				70, this);
		petAni_feetdog.stop();
		petAni_feetdog.sfx = sfx;
		petAni_feetdog.soundlist.put("1", "FEETDOG");

		for (int i = 0; i < IMG_HEADCAT; i++) {
			petTexture_headcat[i] = new Texture(String.format("animation/headcat/headcat_%03d.jpg", i));
		}

		petAni_headcat = new FileAnimation(mcontext, petTexture_headcat, dismetric.widthPixels,
				dismetric.heightPixels, 70, this);
		petAni_headcat.stop();
		petAni_headcat.sfx = sfx;
		petAni_headcat.soundlist.put("1", "HEADCAT");

		for (int i = 0; i < IMG_BELLYCAT; i++) {
			petTexture_bellycat[i] = new Texture(String.format("animation/bellycat/bellycat_%03d.jpg", i));
		}

		petAni_bellycat = new FileAnimation(mcontext, petTexture_bellycat, dismetric.widthPixels,
				dismetric.heightPixels, 70, this);
		petAni_bellycat.stop();
		petAni_bellycat.sfx = sfx;
		petAni_bellycat.soundlist.put("1", "BELLYCAT");

		for (int i = 0; i < IMG_FEETCAT; i++) {
			petTexture_feetcat[i] = new Texture(String.format("animation/feetcat/feetcat_%03d.jpg", i));
		}

		petAni_feetcat = new FileAnimation(mcontext, petTexture_feetcat, dismetric.widthPixels,
				dismetric.heightPixels, 70, this);
		petAni_feetcat.stop();
		petAni_feetcat.sfx = sfx;
		petAni_feetcat.soundlist.put("1", "FEETCAT");

		for (int i = 0; i < IMG_TRUNL; i++) {
			petTexture_turnleft[i] = new Texture(String.format("animation/turnl/turnleft_%03d.jpg", i));
		}

		petAni_turnleft = new FileAnimation(mcontext, petTexture_turnleft, dismetric.widthPixels, dismetric.heightPixels,
				70, this);
		petAni_turnleft.stop();
		petAni_turnleft.sfx = sfx;
		petAni_turnleft.soundlist.put("1", "TRUNL");

		for (int i = 0; i < IMG_TRUNR; i++) {
			petTexture_turnright[i] = new Texture(String.format("animation/turnr/turnright_%03d.jpg", i));
		}

		petAni_turnright = new FileAnimation(mcontext, petTexture_turnright, dismetric.widthPixels,
				dismetric.heightPixels, 70, this);
		petAni_turnright.stop();
		petAni_turnright.sfx = sfx;
		petAni_turnright.soundlist.put("1", "TRUNR");

		// Unlike the other frame sets, this one is a single file that is not numbered.
		petTexture_listen[0] = new Texture("animation/listen/listen.jpg");
		petAni_listen = new FileAnimation(mcontext, petTexture_listen, dismetric.widthPixels, dismetric.heightPixels, 70,
				this);
		petAni_listen.stop();
		// Set to repeat, as speak is below, unlike every other animation here.
		petAni_listen.setRepeat();

		for (int i = 0; i < IMG_SPEAK; i++) {
			petTexture_speak[i] = new Texture(String.format("animation/speak/speak_%03d.jpg", i));
		}

		petAni_speak = new FileAnimation(mcontext, petTexture_speak, dismetric.widthPixels, dismetric.heightPixels, 70,
				this);
		petAni_speak.stop();
		petAni_speak.setRepeat();
	}

	/**
	 * Declared here but used in loadAnimation, which must run after loadSound has assigned it.
	 */
	private SFXManager sfx;

	/**
	 * Registers each sound under a name; the same names appear in the animations' sound lists and
	 * in stopAnimation, and they must match exactly.
	 */
	private void loadSound() {
		sfx = new SFXManager(mcontext);
		sfx.addSound("PROLOGUE", "sounds/prologue.ogg");
		sfx.addSound("ACTION1", "sounds/action1.ogg");
		sfx.addSound("ACTION2", "sounds/action2.ogg");
		sfx.addSound("ACTION3", "sounds/action3.ogg");
		sfx.addSound("ACTION4_1", "sounds/action41.ogg");
		sfx.addSound("ACTION4_120", "sounds/action4120.ogg");
		sfx.addSound("ACTION5", "sounds/action5.ogg");
		sfx.addSound("FEETCAT", "sounds/feetcat.ogg");
		sfx.addSound("HEADCAT", "sounds/headcat.ogg");
		sfx.addSound("BELLYCAT", "sounds/bellycat.ogg");
		sfx.addSound("HEADDOG", "sounds/headchihua.ogg");
		sfx.addSound("BELLYDOG", "sounds/bellychihua.ogg");
		sfx.addSound("FEETDOG", "sounds/feetchihua.ogg");
		sfx.addSound("TRUNL", "sounds/turnl.ogg");
		sfx.addSound("TRUNR", "sounds/turnr.ogg");
	}

	// key of the current animation in mHash
	public int mStatus;

	/**
	 * Checks targets in a fixed order and acts on the first hit only, then always passes the touch
	 * to the superclass.
	 */
	@Override
	public void onTouchDown(int x, int y, int index) {

		// In this state only the photo button reacts; every other touch falls through to the
		// superclass call.
		if (isFirstComing == false) {


			// Stops the background thread and recording, builds the current frame's path and opens
			// PopActivity with it.
			if (btnPhoto_spt.pointOnSprite(x, y)) {
				gThread.setStopFlag();
				mcontext.stopRecord();
				// Sets fileName only when mStatus lies in 0 to 18, using mHash.get(mStatus) with
				// the static FileAnimation.mCurrent as the frame number. With mCurrent 7 and an
				// ACTION1 pattern, this gives animation/action1/action1_007.jpg. Any other mStatus
				// leaves the earlier fileName in place.
				for (int i = 0; i < 19; i++) {
					if (i == mStatus) {
						fileName = String.format(mHash.get(i),
								FileAnimation.mCurrent);
					}
				}
				// The frame path travels to PopActivity under the extra key bmpValue.
				Intent intent = new Intent(mcontext, PopActivity.class);
				intent.putExtra("bmpValue", fileName);
				mcontext.startActivity(intent);
			} 
		} else {
			if (btnPhoto_spt.pointOnSprite(x, y)) {
				gThread.setStopFlag();
				mcontext.stopRecord();
				for (int i = 0; i < 19; i++) {
					if (i == mStatus) {
						fileName = String.format(mHash.get(i),
								FileAnimation.mCurrent);
					}
				}
				Intent intent = new Intent(mcontext, PopActivity.class);
				intent.putExtra("bmpValue", fileName);
				mcontext.startActivity(intent);
			} else if (ps.touchLocale(x, y) == 1) {
				stopAnimation();
				petAni_headdog.start();
				mStatus = State.HEAD_DOG;
				gThread.setStopFlag();
				mcontext.stopRecord();
			} else if (ps.touchLocale(x, y) == 2) {
				stopAnimation();
				petAni_bellydog.start();
				mStatus = State.BELLY_DOG;
				gThread.setStopFlag();
				mcontext.stopRecord();
			} else if (ps.touchLocale(x, y) == 3) {
				stopAnimation();
				petAni_feetdog.start();
				mStatus = State.FEET_DOG;
				gThread.setStopFlag();
				mcontext.stopRecord();
			} else if (ps.touchLocale(x, y) == 4) {
				stopAnimation();
				petAni_headcat.start();
				mStatus = State.HEAD_CAT;
				gThread.setStopFlag();
				mcontext.stopRecord();
			} else if (ps.touchLocale(x, y) == 5) {
				stopAnimation();
				petAni_bellycat.start();
				mStatus = State.BELLY_CAT;
				gThread.setStopFlag();
				mcontext.stopRecord();
			} else if (ps.touchLocale(x, y) == 6) {
				stopAnimation();
				petAni_feetcat.start();
				mStatus = State.FEET_CAT;
				gThread.setStopFlag();
				mcontext.stopRecord();
			} else if (btnAction1_spt.pointOnSprite(x, y)) {
				stopAnimation();
				petAni_action1.start();
				mStatus = State.ACTION1;
				gThread.setStopFlag();
				mcontext.stopRecord();
			} else if (btnAction2_spt.pointOnSprite(x, y)) {
				stopAnimation();
				petAni_action2.start();
				mStatus = State.ACTION2;
				gThread.setStopFlag();
				mcontext.stopRecord();
			} else if (btnAction3_spt.pointOnSprite(x, y)) {
				stopAnimation();
				petAni_action3.start();
				mStatus = State.ACTION3;
				gThread.setStopFlag();
				mcontext.stopRecord();
			} else if (btnAction4_spt.pointOnSprite(x, y)) {
				stopAnimation();
				petAni_action4.start();
				mStatus = State.ACTION4;
				gThread.setStopFlag();
				mcontext.stopRecord();
			} else if (btnAction5_spt.pointOnSprite(x, y)) {
				stopAnimation();
				petAni_action5.start();
				mStatus = State.ACTION5;
				gThread.setStopFlag();
				mcontext.stopRecord();
			} else if (btnGame_spt.pointOnSprite(x,y)) {
				isFirstComing  = false;
				gThread.setStopFlag();
				mcontext.stopRecord();
				Intent intent = new Intent(mcontext, GameActivity.class);
				mcontext.startActivity(intent);
				mStatus = State.PROLOGUE;
			} else if (btnActionTip_spt.pointOnSprite(x, y)) {
				mcontext.stopRecord();
				rDialog.show();
			} else if (btnMore_spt.pointOnSprite(x, y)) {
				gThread.setStopFlag();
				mcontext.stopRecord();
				Intent intent = new Intent(mcontext, DialogActivity.class);
				mcontext.startActivity(intent);
			}
		}
		// Reached on every touch, whether or not a branch above fired.
		super.onTouchDown(x, y, index);
	}

	/**
	 * Stops every animation and every sound named in loadSound, so the next start plays alone. A
	 * new animation needs matching stop calls here, or it keeps playing beside the next one.
	 */
	public void stopAnimation() {

		petAni_action1.stop();
		sfx.stop("ACTION1");
		petAni_action2.stop();
		sfx.stop("ACTION2");
		petAni_action3.stop();
		sfx.stop("ACTION3");
		petAni_action4.stop();
		// Action4 registers two sounds, so both names are stopped.
		sfx.stop("ACTION4_1");
		sfx.stop("ACTION4_120");
		petAni_action5.stop();
		sfx.stop("ACTION5");
		petAni_idle1.stop();
		petAni_idle2.stop();
		petAni_idle3.stop();
		petAni_prologue.stop();
		sfx.stop("PROLOGUE");
		petAni_turnleft.stop();
		sfx.stop("TRUNL");
		petAni_turnright.stop();
		sfx.stop("TRUNR");
		petAni_headdog.stop();
		sfx.stop("HEADDOG");
		petAni_bellydog.stop();
		sfx.stop("BELLYDOG");
		petAni_feetdog.stop();
		sfx.stop("FEETDOG");
		petAni_headcat.stop();
		sfx.stop("HEADCAT");
		petAni_bellycat.stop();
		sfx.stop("BELLYCAT");
		petAni_feetcat.stop();
		sfx.stop("FEETCAT");
		// Listen and speak have no sounds, so only their animations are stopped.
		petAni_listen.stop();
		petAni_speak.stop();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		super.surfaceChanged(holder, format, width, height);
	}

	/**
	 * Makes a new background thread each time the surface is created, starts it and sets its stop
	 * flag straight away, replacing any earlier thread in gThread.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		super.surfaceCreated(holder);
		gThread = new GameBackGroundThread(this);
		gThread.start();
		gThread.setStopFlag();
	}

	/**
	 * Stops all animations and sounds, calls onDestroy, flags the thread to stop and stops
	 * recording, in that order.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		super.surfaceDestroyed(holder);
		stopAnimation();
		onDestroy();
		gThread.setStopFlag();
		mcontext.stopRecord();
	}
}
