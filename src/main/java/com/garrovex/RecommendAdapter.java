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

/**
 * Playback and button state live in static fields, so every instance shares one player and one set
 * of maps; each new adapter resets them for all instances.
 */
public final class RecommendAdapter extends ArrayListAdapter {
	
    public static MediaPlayer player;
	public static volatile int currentPosition;
	public static boolean isBuffering;
	public static boolean isPlayCompleted;
	public static boolean isPaused;
	public static HashMap viewMap;
	public static volatile boolean isCreated;
	public static HashMap recommendStates;
	public static HashMap giftStates;
	public static boolean isVip;
	
	static DataService serverHelper;
	DataServiceCmomp mobileService;
	Button leftButton;
	Button rightButton;
	
	// 用于重置当前播放器（停止当前播放音乐）等全局资源
	public static void resetPlayer() {
		// Only a playing player is stopped. currentPosition -1 means no row is current.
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
		// True lets the next startPlay create a player straight away.
		isCreated = true;
		isVip = false;
	}
	
	public RecommendAdapter(Context paramContext) {
		super(paramContext);
		// serverHelper is static and is used by ServerInitTask and MembershipTask, so an adapter
		// must be constructed before those tasks run.
		serverHelper = new DataService() ;
		mobileService = new DataServiceCmomp();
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
	 * Passes -1 as the row position and no row views, so the task gets only the page code, item
	 * and index.
	 */
	public final void submitAction(int page, Context context, RingtoneItem item, int index) {
		DaogouActivity.isSupported();
		new MobileInitByCodeTask(this, page, context, item, -1,null,null,null,null,index).execute(new String[]{""});
	}
	
	public final void startPlayTask(Context context, int position, RingtoneItem item, int gone, TextView valid, ImageView progress, ProgressBar playIcon, TextView price, int index) {
		MobileInitTask3 task = new MobileInitTask3(this, context, position, item, gone, valid, progress, playIcon, price, index);
		task.execute(new String[]{""});
	}
	
	/**
	 * Runs on a PlayTask worker thread. MediaPlayer.create prepares synchronously, so this call
	 * can block until the source is ready. Calls on the same adapter run one at a time.
	 */
	public final synchronized void startPlay(Context context, RingtoneItem item, int position, ImageView progress, ProgressBar playIcon) {
		Logger.log("startPlay -- 1", "currentPosition : " + currentPosition + ", position : " + position);
		Logger.log("startPlay -- 1", "isCreated : " + isCreated);
		// 等待当前播放器创建完成后，只为仍是当前项的position创建一次播放器
		while (currentPosition == position) {
			// Spins without sleeping until isCreated is set. It leaves without doing anything once
			// a different row becomes current.
			if (isCreated) {
				// Cleared before creating, so a concurrent call for the same position keeps
				// waiting instead of building a second player.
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
					player.setOnBufferingUpdateListener(new BufferingUpdateListener(this, position, progress, playIcon));
					// 定义音乐播放完成监听
					player.setOnCompletionListener(new PlayCompletionListener(this));
				}
				// Set back to true before the position check, so a waiting call can go ahead even
				// if this row is no longer current.
				isCreated = true;
				Logger.log("startPlay -- 3", "isCreated : " + isCreated);
				// Checked again because another row may be picked while create blocks. In that
				// case the new player is left unstarted.
				if (currentPosition == position) {
					Logger.log("startPlay -- 4", "当前position播放：position ： " + position);
					// A freshly created player is normally not playing, so the start branch is the
					// usual path.
					if (player != null && player.isPlaying()) {
						progress.setBackgroundResource(R.drawable.h45);// 播放中显示
						progress.setVisibility(View.VISIBLE);
						playIcon.setVisibility(View.GONE);
						notifyDataSetChanged();
					} else if (player != null) {
						player.start();
					}
				} else {
					Logger.log("startPlay -- 4", "currentPosition ！= position， currentPosition : " + position + ", position : " + position);
				}
				break;
			}
		}
	}
	
	public final void refreshItem(Context context, RingtoneItem item, int position, TextView valid, ImageView progress, ProgressBar playIcon, TextView price) {
		MobileInitByCodeTask task = new MobileInitByCodeTask(this, 10006, context, item, position, valid, progress, playIcon, price, -1);
		task.execute(new String[]{""});
	}
	
	@Override
    public final View getView(final int paramInt, View paramView, ViewGroup paramViewGroup) {
		// A new row is inflated on every call and the passed view is ignored, so no row is
		// recycled.
		paramView = LayoutInflater.from(super.context).inflate(R.layout.friendstuijianadapter, null);
		ViewHolder3 holder = new ViewHolder3();
		holder.layout = ((LinearLayout)paramView.findViewById(R.id.friendstuijian_layout));
		holder.indexId = ((TextView)paramView.findViewById(R.id.friendstuijian_xuhao));
		holder.imageId = ((ImageView)paramView.findViewById(R.id.friendstuijian_tupian_button));
		holder.progressBar = ((ProgressBar)paramView.findViewById(R.id.friendstuijian_waitProgressBar));
		holder.titleId = ((TextView)paramView.findViewById(R.id.friendstuijian_musicname));
		holder.ownerId = ((TextView)paramView.findViewById(R.id.friendstuijian_musicowner));
		holder.listenTimesId = ((TextView)paramView.findViewById(R.id.friendstuijian_listennumber));
		holder.downloadTimesId = ((TextView)paramView.findViewById(R.id.friendstuijian_downloadnumber));
		holder.priceImageId = ((ImageView)paramView.findViewById(R.id.friendstuijian_image));
		holder.layout2 = ((LinearLayout)paramView.findViewById(R.id.friendstuijian_btn_layout));
		holder.priceId = ((TextView)paramView.findViewById(R.id.friendstuijian_money));
		holder.buttonId1 = ((Button)paramView.findViewById(R.id.friendstuijian_zenggeita));
		holder.buttonId2 = ((Button)paramView.findViewById(R.id.friendslingshengadapter_woyaoyong));
		final RingtoneItem item = (RingtoneItem)super.items.get(paramInt);
		// The first matching case picks the icon: playing beats buffering, and buffering beats
		// completed or paused.
		if (currentPosition == paramInt) {
			if (player == null) {
				// 开始时显示首张图片
				holder.indexId.setVisibility(View.GONE);
				holder.imageId.setBackgroundResource(R.drawable.h46);
				holder.imageId.setVisibility(View.VISIBLE);
				holder.progressBar.setVisibility(View.GONE);
			} else if(player != null && player.isPlaying()) {
				// 播放时要显示
				holder.indexId.setVisibility(View.GONE);
				holder.imageId.setBackgroundResource(R.drawable.h45);
				holder.imageId.setVisibility(View.VISIBLE);
				holder.progressBar.setVisibility(View.GONE);
			} else if(player != null && isBuffering){
				holder.indexId.setVisibility(View.GONE);
				holder.imageId.setVisibility(View.GONE);
				holder.progressBar.setVisibility(View.VISIBLE);
			} else if(player != null && (isPlayCompleted||isPaused)) {
				// 播放完成后要显示播放图片
				holder.indexId.setVisibility(View.GONE);
				holder.imageId.setBackgroundResource(R.drawable.h44);
				holder.imageId.setVisibility(View.VISIBLE);
				holder.progressBar.setVisibility(View.GONE);
			}
			// 播放时要显示
			holder.layout2.setVisibility(View.VISIBLE);
		}  else {
			// Shows a 1-based index; position 0 shows 1.
			holder.indexId.setText(paramInt + 1+"");
			holder.indexId.setVisibility(View.VISIBLE);
			holder.imageId.setVisibility(View.GONE);
			holder.progressBar.setVisibility(View.GONE);
			// 非当前项要隐藏
			holder.layout2.setVisibility(View.GONE);
		}
		holder.titleId.setText(item.getName());
		holder.ownerId.setText(item.getOwner());
		// Both counts must be present, otherwise both show 0.
		if (item.getListenNumber()!=null&&item.getDownloadNumber()!=null) {
			holder.listenTimesId.setText("播放："+item.getListenNumber());
			holder.downloadTimesId.setText("下载："+item.getDownloadNumber());
			// 隐藏帮助图片
			holder.priceImageId.setVisibility(View.GONE);
		} else {
			holder.listenTimesId.setText("播放：0");
			holder.downloadTimesId.setText("下载：0");
			// 隐藏帮助图片
			holder.priceImageId.setVisibility(View.GONE);
		}
		// 数据准备好的时候
		if(item.getPrice() != null && !"".equals(item.getPrice()) && item.getStopDate() != null && !"".equals(item.getStopDate())){
			// Only reached with a non-empty price and stop date; otherwise the row shows the
			// refreshing text.
			String result2 = null;
			// 得到资费价格
			String price = item.getPrice();
			if(price == null){
				result2 = "0.00";
			}else{
				// The last two digits become the decimal part: 5 gives 0.05, 50 gives 0.50 and
				// 1234 gives 12.34.
				price = price.trim();
				if(price.length() < 3){
					if(price.length() == 0){
						result2 = "0.00";
					}else if(price.length() == 1){
						result2 = "0.0"+price;
					}else if(price.length() == 2){
						result2 = "0."+price;
					}
				}else{
					result2 = price.substring(0,price.length()-2)+"."+price.substring(price.length()-2);
				}
			}
			// 得到资费时间
			String stopDate = item.getStopDate();
			String time1 = null;
			String time2 = null;
			String time3 = null;
			// The length check is on the trimmed string; fewer than 8 characters shows 0000-00-00.
			if(stopDate == null || stopDate.trim().length() < 8){
				time1 = "0000";
				time2 = "00";
				time3 = "00";
			}else{
				// Characters 0-3, 4-5 and 6 onward form the parts, so 12345678 shows 1234-56-78;
				// anything past eight characters stays in the last part.
				time1 = stopDate.substring(0,4);
				time2 = stopDate.substring(4,6);
				time3 = stopDate.substring(6);
			}
			holder.priceId.setText("有效时间至 "+time1+"-"+time2+"-"+time3+", 资费 "+result2+"元");
		}else{
			holder.priceId.setText("正在刷新……");
		}
		
		/**
		    recommendStates：
			Map（key，value）：
			key：歌曲的musicId
			value：Integer-->按钮当前状态值，1（触发事件）2（操作没有执行完毕）3（执行完毕）
		 */
		if(recommendStates == null){
			// States are keyed by musicId, not position, so they survive row re-inflation. A null
			// map is recreated here.
			recommendStates = new HashMap();
			recommendStates.put(item.getMusicId(), 1);
			holder.buttonId2.setBackgroundResource(R.drawable.friendstuijian_woxiangyong);
			holder.buttonId2.setEnabled(true);
		}else if(recommendStates.containsKey(item.getMusicId())){
			// A state other than 1, 2 or 3 leaves the button as inflated.
			int state = (Integer)recommendStates.get(item.getMusicId());
			if(state == 1){//如果标志位状态为1，触发事件
				holder.buttonId2.setBackgroundResource(R.drawable.friendstuijian_woxiangyong);
				holder.buttonId2.setEnabled(true);
			}else if(state == 2){//如果标志位状态为2，正在处理购买事件
				holder.buttonId2.setBackgroundResource(R.drawable.tuijianchulizhong);
				holder.buttonId2.setEnabled(false);
			}else if(state == 3){//如果标志位状态为3，购买事件完成
				holder.buttonId2.setBackgroundResource(R.drawable.woxiangyong3);
				holder.buttonId2.setEnabled(false);
			}
		}else{//首次出现的歌曲，初始化为可点击状态
			recommendStates.put(item.getMusicId(), 1);
			holder.buttonId2.setBackgroundResource(R.drawable.friendstuijian_woxiangyong);
			holder.buttonId2.setEnabled(true);
		}
		// “我想用”按钮点击事件
		holder.buttonId2.setOnClickListener(new BuyClickListener(this, context, item, holder.buttonId2));
		
		// giftStates follows the same 1/2/3 rule for the gift button.
		if(giftStates == null){
			giftStates = new HashMap();
			giftStates.put(item.getMusicId(), 1);
			holder.buttonId1.setBackgroundResource(R.drawable.friendstuijian_zengsongta);
			holder.buttonId1.setEnabled(true);
		}else if(giftStates.containsKey(item.getMusicId())){
			int state = (Integer)giftStates.get(item.getMusicId());
			if(state == 1){//如果标志位状态为1，触发事件
				holder.buttonId1.setBackgroundResource(R.drawable.friendstuijian_zengsongta);
				holder.buttonId1.setEnabled(true);
			}else if(state == 2){//如果标志位状态为2，正在处理购买事件
				holder.buttonId1.setBackgroundResource(R.drawable.tuijianchulizhong);
				holder.buttonId1.setEnabled(false);
			}else if(state == 3){//如果标志位状态为3，购买事件完成
				holder.buttonId1.setBackgroundResource(R.drawable.zengsong3);
				holder.buttonId1.setEnabled(false);
			}
		}else{//首次出现的歌曲，初始化为可点击状态
			giftStates.put(item.getMusicId(), 1);
			holder.buttonId1.setBackgroundResource(R.drawable.friendstuijian_zengsongta);
			holder.buttonId1.setEnabled(true);
		}
		
		holder.buttonId1.setOnClickListener(new GiftClickListener(this, context, item, holder.buttonId1));
		
		final Context context1 = context;
		// The listener holds this call's row views, which the next getView for this position
		// replaces.
		paramView.setOnClickListener(new PlayClickListener(this, context1, item, paramInt, holder.indexId, holder.imageId, holder.progressBar, holder.layout2, holder.priceId, holder.buttonId1, holder.buttonId2));
		// Only the latest view per position is kept; earlier ones are overwritten.
		viewMap.put(paramInt, paramView);
		return paramView;
    }
	
	/**
	 * Created at class initialization, so it binds to the Looper of the thread that first loads
	 * this class; without a Looper the Handler constructor throws.
	 */
	static Handler handler = new ServerInitHandler();
}
