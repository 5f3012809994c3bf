/*
 * Fills a ringtone list in which one row at a time is current, holding the playback state in
 * static fields shared by every instance. startPlay, run from a PlayTask, builds a MediaPlayer for
 * a row and attaches BufferingUpdateListener and PlayCompletionListener. Those listeners write the
 * static flags and call notifyDataSetChanged, and getView then redraws every row from those flags
 * and from the buy and gift state maps. Buy, gift and refresh actions run in MobileInitByCodeTask
 * or MobileInitTask3 background tasks. Building a new adapter releases the old player and resets
 * all shared state.
 */
package com.garrovex;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrovex.api.DataService;
import com.garrovex.api.DataServiceCmomp;
import com.garrovex.api.RingtoneItem;
import com.woweigekuang.R;

import java.util.HashMap;

public final class RecommendAdapter extends ArrayListAdapter {
	
    /**
     * One player for all instances; it is null after MediaPlayer.create fails in startPlay.
     */
    public static MediaPlayer player;
	/**
	 * Row that owns the player, or -1 for none; volatile so the waiting loop in startPlay sees
	 * writes made on other threads.
	 */
	public static volatile int currentPosition;
	public static boolean isBuffering;
	public static boolean isPlayCompleted;
	public static boolean isPaused;
	/**
	 * Maps a row position to the newest View built for it.
	 */
	public static HashMap viewMap;
	/**
	 * Cleared while startPlay swaps the player and set again afterwards; startPlay only builds a
	 * player while it is true.
	 */
	public static volatile boolean isCreated;
	/**
	 * getView reads this map and giftStates on every redraw, so changing a value and calling
	 * notifyDataSetChanged updates that song's button.
	 */
	public static HashMap recommendStates;
	public static HashMap giftStates;
	public static boolean isVip;
	
	/**
	 * Static, so tasks that reach it through the class use the DataService made by the latest
	 * constructor.
	 */
	static DataService serverHelper;
	DataServiceCmomp mobileService;
	Button leftButton;
	Button rightButton;
	
	// 用于重置当前播放器（停止当前播放音乐）等全局资源
	public static void resetPlayer() {
		// Stops a playing player but neither releases nor replaces it, so player can stay non-null
		// afterwards.
		if (player != null && player.isPlaying()) {
			player.stop();
		}
		currentPosition = -1;
		isBuffering = false;
		isPlayCompleted = false;
		isPaused = false;
		viewMap = new HashMap();
		recommendStates = new HashMap();
		giftStates = new HashMap();
		// Starts true so that the next startPlay can build a player at once.
		isCreated = true;
		isVip = false;
	}
	
	public RecommendAdapter(Context context) {
		super(context);
		serverHelper = new DataService() ;
		mobileService = new DataServiceCmomp();
		// Releases any player left by an earlier adapter before replacing it, so only one native
		// player is held at a time.
		if (player != null) {
			player.release();
		}
		player = new MediaPlayer();
		currentPosition = -1;
		isBuffering = false;
		isPlayCompleted = false;
		isPaused = false;
		viewMap = new HashMap();
		recommendStates = new HashMap();
		giftStates = new HashMap();
		isCreated = true;
		isVip = false;
	}
	
	/**
	 * Passes -1 as the row position and no row views, so the task gets only the action id, item
	 * and level.
	 */
	public final void submitAction(int actionId, Context context, RingtoneItem item, int level) {
		DaogouActivity.isSupported();
		new MobileInitByCodeTask(this, actionId, context, item, -1,null,null,null,null,level).execute(new String[]{""});
	}
	
	/**
	 * Unlike submitAction, passes the real row position and that row's views on to MobileInitTask3
	 * together with the level.
	 */
	public final void initAndSubmitAction(Context context, int actionId, RingtoneItem item, int position, TextView indexView, ImageView playIcon, ProgressBar progressBar, TextView validText, int level) {
		new MobileInitTask3(this, context, actionId, item, position, indexView, playIcon, progressBar, validText, level).execute(new String[]{""});
	}
	
	/**
	 * Runs on a PlayTask worker thread. MediaPlayer.create prepares synchronously, so this call
	 * can block until the source is ready. Calls on the same adapter run one at a time.
	 */
	public final synchronized void startPlay(Context context, RingtoneItem item, int position, ImageView playIcon, ProgressBar progressBar) {
		Logger.log("startPlay -- 1", "currentPosition : " + currentPosition + ", position : " + position);
		Logger.log("startPlay -- 1", "isCreated : " + isCreated);
		// 等待当前播放器创建完成后，只为仍是当前项的position创建一次播放器
		while (currentPosition == position) {
			// Spins without sleeping until isCreated is set. It leaves without doing anything once
			// a different row becomes current.
			if (isCreated) {
				// Cleared before the old player is released, so any check of isCreated sees the
				// swap as in progress.
				isCreated = false;
				if (player != null) {
					player.release();
				}
				player = null;
				// create returns an already prepared player, so no prepare call follows. It
				// returns null when the source cannot be opened, and then nothing is played.
				player = MediaPlayer.create(context, Uri.parse(item.getListenAddress()));
				Logger.log("startPlay -- 2", "isCreated : " + isCreated);
				if (player != null) {
					// 定义音乐播放缓冲监听
					player.setOnBufferingUpdateListener(new BufferingUpdateListener(this, position, playIcon, progressBar));
					// 定义音乐播放完成监听
					player.setOnCompletionListener(new PlayCompletionListener(this));
				}
				isCreated = true;
				Logger.log("startPlay -- 3", "isCreated : " + isCreated);
				// Checked again because the current row can change while create blocks; a player
				// built for a row that is no longer current is kept but never started.
				if (currentPosition == position) {
					Logger.log("startPlay -- 4", "当前position播放：position ： " + position);
					// A player that is already playing only gets its icon refreshed; otherwise
					// start begins playback and the buffering listener then sets the row's views.
					if (player != null && player.isPlaying()) {
						playIcon.setBackgroundResource(R.drawable.h45);// 播放中显示
						playIcon.setVisibility(View.VISIBLE);
						progressBar.setVisibility(View.GONE);
						notifyDataSetChanged();
					} else if (player != null) {
						player.start();
					}
				} else {
					Logger.log("startPlay -- 4", "currentPosition ！= position， currentPosition : " + position + ", position : " + position);
				}
				// Leaves after one attempt whether create succeeded or not, so a source that fails
				// to open is not retried.
				break;
			}
		}
	}
	
	public final void refreshItem(Context context, RingtoneItem item, int position, TextView indexView, ImageView playIcon, ProgressBar progressBar, TextView validText) {
		// Sends action 10006 with the row's real position and views and level -1, whereas
		// submitAction sends position -1 with a real level.
		new MobileInitByCodeTask(this, 10006, context, item, position, indexView, playIcon, progressBar, validText, -1).execute(new String[]{""});
	}
	
	@Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
		// A new row and ViewHolder3 are built on each call, so each row's look comes only from the
		// static state read below.
		convertView = LayoutInflater.from(super.context).inflate(R.layout.friendstuijianadapter, null);
		ViewHolder3 holder = new ViewHolder3();
		holder.layout = ((LinearLayout)convertView.findViewById(R.id.friendstuijian_layout));
		holder.indexView = ((TextView)convertView.findViewById(R.id.friendstuijian_xuhao));
		holder.playIcon = ((ImageView)convertView.findViewById(R.id.friendstuijian_tupian_button));
		holder.progressBar = ((ProgressBar)convertView.findViewById(R.id.friendstuijian_waitProgressBar));
		holder.titleView = ((TextView)convertView.findViewById(R.id.friendstuijian_musicname));
		holder.ownerView = ((TextView)convertView.findViewById(R.id.friendstuijian_musicowner));
		holder.listenView = ((TextView)convertView.findViewById(R.id.friendstuijian_listennumber));
		holder.downloadView = ((TextView)convertView.findViewById(R.id.friendstuijian_downloadnumber));
		holder.priceImage = ((ImageView)convertView.findViewById(R.id.friendstuijian_image));
		holder.buttonLayout = ((LinearLayout)convertView.findViewById(R.id.friendstuijian_btn_layout));
		holder.priceView = ((TextView)convertView.findViewById(R.id.friendstuijian_money));
		holder.giftButton = ((Button)convertView.findViewById(R.id.friendstuijian_zenggeita));
		holder.buyButton = ((Button)convertView.findViewById(R.id.friendslingshengadapter_woyaoyong));
		final RingtoneItem item = (RingtoneItem)super.items.get(position);
		// When several flags are set, the branch order decides: playing beats buffering, and
		// buffering beats completed or paused.
		if (currentPosition == position) {
			if (player == null) {
				// 开始时显示首张图片
				holder.indexView.setVisibility(View.GONE);
				holder.playIcon.setBackgroundResource(R.drawable.h46);
				holder.playIcon.setVisibility(View.VISIBLE);
				holder.progressBar.setVisibility(View.GONE);
			} else if(player != null && player.isPlaying()) {
				// 播放时要显示
				holder.indexView.setVisibility(View.GONE);
				holder.playIcon.setBackgroundResource(R.drawable.h45);
				holder.playIcon.setVisibility(View.VISIBLE);
				holder.progressBar.setVisibility(View.GONE);
			} else if(player != null && isBuffering){
				holder.indexView.setVisibility(View.GONE);
				holder.playIcon.setVisibility(View.GONE);
				holder.progressBar.setVisibility(View.VISIBLE);
			} else if(player != null && (isPlayCompleted||isPaused)) {
				// 播放完成后要显示播放图片
				holder.indexView.setVisibility(View.GONE);
				holder.playIcon.setBackgroundResource(R.drawable.h44);
				holder.playIcon.setVisibility(View.VISIBLE);
				holder.progressBar.setVisibility(View.GONE);
			}
			// 播放时要显示
			holder.buttonLayout.setVisibility(View.VISIBLE);
		}  else {
			// Shows the 1-based index; the addition runs before the string join, so position 0
			// shows "1".
			holder.indexView.setText(position + 1+"");
			holder.indexView.setVisibility(View.VISIBLE);
			holder.playIcon.setVisibility(View.GONE);
			holder.progressBar.setVisibility(View.GONE);
			// 非当前项要隐藏
			holder.buttonLayout.setVisibility(View.GONE);
		}
		holder.titleView.setText(item.getName());
		holder.ownerView.setText(item.getOwner());
		// When either count is missing, both counts show 0.
		if (item.getListenNumber()!=null&&item.getDownloadNumber()!=null) {
			holder.listenView.setText("播放："+item.getListenNumber());
			holder.downloadView.setText("下载："+item.getDownloadNumber());
			// 隐藏帮助图片
			holder.priceImage.setVisibility(View.GONE);
		} else {
			holder.listenView.setText("播放：0");
			holder.downloadView.setText("下载：0");
			// 隐藏帮助图片
			holder.priceImage.setVisibility(View.GONE);
		}
		// 数据准备好的时候
		if(item.getPrice() != null && !"".equals(item.getPrice()) && item.getStopDate() != null && !"".equals(item.getStopDate())){
			// Both price and stop date must be non-empty; otherwise the row shows the refreshing
			// text.
			String priceText = null;
			// 得到资费价格
			String price = item.getPrice();
			// Reads the price as a count of hundredths: "5" gives "0.05", "50" gives "0.50" and
			// "1234" gives "12.34".
			if(price == null){
				priceText = "0.00";
			}else{
				price = price.trim();
				if(price.length() < 3){
					if(price.length() == 0){
						priceText = "0.00";
					}else if(price.length() == 1){
						priceText = "0.0"+price;
					}else if(price.length() == 2){
						priceText = "0."+price;
					}
				}else{
					priceText = price.substring(0,price.length()-2)+"."+price.substring(price.length()-2);
				}
			}
			// 得到资费时间
			String stopDate = item.getStopDate();
			String year = null;
			String month = null;
			String day = null;
			// Splits the string at fixed offsets in yyyyMMdd order, e.g. "12345678" gives
			// 1234-56-78; everything from offset 6 goes into day, and a string shorter than 8 once
			// trimmed shows 0000-00-00.
			if(stopDate == null || stopDate.trim().length() < 8){
				year = "0000";
				month = "00";
				day = "00";
			}else{
				year = stopDate.substring(0,4);
				month = stopDate.substring(4,6);
				day = stopDate.substring(6);
			}
			holder.priceView.setText("有效时间至 "+year+"-"+month+"-"+day+", 资费 "+priceText+"元");
		}else{
			holder.priceView.setText("正在刷新……");
		}
		
		/**
		    recommendStates：
			Map（key，value）：
			key：歌曲的musicId
			value：Integer-->按钮当前状态值，1（触发事件）2（操作没有执行完毕）3（执行完毕）
		 */
		if(recommendStates == null){
			// Either way, a music id not yet in the map is stored as 1 with its button enabled, so
			// every drawn song has an entry.
			recommendStates = new HashMap();
			recommendStates.put(item.getMusicId(), 1);
			holder.buyButton.setBackgroundResource(R.drawable.friendstuijian_woxiangyong);
			holder.buyButton.setEnabled(true);
		}else if(recommendStates.containsKey(item.getMusicId())){
			// A state other than 1, 2 or 3 leaves the button as it was inflated.
			int state = (Integer)recommendStates.get(item.getMusicId());
			if(state == 1){//如果标志位状态为1，触发事件
				holder.buyButton.setBackgroundResource(R.drawable.friendstuijian_woxiangyong);
				holder.buyButton.setEnabled(true);
			}else if(state == 2){//如果标志位状态为2，正在处理购买事件
				holder.buyButton.setBackgroundResource(R.drawable.tuijianchulizhong);
				holder.buyButton.setEnabled(false);
			}else if(state == 3){//如果标志位状态为3，购买事件完成
				holder.buyButton.setBackgroundResource(R.drawable.woxiangyong3);
				holder.buyButton.setEnabled(false);
			}
		}else{//首次出现的歌曲，初始化为可点击状态
			recommendStates.put(item.getMusicId(), 1);
			holder.buyButton.setBackgroundResource(R.drawable.friendstuijian_woxiangyong);
			holder.buyButton.setEnabled(true);
		}
		// “我想用”按钮点击事件
		holder.buyButton.setOnClickListener(new BuyClickListener(this, context, item, holder.buyButton));
		
		// Uses the same 1, 2, 3 scheme as recommendStates but for the gift button, with its own
		// image for the done state.
		if(giftStates == null){
			giftStates = new HashMap();
			giftStates.put(item.getMusicId(), 1);
			holder.giftButton.setBackgroundResource(R.drawable.friendstuijian_zengsongta);
			holder.giftButton.setEnabled(true);
		}else if(giftStates.containsKey(item.getMusicId())){
			int state = (Integer)giftStates.get(item.getMusicId());
			if(state == 1){//如果标志位状态为1，触发事件
				holder.giftButton.setBackgroundResource(R.drawable.friendstuijian_zengsongta);
				holder.giftButton.setEnabled(true);
			}else if(state == 2){//如果标志位状态为2，正在处理购买事件
				holder.giftButton.setBackgroundResource(R.drawable.tuijianchulizhong);
				holder.giftButton.setEnabled(false);
			}else if(state == 3){//如果标志位状态为3，购买事件完成
				holder.giftButton.setBackgroundResource(R.drawable.zengsong3);
				holder.giftButton.setEnabled(false);
			}
		}else{//首次出现的歌曲，初始化为可点击状态
			giftStates.put(item.getMusicId(), 1);
			holder.giftButton.setBackgroundResource(R.drawable.friendstuijian_zengsongta);
			holder.giftButton.setEnabled(true);
		}
		
		holder.giftButton.setOnClickListener(new GiftClickListener(this, context, item, holder.giftButton));
		
		// The whole row is the play target, and the listener gets every view it may need to
		// change.
		convertView.setOnClickListener(new PlayClickListener(this, context, item, position, holder.indexView, holder.playIcon, holder.progressBar, holder.buttonLayout, holder.priceView, holder.giftButton, holder.buyButton));
		// Replaces any earlier View stored for this position.
		viewMap.put(position, convertView);
		return convertView;
    }
	
	/**
	 * Receives the local server startup result; Handler() binds it to the Looper of the thread
	 * that initializes this class.
	 */
	static Handler handler = new ServerInitHandler();
}
