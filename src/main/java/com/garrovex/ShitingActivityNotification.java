/*
 * Plays a song preview and shows its details, either as the owner's view or as a purchase offer.
 * onCreate pauses list playback and reads the intent into static fields. It then reuses the player
 * held by NotificationHelper or builds one from the song's listen address, and binds the views.
 * After that it picks a header background, sizes the header to the screen, starts a one-second
 * progress timer and wires the buttons. The listeners and tasks receive this activity, and several
 * fields are public statics that other classes can reach without a reference to it. onDestroy
 * cancels the timer and frees only a player this screen created, while the back key stops playback
 * and opens DaogouActivity.
 */
package com.garrovex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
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

import com.garrovex.api.DataService;
import com.garrovex.api.DataServiceCmomp;
import com.garrovex.api.RingtoneItem;
import com.woweigekuang.R;

import java.util.Timer;

public class ShitingActivityNotification extends Activity {

    /**
     * Built in the constructor as a NotificationTimeUpdateHandler bound to this activity, so it
     * exists before onCreate schedules the progress task.
     */
    Handler handler;
    private String title;
    private String fromPage;
    private int pageIndex;
    public static boolean isOwner;
    
    MediaPlayer player;
    DataServiceCmomp mobileService;
    public static DataService dataHelper;
    /**
     * Wall-clock time taken in onCreate just before playback wiring; with playedMillis reset to 0
     * there, it marks the start of this screen's listening.
     */
    long startMillis;
    long playedMillis;
    boolean active;
    Timer timer;
    /**
     * Player duration in milliseconds, read only when a playable address and a player exist;
     * durationSeconds and timeLabel are derived from it.
     */
    private int durationMillis;
    int durationSeconds;
    int playedMinutes;
    int playedSeconds;
    String timeLabel;
    /**
     * Public static so code holding no reference to this activity can update the elapsed-time
     * text; each new instance overwrites it in onCreate.
     */
    public static TextView timeText;
    public static ProgressBar progressBar;
    Button pauseButton;
    Button playButton;
    Button cancelButton;
    Button confirmButton;
    ImageView giftImage;
    TextView giftText;
    /** 每首音乐实体Bean */
    public static RingtoneItem currentMusic;
    
    
    /** 这次起开启音乐播放器的界面标题 */
    private TextView titleNameText;
    /** 标题下的背景界面*/
    private RelativeLayout backgroundLayout;
    /** 点赠送好友界面 */
    private LinearLayout presentFriendsLayout;
    /** 音乐名称初始界面 */
    private TextView musicNameText;
    /** 音乐播放界面对应的音频创建者*/
    private TextView musicOwnerText;
    /** 音乐的播放次数*/
    private TextView listenCountText;
    /** 音乐的下载次数*/
    private TextView downloadCountText;
    /** 需要从外面传入进来的标题 */
    private TextView shitingTitleText;
    /** 购买说明 */
    private TextView descriptionText;
    /** 费用 */
    private TextView feeText;
    /** 版权说明 */
    private TextView copyrightText;
    /** 提示信息 */
    private TextView tipText;
    
    /**
     * The handler is created here rather than in onCreate, so it is ready before any timer task
     * that receives this activity can run.
     */
    public ShitingActivityNotification() {
        super();
        handler = new NotificationTimeUpdateHandler(this);
    }
    
    private String defaultText;
    /**
     * DaogouActivity.isSupported() is called first and its result is discarded; the task then runs
     * with this activity passed in both activity positions and a single empty-string argument.
     */
    public final void submitAction(int actionId, int level)
    {
        DaogouActivity.isSupported();
        new MobileInitRetryTask2(
                this, actionId, this,level).execute("");
    }
    
    /**
     * Same as submitAction but without the isSupported call, and with the caller's context handed
     * to the task.
     */
    public final void initAndSubmitAction(Context context, int actionId, int level)
    {
        new MobileInitTask10(
                this, context, actionId, level).execute("");
    }

    
    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shitingmain);
        System.out.println("ShitingActivityNotification");
        
        // If the list adapter's player is still playing, a click on the adapter's play button is
        // simulated, so that its own handler deals with that playback before this screen starts
        // another.
        if(MyRingAdapter.player != null)
        {
            if(MyRingAdapter.player.isPlaying())
            {
                MyRingAdapter.playButton.performClick();
            }
        }

        // A missing extra counts as owner because the default is true; defaultString is read only
        // in that case, so a non-owner screen keeps defaultText null.
        if (getIntent().getBooleanExtra("isOwner", true)) {
        	defaultText = getIntent().getStringExtra("defaultString");
        	isOwner = true;
        }else{
        	isOwner = false;
        }
        
        Logger.log("ShitingActivityNotification", "isOwner : " + isOwner + ", defaultString : " + defaultText);
      
        // currentMusic is static, so an intent without a bundle leaves whatever an earlier screen
        // stored there.
        if (getIntent().getBundleExtra("bundleBean") != null) {
            currentMusic = (RingtoneItem)getIntent().getBundleExtra(
                    "bundleBean").get("musicBean");
        }
        
        // ****************  播放铃声代码 start  ****************
        
        if(NotificationHelper.player!=null){
            // The notification's existing player is reused and resumed; onDestroy compares against
            // it so that it is not released here.
            System.out.println("NotificationManage.player != null");
            player = NotificationHelper.player;
            player.start();
        }else {
            System.out.println("NotificationManage.player为空，需要重新初始化播放接口");
            // The loading indicator is dismissed on both the empty-address and the create paths
            // below.
            DaogouActivity.showLoading(this);
            if (player == null) {
                player = new MediaPlayer();
            }
            
            if (currentMusic.getListenAddress() == null ) {
                DaogouActivity.dismissLoading();
                System.out.println("NotificationManage.player为空，并且地址也为空！！！");
                // Returning here leaves every view unbound and no timer scheduled.
                return;
            } else {
                System.out.println("player重新定义播放！！！！");
                // The freshly built MediaPlayer is freed at once because MediaPlayer.create below
                // supplies a prepared replacement.
                player.release();
                // create returns null when the address cannot be played; the screen then shows
                // the song without playback.
                player = MediaPlayer.create(this, Uri.parse((currentMusic
                        .getListenAddress())));
                if (player != null) {
                    player.start();
                }
                DaogouActivity.dismissLoading();
            }
        }
        
        // ****************  播放铃声代码 end  ****************
        
        mobileService = new DataServiceCmomp();
        
        dataHelper = new DataService();
        
        
        titleNameText = (TextView) findViewById(R.id.shitingtitlename);
        backgroundLayout = (RelativeLayout) findViewById(R.id.shiting_bg);
        playButton = (Button) findViewById(R.id.shiting_bofang_btn);
        pauseButton = (Button) findViewById(R.id.shiting_zanting_btn);
        timeText = (TextView) findViewById(R.id.shiting_time);
        progressBar = (ProgressBar)findViewById(R.id.shiting_progressbar);
        presentFriendsLayout = (LinearLayout)findViewById(R.id.presentFriends);
        
        
        musicNameText= (TextView) findViewById(R.id.shiting_musicname);
        musicOwnerText= (TextView) findViewById(R.id.shiting_musicowner);
        listenCountText = (TextView) findViewById(R.id.shiting_listennumber);
        downloadCountText = (TextView)findViewById(R.id.shiting_downloadnumber);
        shitingTitleText= (TextView) findViewById(R.id.shiting_shitingTitle);
        descriptionText= (TextView) findViewById(R.id.shiting_description);
        feeText= (TextView) findViewById(R.id.shiting_zifeititle);
        copyrightText= (TextView) findViewById(R.id.shiting_copyright);
        tipText= (TextView) findViewById(R.id.shiting_tishi);
        
        cancelButton= (Button) findViewById(R.id.shiting_cancel);
        confirmButton= (Button) findViewById(R.id.shiting_confirm);
        //点击赠送好友初始化界面
        giftImage = (ImageView)findViewById(R.id.zengsonghaoyouimage);
        giftText = (TextView) findViewById(R.id.zengsonghaoyoutext);
        
        
        // An empty or null title falls back to the song name.
        if (title != null && !"".equals(title)) {
            titleNameText.setText(title);
        } else {
            titleNameText.setText(currentMusic.getName());
        }
        
        
        if(fromPage!=null && "jiaodian".equals(fromPage)){
            // The cached bitmap is used only for the "jiaodian" source with an index inside
            // focusImages that holds an entry. Every other case falls through to a random
            // background.
            if(pageIndex >=0 && pageIndex<ShouyeActivity.focusImages.size() && ShouyeActivity.focusImages.get(pageIndex) !=null){
                Bitmap b = (Bitmap) ShouyeActivity.focusImages.get(pageIndex);
                backgroundLayout.setBackgroundDrawable(new BitmapDrawable(b));
            }else{
                // Math.random() is in [0, 1), so the cast gives 0 to 6 and backgroundIndex is 1 to
                // 7. Each of the seven backgrounds is equally likely. For example, 0.5 * 7 is 3.5,
                // which truncates to 3, so backgroundIndex is 4.
                int backgroundIndex = 1 + (int) (Math.random() * 7);
                switch (backgroundIndex) {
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
        } else {
            // Same uniform 1-to-7 pick as the fallback above, used for every source other than
            // "jiaodian".
            int backgroundIndex = 1 + (int) (Math.random() * 7);
            switch (backgroundIndex) {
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
        
        
        
        // Real screen metrics are needed because the header is sized in pixels from them below.
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);

        // 顶部背景的分辨率
        ViewGroup.LayoutParams  layoutParams = backgroundLayout.getLayoutParams();
        System.out.println("屏幕宽度："+dm.widthPixels+", 布局宽度 ： "+layoutParams.width);
        layoutParams.width = dm.widthPixels;
        // The header takes 233/800 of the screen height; multiplying first keeps integer
        // precision, so a 1920-pixel screen gives 1920 * 233 / 800 = 447360 / 800, truncated to
        // 559.
        layoutParams.height = dm.heightPixels * 233 / 800;
        System.out.println("屏幕高度："+dm.heightPixels + ", 布局高度 ： " + layoutParams.height);
        backgroundLayout.setLayoutParams(layoutParams);
        
        presentFriendsLayout.setOnTouchListener(new NotificationTouchListener(this));
        cancelButton.setOnClickListener(new ExitPlaybackClickListener(this));
        
        
        
        // A new Timer per screen; onDestroy cancels it, which stops the progress task scheduled
        // below.
        timer = new Timer();
        active = true;
        playedMillis = 0;
        startMillis = System.currentTimeMillis();
        
        
        
        // The buy button is wired only when the song has a non-empty id; otherwise it receives no
        // listener here.
        if (currentMusic.getMusicId() != null && !"".equals(currentMusic.getMusicId())) {
        	confirmButton.setOnClickListener(new BuyClickListener2(this));
		}

        
        // Runs with the static currentMusic as it stands after the intent was read.
        new ChannelRegisterTask2(this, this, currentMusic).execute("");
        
        RingtoneItem music = currentMusic;
        // ****************  播放铃声代码 start  ****************
        
        if (music.getListenAddress() != null &&
                !"".equals(music.getListenAddress()) && player != null) {
            // Playback wiring happens only with both an address and a player; if create returned
            // null or the address is empty, no progress task is scheduled and the play and pause
            // buttons stay unwired.
            System.out.println("(ShitingActivity -- setBtnListener)" + "player.getDuration() : ========================="
                    + player.getDuration());
            
            // The duration is cut to whole seconds, and seconds are zero-padded. For example,
            // 185000 ms gives 185 s and the label " - 3:05".
            durationMillis = player.getDuration();
            durationSeconds = durationMillis/1000;
            System.out.println("(ShitingActivity)播放总秒数："+durationSeconds);
            timeLabel = " - " + durationSeconds/60 + ":" + (durationSeconds%60 < 10 ? "0" : "") + durationSeconds%60;
            timeText.setText("0:00" + timeLabel);
            
            player.start();
            // The task first runs after one second and then every second on the Timer's own
            // thread, not the UI thread.
            timer.schedule(new NotificationProgressTask(this), 1000, 1000);
            pauseButton.setOnClickListener(new PausePlaybackClickListener(this));
            playButton.setOnClickListener(new StartPlaybackClickListener(this));
           
            // The completion listener receives this activity, so the end of the song is handled
            // against this screen's state.
            player.setOnCompletionListener(new NotificationCompletionListener(this));
            
        } else {
            System.out.println("player == null");
        }
        
        // ****************  播放铃声代码 end  ****************
       
        
        if (isOwner) {
        	// The owner view shows the caller's defaultString as the heading and hides every
        	// purchase text.
        	shitingTitleText.setText(defaultText);
        	descriptionText.setVisibility(View.GONE);
        	feeText.setVisibility(View.GONE);
        	copyrightText.setVisibility(View.GONE);
        	tipText.setVisibility(View.GONE);
        	
        	
        	musicNameText.setText(music.getName());
        	musicOwnerText.setText(music.getOwner());
        	// A null count is shown as 0; when only one is null, the other keeps the layout's
        	// text, and only when both exist are both real values shown.
        	if (music.getListenNumber() == null || music.getDownloadNumber() == null) {
				if (music.getListenNumber() == null) {
					listenCountText.setText("播放："+"0");
				}
				if (music.getDownloadNumber() == null) {
					downloadCountText.setText("下载："+"0");
				}
			} else {
				listenCountText.setText("播放："+music.getListenNumber());
				downloadCountText.setText("下载："+music.getDownloadNumber());
			}
		}else{
			
				// 获得价格
				String fee = null;
				// The price string is read as hundredths and trimmed first, so surrounding spaces
				// do not count: "5" gives 0.05, "50" gives 0.50, "200" gives 2.00 and "1999" gives
				// 19.99.
				String priceString = music.getPrice();
				if (priceString == null) {
					fee = "0.00";
				} else {
					priceString = priceString.trim();
					if (priceString.length() < 3) {
						if (priceString.length() == 0) {
							fee = "0.00";
						} else if (priceString.length() == 1) {
							fee = "0.0" + priceString;
						} else if (priceString.length() == 2) {
							fee = "0." + priceString;
						}
					} else {
						fee = priceString.substring(0, priceString.length() - 2)
								+ "." + priceString.substring(priceString.length() - 2);
					}
				}

				// The stop date is split as four year digits, two month digits and the rest as the
				// day, so "12345678" shows as 1234-56-78; null or under eight trimmed characters
				// shows 0000-00-00.
				String stopDateString = music.getStopDate();
				String year = null;
				String month = null;
				String day = null;
				if (stopDateString == null || stopDateString.trim().length() < 8) {
					year = "0000";
					month = "00";
					day = "00";
				} else {
					year = stopDateString.substring(0, 4);
					month = stopDateString.substring(4, 6);
					day = stopDateString.substring(6);
				}
				descriptionText.setText("你将要购买曲目《"+music.getName()+"》的彩铃，有效期至"+year+"-"+month+"-"+day);
				feeText.setText("资费："+fee+"元/首");
				copyrightText.setText("版权：中国移动");
				
				musicNameText.setText(music.getName());
	        	musicOwnerText.setText(music.getOwner());
	        	// Same null-count handling as the owner branch.
	        	if (music.getListenNumber() == null || music.getDownloadNumber() == null) {
					if (music.getListenNumber() == null) {
						listenCountText.setText("播放："+"0");
					}
					if (music.getDownloadNumber() == null) {
						downloadCountText.setText("下载："+"0");
					}
				} else {
					listenCountText.setText("播放："+music.getListenNumber());
					downloadCountText.setText("下载："+music.getDownloadNumber());
				}
			
		}
        
    }
    
    
    @Override
    protected void onDestroy() {
        // Cancelling the timer first stops the progress task before the player it reads is stopped
        // or released.
        if (timer != null) {
            timer.cancel();
        }
        
        // ****************  播放铃声代码 start  ****************
        
        if(player!=null && player!=null){
            // Stopped before release so a playing player is halted even when release is skipped
            // for the notification's player.
            if(player.isPlaying()){
                player.stop();
            }
            // A player this screen built itself is released; the notification's own is left to it.
            if(player != NotificationHelper.player){
                player.release();
            }
        }
        
        // ****************  播放铃声代码 end  ****************
        super.onDestroy();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled; auto-repeated key events pass through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            
            // ****************  播放铃声代码 start  ****************
            
            if(player != null){
                if(player.isPlaying()){
                    player.stop();
                }
            }
            
            // ****************  播放铃声代码 end  ****************
            
            Intent intent = new Intent();
            // DaogouActivity is opened explicitly, and this screen is then finished instead of
            // simply returning to the previous one.
            intent.setClass(this, DaogouActivity.class);
            startActivity(intent);
            
            // ****************  播放铃声代码 start  ****************
            
            if (player != null) {
                if (player.isPlaying()) {
                    player.stop();
                }
            }
            // ****************  播放铃声代码 end  ****************
            this.finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The Umeng analytics session is closed here and reopened in onResume, so both calls must
        // stay paired.
        com.umeng.analytics.MobclickAgent.onPause(this);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
    }
    
    @Override
    protected void onStop() {
        super.onStop();
    }

    
}
