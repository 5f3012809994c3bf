/*
 * Shows the ringtone list of one friend, given by the name and phoneNumber intent extras, with a
 * recommendation list below it. onCreate opens the shared loading dialog, starts loading page 0
 * through a LoadMoreTask and runs a MobileInitRetryTask. phoneNumber, the data services and the
 * recommendation adapter sit in static fields that other classes can reach. The back key stops
 * shared playback before finishing.
 */
package com.garrovex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garrovex.api.DataService;
import com.garrovex.api.DataServiceCmomp;
import com.woweigekuang.R;

import java.util.ArrayList;

public class FriendsLingshengActivity extends Activity
{

	static Handler localServerHandler = new LingshengServerHandler();
	private TextView friendNameView;
	private String friendName;
	static DataService dataHelper;
	/**
	 * Static and public, so it holds the number given to the most recent onCreate.
	 */
	public static String phoneNumber;
	private TextView lingshengNameView;
	ListView lingshengList;
	public static RecommendAdapter recommendAdapter;
	static DataServiceCmomp mobileService;
	int pageIndex;
	FriendsAdapter lingshengAdapter;
	boolean allLoaded;
	
	ListView recommendList;
    TextView noCailingText;
    private LinearLayout recommendLayout;
    ImageView recommendImage;
    TextView recommendText;
    ArrayList recommendItems;
    
    public final void loadLingsheng(Context context)
    {
		// Starts a MobileInitTask2 built with this activity and the given context.
		new MobileInitTask2(this, context).execute("");
    }
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.haoyoumain);
		friendName = getIntent().getStringExtra("name");
		phoneNumber = getIntent().getStringExtra("phoneNumber");
		friendNameView = (TextView) this.findViewById(R.id.haoyouName);
		lingshengNameView = (TextView) this.findViewById(R.id.namedelingsheng);
		lingshengList = (ListView) this.findViewById(R.id.haoyoulingsheng);
		recommendList = (ListView) this.findViewById(R.id.tuijianlingsheng);
        noCailingText = (TextView) this.findViewById(R.id.haoyouwumorencailing);
        recommendLayout = (LinearLayout) findViewById(R.id.friendstuijian_huan);
        recommendImage = (ImageView) findViewById(R.id.friendstuijian_huan_image);
        recommendText = (TextView) findViewById(R.id.friendstuijian_huan_text);
		// New services replace the static ones on each onCreate.
		dataHelper = new DataService();
		mobileService = new DataServiceCmomp();
		pageIndex = 0;
        recommendItems = new ArrayList();
		lingshengAdapter = new FriendsAdapter(this);
		recommendAdapter = new RecommendAdapter(this);

		friendNameView.setText(friendName);
		lingshengNameView.setText(friendName + "的彩铃");
		allLoaded = false;
		DaogouActivity.showLoading(this);
		new LoadMoreTask(this, this, 0).execute("");
		recommendLayout.setOnTouchListener(new LingshengTouchListener(this));
		
		DaogouActivity.isSupported();
		
		new MobileInitRetryTask(this,
				this).execute("");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean result;

		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0)
		{
			// Only a player that is currently playing is stopped and released, and the static
			// reference is then cleared. currentPosition goes back to -1 either way.
			if (RecommendAdapter.player != null
					&& RecommendAdapter.player.isPlaying())
			{
				RecommendAdapter.player.stop();
				RecommendAdapter.player.release();
				RecommendAdapter.player = null;
			}
			RecommendAdapter.currentPosition = -1;
			finish();
			// The event is not passed to super, and finish alone closes the screen.
			result = false;
		} else
		{
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

}
