/*
 * Runs the picture puzzle screen: it shows the shared application bitmap as background, wires
 * three image buttons and a level spinner, and hands the picture to the PuzzleView for play. Each
 * game start resets the step count and the second counter, marks the view as gaming, and posts
 * INIT_MESSAGE to PuzzleHandler. A TimerRunnable thread is started at most once per activity
 * instance, guarded by isFirstThread. Several fields are static, such as the view, vibrator,
 * display metrics and play flags, so they are reachable from other classes and outlive a single
 * instance. The options menu saves the current bitmap to storage or shares it through the media
 * store.
 */
package com.jallatix.friends.animal.puzzle;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.jallatix.friends.animal.ApplicationBitmap;
import com.jallatix.friends.animal.R;
import com.jallatix.friends.animal.main.AdsHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PuzzleActivity extends Activity implements View.OnClickListener,ViewSwitcher.ViewFactory,View.OnTouchListener
{
	/**
	 * What codes for Messages sent to mHandler; this class itself only ever sends INIT_MESSAGE.
	 */
	static final int TIME_MESSAGE=2;
	static final int INIT_MESSAGE=1;
	private Spinner levelSp;// 级别选择框
	private ImageView levelPic;
	private ImageView startBtn;
	private ImageView viewPics;
	public static PuzzleView mJigsawView;// 拼图空间引用
	public static Vibrator vibrator;
	boolean isGaming = false;
	/**
	 * An instance field, so each new activity instance may start its own timer thread once.
	 */
	boolean isFirstThread = false;
	/**
	 * Set to 1 by the Play button; nothing in this class sets it back.
	 */
	public static int m_IsPlay = 0;
	public static int m_touchPlay = 0;
	Bitmap mBitmap;
	private TextView text;
	public static DisplayMetrics dm;   
	int dmHeight;
	int dmWidth;
	View rootView;
	TextView stepNumTV;
	TextView timeTV;
	
	ApplicationBitmap applicationBitmap;
	
	// 主业务接口
	private MainImpl iMain;
	/**
	 * Ids assigned at runtime to the three buttons so onClick can switch on them; they must stay
	 * distinct from each other.
	 */
	private static final int LEVEL_ID=19089041;
	private static final int VIEW_ID=19089040;
	private static final int PLAY_ID=1193049;
	
	int second=0;
	
	int level;
	/**
	 * Static, so it stays true across activity instances in this process: only the very first
	 * start skips the setBitamp call in the else branch.
	 */
	private static boolean isPlay = false;
	 public static boolean isSuccess = false;

	 @Override
		protected void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			
			// Never added to the layout; it only holds the linked text that the share action puts
			// into EXTRA_TEXT.
			text = new TextView(this);
			SpannableString sp = new SpannableString(getResources().getString(R.string.app_name) + "-" + "More Talking App for android.");
			sp.setSpan(new URLSpan("https://play.google.com/store/apps/details?id=com.example.apps.dog1.all"), 26, sp.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			sp.setSpan(new StyleSpan(Typeface.ITALIC), 26, sp.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //斜体显示
			text.setText(sp);
			text.setMovementMethod(LinkMovementMethod.getInstance());

			// Stored in a static field, so it holds the metrics from the most recently created
			// instance.
			dm = getApplicationContext().getResources().getDisplayMetrics();
	        dmWidth = dm.widthPixels;
	        dmHeight = dm.heightPixels; 
			
			// Window features must be requested before setContentView, which otherwise throws.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			
			setContentView(R.layout.puzzle);
			
			AdsHelper.createAdWhirl(this);
			
			vibrator=(Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
			
			// Requires the application class to be ApplicationBitmap, or this cast throws
			// ClassCastException.
			applicationBitmap = (ApplicationBitmap)getApplicationContext();
			rootView = this.findViewById(R.id.mainId );
			rootView.setBackgroundDrawable(new BitmapDrawable(getResources(),applicationBitmap.getmBitmap()));
			
			viewPics = (ImageView)findViewById(R.id.ImageViewButton);
			viewPics.setId(VIEW_ID);
			viewPics.setOnClickListener(this);
			
			levelPic= (ImageView)findViewById(R.id.ImageLevelButton);
			levelPic.setId(LEVEL_ID);
			levelPic.setOnClickListener(this);
			
			startBtn= (ImageView)findViewById(R.id.jigsaw_start_btn);
		     startBtn.setId(PLAY_ID);
			startBtn.setOnClickListener(this);
			
			// Must follow setContentView and the applicationBitmap lookup, since it finds views
			// and reads the bitmap.
			initControls();
		}
	 
	 @Override
		public boolean onCreateOptionsMenu(Menu menu)
		{
		    super.onCreateOptionsMenu(menu);
		    MenuInflater inflater = getMenuInflater();
		    inflater.inflate(R.layout.menupuzzle, menu);
		    
		    return true;
		}
		@Override
		public boolean onOptionsItemSelected(MenuItem item)
		{
			Intent intent;
			switch (item.getItemId())
			{
			case R.id.save:
				// 保存到相册
				String path = getResources().getString(R.string.app_name);
				// The suffix is the time in milliseconds, so each save gets a file of its own.
				File file = new File("mnt/sdcard/"+path+System.currentTimeMillis()+".jpg");
				try 
				{
					// A failure here is ignored; the FileOutputStream below either creates the
					// file or throws FileNotFoundException.
					file.createNewFile();
				} 
				catch (IOException e) 
				{
				}

				FileOutputStream fos = null;
				try 
				{
					fos = new FileOutputStream(file);
				} 
				catch (FileNotFoundException e) 
				{
					e.printStackTrace();
					Toast.makeText(this, "Can't save the picture",Toast.LENGTH_LONG).show();
					// Leaves the switch without writing anything, still reaching the super call at
					// the end.
					break;
				}

				// PNG is lossless, so the quality argument of 100 has no effect.
				mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
				try 
				{
					fos.flush();
				} 
				catch (IOException e)
				{
					e.printStackTrace();
				}
				try 
				{
					fos.close();
				}
				catch (IOException e)
				{			
					e.printStackTrace();
				}

				Uri uri = Uri.parse("file:///" + file.toString());
				// Asks the media scanner to index the new file so gallery apps can list it.
				sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
				Toast.makeText(this, "Already saved to the photo album",Toast.LENGTH_LONG).show();
				break;
			case R.id.share:
				// Returns null when the insert fails; title and description are left unset.
				String url = MediaStore.Images.Media.insertImage(
						getContentResolver(), mBitmap, null, null);
				if (url == null)
				{
					Toast.makeText(this, "Can't share the picture",Toast.LENGTH_LONG).show();
					break;
				}
				uri = Uri.parse(url);
				intent = new Intent(Intent.ACTION_SEND);
				intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + "  Picture");
				intent.putExtra(Intent.EXTRA_TEXT,text.getText());
				intent.setType("image/*");
				intent.putExtra(Intent.EXTRA_STREAM, uri);
				startActivity(Intent.createChooser(intent, getTitle()));
				break;
			}
			// Every branch ends here, so the default handling also runs after save or share.
			return super.onOptionsItemSelected(item);
		}	
		
		private void initControls() 
		{
			iMain = new MainImpl();
						
			levelSp= (Spinner) findViewById(R.id.main_level_spinner);
			levelSp.setAdapter(iMain.getLevelAdapter(this));
			levelSp.setOnItemSelectedListener(new LevelItemSelectedListener(this));
			
			mJigsawView = (PuzzleView)findViewById(R.id.main_JigsawView);
			mBitmap = applicationBitmap.getmBitmap();
			stepNumTV = (TextView)findViewById(R.id.jigsaw_stepNum_tv);
			// Read before setStep(0) below, so it shows whatever count the view held at that
			// moment.
			stepNumTV.setText(String.valueOf(mJigsawView.getStep()));
			 
			timeTV = (TextView)findViewById(R.id.jigsaw_time_tv);
			timeTV.setText(timeParser(second));	
			
			if (!isPlay) 
			{
				isPlay = true;
			}
			else 
			{
				mJigsawView.setBitamp(mBitmap);
			}
			isGaming = true;
			second=0;
			mJigsawView.setStep(0);
			mJigsawView.setGameing(isGaming);
			
			// Only the first call per instance starts the timer thread; later starts just reset
			// second.
			if (!isFirstThread) {
				isFirstThread = true;
				new Thread(new TimerRunnable(this)).start();
			}				
			Message msg=new Message();
            msg.what=INIT_MESSAGE;
            mHandler.sendMessage(msg);
           
			// Called whatever the isPlay branch chose, so the view always receives the current
			// bitmap here.
			mJigsawView.setBitamp(mBitmap); 
		}
		

		//时间解析
		final String timeParser(int tsecond)
		{
			StringBuffer sb=new StringBuffer();
			sb.append(tsecond/60);
			sb.append(":");
			tsecond=tsecond%60;
			if(tsecond>=10)
			{
				sb.append(tsecond);
			}else
			{
				sb.append("0"+tsecond);
			}
			return sb.toString();
		}
		
		//开始计时并显示时间
		Handler mHandler=new PuzzleHandler(this);	
		
		public void levelOptions()
		{
			// Four level labels; the dialog always preselects the first one, whatever level is
			// current, and LevelChoiceListener handles the pick.
			final String[] items={getString(R.string.level01),getString(R.string.level02),getString(R.string.level03),getString(R.string.level04)};
			new AlertDialog.Builder(this)
			.setTitle(getString(R.string.level))
			.setIcon(android.R.drawable.ic_dialog_info)
			.setSingleChoiceItems(items, 0, new LevelChoiceListener(this))
			.show();
		}
		
		public void viewPics()
		{
			LayoutInflater factory = getLayoutInflater();
			final View DialogView = factory.inflate(R.layout.view, (ViewGroup) findViewById(R.id.dialog));
			ImageView imageView = (ImageView)DialogView.findViewById(R.id.ViewImages);
			final Dialog dialog = new Dialog(this, R.style.dialog);
			// The platform Dialog turns cancelling back on when setCanceledOnTouchOutside(true) is
			// called below, so a touch outside still closes it.
			dialog.setCancelable(false);
			dialog.setContentView(DialogView);
			dialog.show();
			imageView.setBackgroundDrawable(new BitmapDrawable(getResources(),applicationBitmap.getmBitmap()));
			imageView.setOnClickListener(new PictureDialogClickListener(this,dialog));
			dialog.setCanceledOnTouchOutside(true);
		}

		@Override
		public void onClick(View v) {
			switch (v.getId())
			{
			case VIEW_ID:
				viewPics();	
				break;
			case LEVEL_ID:
				
				// Only when the puzzle view is not yet visible does this reset the game and start
				// the timer before offering levels.
				if(!mJigsawView.isShown())
				{
					if (!isPlay) {
						isPlay = true;
					}
					isGaming = true;
					second=0;
					mJigsawView.setStep(0);
					mJigsawView.setGameing(isGaming);
					if (!isFirstThread) {
						isFirstThread = true;
						new Thread(new TimerRunnable(this)).start();
					}
				}
				levelOptions();
				break;
			case PLAY_ID:
				//开始游戏
				m_IsPlay = 1;
				mBitmap = applicationBitmap.getmBitmap();
				// Scaled to the view's current size, which needs the view laid out: a zero width
				// or height makes createScaledBitmap throw.
				mBitmap = Bitmap.createScaledBitmap(mBitmap,mJigsawView.getWidth(), mJigsawView.getHeight(),true);
				if (!isPlay) {
					isPlay = true;
				} 
				else {
					mJigsawView.setBitamp(mBitmap);
				}
				isGaming = true;
				second=0;
				mJigsawView.setStep(0);
				mJigsawView.setGameing(isGaming);
				if (!isFirstThread) {
					isFirstThread = true;
					new Thread(new TimerRunnable(this)).start();
				}
				
				Message msg=new Message();
	            msg.what=INIT_MESSAGE;
	            mHandler.sendMessage(msg);
				// Made visible only after the reset, so the view appears already marked as gaming
				// with zero steps.
				mJigsawView.setVisibility(View.VISIBLE);
				mJigsawView.setBitamp(mBitmap);				
			}
		}
		
		@Override
		public View makeView() {
			ImageView i = new ImageView(this);
			i.setLayoutParams(new ImageSwitcher.LayoutParams(
					ImageSwitcher.LayoutParams.WRAP_CONTENT,
					ImageSwitcher.LayoutParams.WRAP_CONTENT));
			i.setScaleType(ImageView.ScaleType.FIT_CENTER);
			return i;
		}
		
		
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			// Returning false leaves the event unconsumed, so it goes on to the view's other
			// handling.
			return false;
		}
}
