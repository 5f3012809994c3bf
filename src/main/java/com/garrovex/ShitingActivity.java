package com.garrovex;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.woweigekuang.R;
import com.garrovex.api.DataService;
import com.garrovex.api.DataServiceCmomp;
import com.garrovex.api.RingtoneItem;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;

public class ShitingActivity extends Activity {
	private String itemKey;
	private int position;
	
	
	private String title;
	private RelativeLayout backgroundLayout;
	Button playButton;
	Button pauseButton;
	/**
	 * Static, so classes outside this activity can update the time text and progress; each
	 * onCreate points them at the newest instance's views.
	 */
	public static TextView timeView;
	public static ProgressBar progressBar;
	private LinearLayout presentLayout;
	private TextView nameView;
	private TextView ownerView;
	private TextView listenCountView;
	private TextView downloadCountView;
	private TextView shitingTitleView;
	private TextView descriptionView;
	private TextView feeTitleView;
	private TextView copyrightView;
	private TextView tipView;
	Button cancelButton;
	Button confirmButton;
	private TextView titleView;
	public static boolean isOwner;
	public final void submitAction(int actionId, int level) {
		DaogouActivity.isSupported();
		// Starts an SdkInitTask with this activity in two of its arguments, the action id and
		// level in the others, and one empty string as the parameter.
		new SdkInitTask(this, actionId, this, level).execute("");
	}
	
	public final void initAndSubmitAction(Context context, int actionId, int level) {
		// Same arguments as submitAction, but through InitTask2 and with the caller's context.
		new InitTask2(this, context, actionId, level).execute("");
	}
	
	/**
	 * startMillis, elapsedMillis, playing and the played counters are fields so that listeners and
	 * the timer task, which all receive this activity, can reach them.
	 */
	long startMillis;
	long elapsedMillis;
	String durationText;
	int durationSeconds;
	int playedMinutes;
	int playedSeconds;
	private int durationMillis;
	TextView giftText;
	ImageView giftImage;
	Handler handler;
	Timer timer;
	boolean playing;
	public static RingtoneItem musicBean;
	public static DataService dataHelper;
	DataServiceCmomp mobileService;
	MediaPlayer player;
	
	public ShitingActivity() {
		this.handler = new TimeUpdateHandler(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The feature must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shitingmain);
		// If MyRingAdapter's player is still playing, its playButton is clicked so that its own
		// listener handles it before this screen starts playback.
		if (MyRingAdapter.player != null && MyRingAdapter.player.isPlaying()) {
			MyRingAdapter.playButton.performClick();
		}
		
		// The isOwner extra defaults to true when absent.
		if (getIntent().getBooleanExtra("isOwner", true)) {
			isOwner = true;
		} else {
			isOwner = false;
		}
		
		// Without a "bundleBean" extra, musicBean keeps the item from an earlier launch, because
		// the field is static.
		if (getIntent().getBundleExtra("bundleBean") != null) {
			musicBean = (RingtoneItem)getIntent().getBundleExtra("bundleBean").get("musicBean");
		}
		
		// The calling screen hands over its already prepared player.
		String previousActivity = "";
		if (getIntent().getCharSequenceExtra("whichActivity") != null) {
			previousActivity = (String)getIntent().getCharSequenceExtra("whichActivity");
			
			System.out.println("(ShitingActivity -- > activity传过来的player)" + previousActivity);
		} 
		
		if ("AddHorizontalScrollViewChild".equals(previousActivity)) {
			player = SongListBuilder.player;
			itemKey = null;
			position = -1;
			title = getIntent().getStringExtra("name");
		} else if ("ShouyeActivity".equals(previousActivity)) {
			player = ShouyeActivity.player;
			itemKey = getIntent().getStringExtra("item");
			// For this caller, the list position travels in the intent's flags rather than in an
			// extra.
			position = getIntent().getFlags();
			title = "";
		} else if ("FenleiListViewAdapter".equals(previousActivity)) {
			player = MusicListAdapter.player;
			itemKey = null;
			position = -1;
			title = "";
		} else if ("FriendsCailingAdapter".equals(previousActivity)) {
			player = FriendsAdapter.player;
			itemKey = null;
			position = -1;
			title = "";
		} else if ("HaoyougengxinAdapter".equals(previousActivity)) {
			player = HaoyougengxinAdapter.player;
			itemKey = null;
			position = -1;
			title = getIntent().getStringExtra("name");
		} else {
			// Only when whichActivity matches none of the callers above; each of them hands over
			// the player it has already prepared.
			player = new MediaPlayer();
		}
		
		
		this.mobileService = new DataServiceCmomp();
		this.dataHelper = new DataService();
		
		titleView = ((TextView)findViewById(R.id.shitingtitlename));
		backgroundLayout = ((RelativeLayout)findViewById(R.id.shiting_bg));
		playButton = ((Button)findViewById(R.id.shiting_bofang_btn));
		pauseButton = ((Button)findViewById(R.id.shiting_zanting_btn));
		timeView = ((TextView)findViewById(R.id.shiting_time));
		progressBar = ((ProgressBar)findViewById(R.id.shiting_progressbar));
		presentLayout = ((LinearLayout)findViewById(R.id.presentFriends));
		
		nameView = ((TextView)findViewById(R.id.shiting_musicname));
		ownerView = ((TextView)findViewById(R.id.shiting_musicowner));
		listenCountView = ((TextView)findViewById(R.id.shiting_listennumber));
		downloadCountView = ((TextView)findViewById(R.id.shiting_downloadnumber));
		shitingTitleView = ((TextView)findViewById(R.id.shiting_shitingTitle));
		descriptionView = ((TextView)findViewById(R.id.shiting_description));
		feeTitleView = ((TextView)findViewById(R.id.shiting_zifeititle));
		copyrightView = ((TextView)findViewById(R.id.shiting_copyright));
		tipView = ((TextView)findViewById(R.id.shiting_tishi));
		cancelButton = ((Button)findViewById(R.id.shiting_cancel));
		confirmButton = ((Button)findViewById(R.id.shiting_confirm));
		giftImage = (ImageView)findViewById(R.id.zengsonghaoyouimage);
		giftText = (TextView)findViewById(R.id.zengsonghaoyoutext);
		
		if (title != null && !"".equals(title)) {
			titleView.setText(title);
		} else {
			titleView.setText(musicBean.getName());
		}
		
		
		// Focus items reuse their banner image; everything else gets a random background.
		if (itemKey != null && "jiaodian".equals(itemKey) && position >= 0 && position < ShouyeActivity.focusImages.size()
				&& ShouyeActivity.focusImages.get(position) != null) {
			// The bounds and null checks above ensure the cast reads an existing bitmap from
			// ShouyeActivity.focusImages.
			Bitmap bitmap = (Bitmap) ShouyeActivity.focusImages.get(position);
			backgroundLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));
		} else {
			// Math.random() * 7 + 1 lies in [1, 8), so the int cast gives 1 to 7 and every value
			// matches a case; for example, 0.5 gives 4.5, which gives 4 and ss4.
			switch ((int)((Math.random() * 7.0D + 1.0D))) {
			case 1:
				backgroundLayout.setBackgroundResource(R.drawable.ss1);
	                break;
	        case 2:
	        	backgroundLayout.setBackgroundResource(R.drawable.ss2);
	                break;
	        case 3:
	        	backgroundLayout.setBackgroundResource(R.drawable.ss3);
	                break;
	        case 4:
	        	backgroundLayout.setBackgroundResource(R.drawable.ss4);
	                break;
	        case 5:
	        	backgroundLayout.setBackgroundResource(R.drawable.ss5);
	                break;
	        case 6:
	        	backgroundLayout.setBackgroundResource(R.drawable.ss6);
	                break;
	        case 7:
	        	backgroundLayout.setBackgroundResource(R.drawable.ss7);
	                break;
			}
		}

		
		WindowManager windowManager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(displayMetrics);
		ViewGroup.LayoutParams layoutParams = backgroundLayout.getLayoutParams();
		System.out.println("屏幕宽度：" + displayMetrics.widthPixels + ", 布局宽度 ： " + layoutParams.width);
		layoutParams.width = displayMetrics.widthPixels;
		// Multiplying before dividing keeps integer math from truncating 233/800 to 0; an
		// 800-pixel screen gives 233, and 1280 gives 372.
		layoutParams.height = 233 * displayMetrics.heightPixels / 800;
		System.out.println("屏幕高度：" + displayMetrics.heightPixels + ", 布局高度 ： " + layoutParams.height);
		backgroundLayout.setLayoutParams(layoutParams);
		
		
		
		presentLayout.setOnTouchListener(new PresentTouchListener(this));
		cancelButton.setOnClickListener(new ExitClickListener2(this));
	    // The play state and counters are reset before the player starts, so the first tick counts
	    // from now.
	    playing = true;
		elapsedMillis = 0L;
		startMillis = System.currentTimeMillis();
		timer = new Timer();
		
		// Without a music id, the confirm button gets no listener and clicking it does nothing.
		if (musicBean.getMusicId() != null && !"".equals(musicBean.getMusicId())) {
			confirmButton.setOnClickListener(new QueryClickListener(this));
		}
		
    	new ConsumeTask(this, this, musicBean).execute("");
    	
    	
    	final RingtoneItem bean = musicBean;
		if (bean.getListenAddress() != null && !"".equals(bean.getListenAddress()) && player != null) {
			System.out.println("(ShitingActivity -- setBtnListener)player.getDuration() : =========================" + player.getDuration());
			durationMillis = player.getDuration();
			durationSeconds = durationMillis / 1000;
			System.out.println("(ShitingActivity)播放总秒数："+durationSeconds);
			// Example: 95000 ms gives 95 s and " | 1:35"; 65 s gives " | 1:05", because seconds
			// below ten get a leading zero.
			durationText = (" | " + durationSeconds/60 + ":" + (durationSeconds % 60 < 10 ? "0" : "") + durationSeconds % 60);
			timeView.setText("0:00" + durationText);
			player.start();
			// The first tick comes one second after start, then one every second until onDestroy
			// cancels the timer.
			timer.schedule(new ProgressTimerTask(this), 1000L, 1000L);
			
			pauseButton.setOnClickListener(new PauseClickListener(this));
			playButton.setOnClickListener(new PlayClickListener2(this));
			player.setOnCompletionListener(new PlaybackCompletionListener2(this));
		} else {
			System.out.println("player == null");
		}
		
		if (isOwner) {
			// Owners see the stringValue extra as the heading, and the four purchase text views
			// are hidden.
			shitingTitleView.setText(getIntent().getStringExtra("stringValue"));
			descriptionView.setVisibility(View.GONE);
			feeTitleView.setVisibility(View.GONE);
			copyrightView.setVisibility(View.GONE);
			tipView.setVisibility(View.GONE);
			
			nameView.setText(bean.getName());
			ownerView.setText(bean.getOwner());
			if (bean.getListenNumber() != null && bean.getDownloadNumber() != null) {
				listenCountView.setText("播放：" + bean.getListenNumber());
				downloadCountView.setText("下载：" + bean.getDownloadNumber());
			} else {
				if (bean.getListenNumber() == null) {
					listenCountView.setText("播放：" + "0");
				}
				if (bean.getDownloadNumber() == null) {
					downloadCountView.setText("下载：" + "0");
				}
			}
		} else {
			// The price string carries two implied decimal places.
			String fee = "0.00";
			String priceStr = bean.getPrice();
			if (priceStr == null) {
				fee = "0.00";
			} else {
				priceStr = priceStr.trim();
				if (priceStr.length() < 3) {
					if (priceStr.length() == 0) {
						fee = "0.00";
					} else if (priceStr.length() == 1) {
						fee = "0.0" + priceStr;
					} else if (priceStr.length() == 2) {
						fee = "0." + priceStr;
					}
				} else {
					// Examples: "5" becomes "0.05", "50" becomes "0.50", and "1500" becomes
					// "15.00".
					fee = priceStr.substring(0, priceStr.length() - 2) + "." + priceStr.substring(priceStr.length() - 2);
				}
			}
			
			
			// The stop date is split into year, month and day from its first eight digits.
			String endDate = bean.getStopDate();
			String year = "0000";
			String month = "00";
			String day = "00";
			if (endDate != null && endDate.trim().length() >= 8) {
				year = endDate.substring(0, 4);
				month = endDate.substring(4, 6);
				// substring(6) takes everything after the month, so "20141231" gives 2014-12-31,
				// and any extra characters stay in the day.
				day = endDate.substring(6);
			}
			
			descriptionView.setText("你将要购买曲目\u300a" + bean.getName() + "\u300b的彩铃，有效期至" + year+"-"+month+"-"+day);
			feeTitleView.setText("资费：" + fee + "元/首");
			copyrightView.setText("版权：中国移动");
			nameView.setText(bean.getName());
			ownerView.setText(bean.getOwner());
			
			if (bean.getListenNumber() != null && bean.getDownloadNumber() != null) {
				listenCountView.setText("播放：" + bean.getListenNumber());
				downloadCountView.setText("下载：" + bean.getDownloadNumber());
			} else {
				if (bean.getListenNumber() == null) {
					listenCountView.setText("播放：" + "0");
				}
				if (bean.getDownloadNumber() == null) {
					downloadCountView.setText("下载：" + "0");
				}
			}
		}
    	
	}

	@Override
	protected void onDestroy() {
		// Cancelling first stops the timer task from firing after the player is gone.
		timer.cancel();
		if (player != null && player.isPlaying()) {
			// The player may be the same object another class holds in a static field, so stopping
			// it here stops it there as well.
			player.stop();
		}
		player = null;
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// The pause and resume calls come in pairs so that MobclickAgent can time how long this
		// screen is in use.
		MobclickAgent.onPause(ShitingActivity.this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(ShitingActivity.this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
}
