/*
 * Hosts the five bottom tabs of the main screen, each backed by its own activity, and keeps the
 * button highlights in step with the selected tab. onCreate reads the installed version name and
 * asks an UpdateChecker for the latest one; when isNewerVersion reports it as newer, it schedules
 * a one-shot timer task. It then writes device details into static fields and builds the tabs.
 * Static fields hold the last created instance, the data services and one loading dialog that
 * other screens open and close through showLoading and dismissLoading. The options menu opens the
 * about screen, the update popup or a sharing-setting dialog backed by default shared preferences.
 */
package com.garrovex;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TextView;

import com.garrovex.api.DataService;
import com.garrovex.api.DataServiceCmomp;
import com.garrovex.api.UpdateChecker;
import com.mobile.sdk.util.NetworkUtil;
import com.mobile.sdk.util.PhoneInfoUtil;
import com.woweigekuang.ADActivity;
import com.woweigekuang.R;

import java.util.Timer;

public class DaogouActivity extends TabActivity implements View.OnClickListener {

	// --------------------------Fields for Default tab layout
	// ----------------------//
	private Button shouyeButton, fenleiButton, sousuoButton, haoyouButton,
			wodeButton;// 底部button栏
	/**
	 * onCreate points mainTabHost and tabHost at the same TabHost, the one returned by
	 * getTabHost().
	 */
	private TabHost mainTabHost;// tabHost
	private TabHost tabHost;

	/**
	 * Assigned in each onCreate, so it refers to the most recently created instance.
	 */
	public static DaogouActivity instance;

	static DataService dataHelper;

	// 手机相关信息变量
	public static String appId;
	public static String signature;
	public static String imsi;
	public static String packageName;
	public static String sdkVersion;
	public static String networkType;
	
	/**
	 * Replaced by a new object in every onCreate, like dataHelper.
	 */
	public static DataServiceCmomp mobileService;
    
	/**
	 * Returns true with no checks, so every caller gets the same answer.
	 */
	public static boolean isSupported()
	{
	    return true;
	}

	/**
	 * Shared through this static field by every screen that calls showLoading. Null means no
	 * dialog is open.
	 */
	private static Dialog loadingDialog;
	
    static Handler localServerHandler = new LocalServerHandler5();
    /**
     * Equals currentVersion when no update info is available, so the version check in onCreate
     * then finds nothing newer.
     */
    private String latestVersion;
    PopupWindow updatePopup;
    PopupWindow downloadPopup;
    ProgressBar progressBar;
    
    Button cancelButton;
    TextView messageView;
    TextView titleView;
    TextView detailView;
    private Button updateButton;
    ChannelSaveTask downloader;
    TextView versionText;
    TextView newVersionText;
    private TextView updateContentText;
    private String currentVersion;
    private UpdateChecker updateChecker;
    long startTime = 0;
    long endTime = 0;
    /**
     * Stays null unless the update checker returns update info.
     */
    String downloadUrl = null;
    SharedPreferences prefs;

	/**
	 * Fills the static device fields from PhoneInfoUtil and NetworkUtil, stores the installed
	 * version name in ADActivity.versionName and prints every value to standard output. sdkVersion
	 * is the fixed string S1.0, and each call overwrites the values left by an earlier one.
	 */
	public static void logDeviceInfo(Context context) {

		// 获得手机信息
		appId = PhoneInfoUtil.getAppId(context);
		signature = PhoneInfoUtil.getSign(context);
		imsi = PhoneInfoUtil.getImsi(context);
		packageName = PhoneInfoUtil.getPackageName(context);
		sdkVersion = "S1.0";
		networkType = NetworkUtil.getNetworkType(context);
		// If the package lookup fails, the trace is printed and ADActivity.versionName keeps
		// whatever it held before.
		try {
			ADActivity.versionName = context.getPackageManager()
			.getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		System.out.println("手机信息：");
		System.out.println("appid : " + appId);
		System.out.println("sign : " + signature);
		System.out.println("IMSI : " + imsi);
		System.out.println("packageName : " + packageName);
		System.out.println("SDKVersion : " + sdkVersion);
		System.out.println("net : " + networkType);
		System.out.println("Channel : channel_piliang2");
		System.out.println("version : " + ADActivity.versionName);

	}

	public static void startMobileInit(Context context) {

		// Hands the context to a new InitTask and calls execute with a single empty string
		// argument.
		new InitTask(context).execute("");
	}

	/**
	 * Does nothing when no dialog is open. Clearing the field lets the next showLoading create a
	 * new dialog, possibly for a different context.
	 */
	public static void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	/**
	 * Creates and shows a dialog only if none is open. A second call before dismissLoading leaves
	 * the first dialog, and the context it was built with, in place.
	 */
	public static void showLoading(Context context) {
		if (loadingDialog == null) {
			loadingDialog = new Dialog(context, R.style.MyDialog);
			loadingDialog.setContentView(R.layout.view_dialog_progressbar);

			loadingDialog.show();

		}
	}

	/** 初始化下载进度窗口 */
	static void setupDownloadPopup(DaogouActivity activity)
	{
	    // Fills the given activity's popup, text, progress and cancel fields, so those fields stay
	    // null until this method has run.
	    View contentView = LayoutInflater.from(activity.getApplicationContext())
		    .inflate(R.layout.view_download, null);
	    // Fixed size of 349 by 247 pixels.
	    activity.downloadPopup = new PopupWindow(
		    activity.findViewById(R.id.homepage), 349, 247);
	    // The homepage view passed to the constructor is only the popup's initial content. This
	    // call replaces it with the inflated view_download layout.
	    activity.downloadPopup.setContentView(contentView);
	    activity.titleView = (TextView) contentView.findViewById(R.id.title);
	    activity.messageView = (TextView) contentView.findViewById(R.id.text01);
	    activity.detailView = (TextView) contentView.findViewById(R.id.text02);
	    activity.progressBar = (ProgressBar) contentView
		    .findViewById(R.id.progress);
	    activity.cancelButton = (Button) contentView.findViewById(R.id.cancel);
	    activity.cancelButton
		    .setOnClickListener(new DownloadCancelListener(activity));
	    activity.downloadPopup.setFocusable(true);
	}
	
	/** 初始化升级提示窗口，正在显示时关闭 */
	public final void showUpdatePopup()
	{
	    // The popup and its texts are built only on the first call, so the versions and update
	    // content it shows are the ones known at that moment.
	    if (updatePopup == null)
	    {

		LayoutInflater inflater = LayoutInflater
			.from(getApplicationContext());
		View contentView = inflater
			.inflate(R.layout.view_update, null);

		// As with the download popup, setContentView replaces the homepage view given here. The
		// width is 349 pixels and the height wraps the content.
		updatePopup = new PopupWindow(
			findViewById(R.id.homepage),
			349,
			LayoutParams.WRAP_CONTENT);
		updatePopup.setContentView(contentView);
		
		versionText = (TextView) contentView
			.findViewById(R.id.num);
		versionText.setText("" + currentVersion);

		newVersionText = (TextView) contentView
			.findViewById(R.id.newnum);
		newVersionText.setText(latestVersion);

		updateContentText = (TextView) contentView
			.findViewById(R.id.updatecon);
		// Without update info, the content text is set to empty rather than read from a null
		// object.
		if (updateChecker.getUpdateInfo() == null)
		{
		    updateContentText.setText("");
		} else
		{
		    updateContentText.setText(updateChecker.getUpdateInfo()
			    .getUpdateContent());
		}

		updateButton = (Button) contentView
			.findViewById(R.id.update_Btn);
		updateButton.setOnClickListener(new UpgradeClickListener(this));

		updatePopup.setFocusable(true);
		updatePopup.setBackgroundDrawable(new BitmapDrawable());
	    }

	    // A popup that is already showing is closed here. The update menu path shows it again
	    // right after.
	    if (updatePopup.isShowing())
	    {
		{
		    updatePopup.dismiss();
		}
	    }
	}

	/** 判断是不是新版本 */
	static boolean isNewerVersion(String newVersionString, String versionString)
	{
	    // The versions are compared part by part as numbers, and a missing part counts as 0. For
	    // example, "2.0" against "1.10" compares 2 with 1, so the result is true, and "2.1.3"
	    // against "2.1" compares 3 with 0. A null argument throws at split and is not caught.
	    String[] newParts = newVersionString.split("\\.");
	    Logger.log("DaogouActivity", "compareversoin:newversion:"
		    + newVersionString);

	    String[] currentParts = versionString.split("\\.");
	    Logger.log("DaogouActivity", "compareversoin:newappversion:"
		    + versionString);

	    // isNew stays false when every part matches. For example, "1.0" against "1.0.0" compares 1
	    // with 1, 0 with 0, then 0 with 0, and returns false.
	    boolean isNew = false;
	    int newInt = 0;
	    int currentInt = 0;
	    try
	    {
		// A non-numeric part, or a value above Integer.MAX_VALUE, throws here and leaves the
		// result false, unless an earlier part has already decided it.
		for (int i = 0; i < newParts.length || i < currentParts.length; i++)
		{
		    newInt = i < newParts.length ? Integer.parseInt(newParts[i]) : 0;
		    currentInt = i < currentParts.length ? Integer.parseInt(currentParts[i]) : 0;
		    if (newInt != currentInt)
		    {
			isNew = newInt > currentInt;
			break;
		    }
		}
	    } catch (NumberFormatException e)
	    {
		e.printStackTrace();
	    }
	    return isNew;
	}

	/**
	 * Each case gives the clicked button its focus drawable, resets the other four to plain and
	 * selects the tab whose tag createTab used in onCreate. Ids not listed change nothing, and any
	 * exception is logged and swallowed instead of ending the activity.
	 */
	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			case R.id.shouyebtn:
				shouyeButton.setBackgroundResource(R.drawable.bottom1_focus);
				fenleiButton.setBackgroundResource(R.drawable.bottom2);
				sousuoButton.setBackgroundResource(R.drawable.bottom3);
				haoyouButton.setBackgroundResource(R.drawable.bottom4);
				wodeButton.setBackgroundResource(R.drawable.bottom5);
				tabHost.setCurrentTabByTag("tab_shouye");

				break;
			case R.id.fenleibtn:
				shouyeButton.setBackgroundResource(R.drawable.bottom1);
				fenleiButton.setBackgroundResource(R.drawable.bottom2_focus);
				sousuoButton.setBackgroundResource(R.drawable.bottom3);
				haoyouButton.setBackgroundResource(R.drawable.bottom4);
				wodeButton.setBackgroundResource(R.drawable.bottom5);
				tabHost.setCurrentTabByTag("tab_fenlei");

				break;
			case R.id.sousuobtn:
				shouyeButton.setBackgroundResource(R.drawable.bottom1);
				fenleiButton.setBackgroundResource(R.drawable.bottom2);
				sousuoButton.setBackgroundResource(R.drawable.bottom3_focus);
				haoyouButton.setBackgroundResource(R.drawable.bottom4);
				wodeButton.setBackgroundResource(R.drawable.bottom5);
				tabHost.setCurrentTabByTag("tab_sousuo");

				break;
			case R.id.haoyoulingyinbtn:
				shouyeButton.setBackgroundResource(R.drawable.bottom1);
				fenleiButton.setBackgroundResource(R.drawable.bottom2);
				sousuoButton.setBackgroundResource(R.drawable.bottom3);
				haoyouButton.setBackgroundResource(R.drawable.bottom4_focus);
				wodeButton.setBackgroundResource(R.drawable.bottom5);
				tabHost.setCurrentTabByTag("tab_haoyoulingyin");

				break;
			case R.id.wodelingyinbtn:
				shouyeButton.setBackgroundResource(R.drawable.bottom1);
				fenleiButton.setBackgroundResource(R.drawable.bottom2);
				sousuoButton.setBackgroundResource(R.drawable.bottom3);
				haoyouButton.setBackgroundResource(R.drawable.bottom4);
				wodeButton.setBackgroundResource(R.drawable.bottom5_focus);
				tabHost.setCurrentTabByTag("tab_wodelingyin");
				break;
			}
		} catch (Exception e) {
			Logger.log("DaogouActivity", "点击分类时出错");
			e.printStackTrace();
		}

	}

	// 分类位置
	private int tabPosition = -1;

	/**
	 * Scheduled only in onCreate, and only when a newer version is reported.
	 */
	Timer updateTimer = null;
	/**
	 * Both handlers are built with this activity when the object is constructed, before onCreate
	 * runs.
	 */
	Handler updatePopupHandler = new PopupHandler(this);
	Handler errorHandler = new DownloadHandler2(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The title feature is requested before setContentView, which is the last point at which
		// it can still take effect.
		this
				.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		setContentView(R.layout.daogoumain);

		instance = this;
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// --------------------Init tabhost bottom button
		// ----------------------//
		tabPosition = getIntent().getIntExtra("TypePosition", -1);
		// A missing TypePosition extra yields -1, which later leaves the first button highlighted.
		Logger.log("sk", "(DaogouActivity)接收的分类位置是" + tabPosition);
		shouyeButton = (Button) findViewById(R.id.shouyebtn);
		shouyeButton.setOnClickListener(this);// 为按钮创建点击事件
		fenleiButton = (Button) findViewById(R.id.fenleibtn);
		fenleiButton.setOnClickListener(this);// 为按钮创建点击事件
		sousuoButton = (Button) findViewById(R.id.sousuobtn);
		sousuoButton.setOnClickListener(this);// 为按钮创建点击事件
		haoyouButton = (Button) findViewById(R.id.haoyoulingyinbtn);
		haoyouButton.setOnClickListener(this);// 为按钮创建点击事件
		wodeButton = (Button) findViewById(R.id.wodelingyinbtn);
		wodeButton.setOnClickListener(this);// 为按钮创建点击事件
		// ----------------------------------------------------------------------//

		// --------------------------Init data helper
		// ----------------------------------------//
		dataHelper = new DataService();
		// Both services are stored in static fields, replacing any held by an earlier instance.
		mobileService = new DataServiceCmomp();
		PackageManager pm = getPackageManager();
		try
		{
			// The installed versionName is the baseline for the update check and for the update
			// popup.
			currentVersion = pm.getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		updateChecker = new UpdateChecker(this);
        // Without update info, the latest version is taken to be the current one. For example,
        // current 1.2 gives latest 1.2, isNewerVersion returns false and no timer is set.
        if (updateChecker.getUpdateInfo() == null)
        {
            latestVersion = currentVersion;
        }else
        {
            latestVersion = updateChecker.getUpdateInfo().getLatestVersion();
            downloadUrl = updateChecker.getUpdateInfo().getDownloadUrl();
        }
		// Example: latest 1.3 against current 1.2.9 compares 1 with 1, then 3 with 2, so the else
		// branch schedules the timer.
		if (!isNewerVersion(latestVersion, currentVersion))
		{
		    Logger.log("DaogouActivity", "比较版本号当前版本号:"+currentVersion+"等于最新版本号"+latestVersion);
		}
		else
		{
			if (updateTimer!=null)
			{
				updateTimer.cancel();
			}
			updateTimer = new Timer();
			// The task gets this activity and a byte 0 and runs once, 5000 milliseconds later, on
			// the Timer's own background thread.
			updateTimer.schedule(new ScheduledSendTask(this, (byte) 0), 5000);
		}
		// Device fields are refreshed on every onCreate, after the update check.
		logDeviceInfo(this);

		// -----------------------------------------------------------------------//

		// ----------------------------Init tabhost
		// ----------------------------------//
		this.tabHost = getTabHost();
		// Each tab hosts a whole activity. The order of addTab below fixes the indexes 0 to 4 that
		// tabPosition selects.
		Intent shouyeIntent = new Intent(this, ShouyeActivity.class);
		Intent fenleiIntent = new Intent(this, FenleiActivity.class);
		Intent sousuoIntent = new Intent(this, UserSearchActivity.class);
		Intent haoyouIntent = new Intent(this, HaoyoulingyinActivity.class);
		Intent wodeIntent = new Intent(this, MyCailingActivity.class);

		mainTabHost = tabHost;
		// These tags must match the strings that onClick passes to setCurrentTabByTag.
		mainTabHost.addTab(createTab("tab_shouye", R.drawable.bottom1,
				shouyeIntent));// 作用就是获取一个TabHost.TabSpec,然后给他设定
		mainTabHost.addTab(createTab("tab_fenlei", R.drawable.bottom2,
				fenleiIntent));
		mainTabHost.addTab(createTab("tab_sousuo", R.drawable.bottom3,
				sousuoIntent));
		mainTabHost.addTab(createTab("tab_haoyoulingyin", R.drawable.bottom4,
				haoyouIntent));
		mainTabHost.addTab(createTab("tab_wodelingyin", R.drawable.bottom5,
				wodeIntent));

		// 判断分类位置，进行相应图标的显示
		if (tabPosition < 0) {
			// With no position given, only the highlights are set, and no setCurrentTab call is
			// made here.
			shouyeButton.setBackgroundResource(R.drawable.bottom1_focus);
			fenleiButton.setBackgroundResource(R.drawable.bottom2);
			sousuoButton.setBackgroundResource(R.drawable.bottom3);
			haoyouButton.setBackgroundResource(R.drawable.bottom4);
			wodeButton.setBackgroundResource(R.drawable.bottom5);
		} else {
			// Positions 0 to 4 highlight the matching button. A larger value highlights none but
			// is still passed to setCurrentTab.
			if (tabPosition == 0) {
				shouyeButton.setBackgroundResource(R.drawable.bottom1_focus);
				fenleiButton.setBackgroundResource(R.drawable.bottom2);
				sousuoButton.setBackgroundResource(R.drawable.bottom3);
				haoyouButton.setBackgroundResource(R.drawable.bottom4);
				wodeButton.setBackgroundResource(R.drawable.bottom5);
			} else if (tabPosition == 1) {
				shouyeButton.setBackgroundResource(R.drawable.bottom1);
				fenleiButton.setBackgroundResource(R.drawable.bottom2_focus);
				sousuoButton.setBackgroundResource(R.drawable.bottom3);
				haoyouButton.setBackgroundResource(R.drawable.bottom4);
				wodeButton.setBackgroundResource(R.drawable.bottom5);
			} else if (tabPosition == 2) {
				shouyeButton.setBackgroundResource(R.drawable.bottom1);
				fenleiButton.setBackgroundResource(R.drawable.bottom2);
				sousuoButton.setBackgroundResource(R.drawable.bottom3_focus);
				haoyouButton.setBackgroundResource(R.drawable.bottom4);
				wodeButton.setBackgroundResource(R.drawable.bottom5);
			} else if (tabPosition == 3) {
				shouyeButton.setBackgroundResource(R.drawable.bottom1);
				fenleiButton.setBackgroundResource(R.drawable.bottom2);
				sousuoButton.setBackgroundResource(R.drawable.bottom3);
				haoyouButton.setBackgroundResource(R.drawable.bottom4_focus);
				wodeButton.setBackgroundResource(R.drawable.bottom5);
			} else if (tabPosition == 4) {
				shouyeButton.setBackgroundResource(R.drawable.bottom1);
				fenleiButton.setBackgroundResource(R.drawable.bottom2);
				sousuoButton.setBackgroundResource(R.drawable.bottom3);
				haoyouButton.setBackgroundResource(R.drawable.bottom4);
				wodeButton.setBackgroundResource(R.drawable.bottom5_focus);
			}
			Logger.log("sk", "传递过来的TabHost的分类位置是==========>>"+tabPosition);
			mainTabHost.setCurrentTab(tabPosition);
		}

		// -----------------------------------------------------------------------//

	}

	/**
	 * 
	 * @功能:创建底部标签页
	 * @param:
	 *              tag 是标签页的标记， iconRes 是标签页的图片， content 是标签页对应的页面
	 * @返回:TabHost.TabSpec
	 */
	private TabHost.TabSpec createTab(final String tag, final int iconRes,
			final Intent content) {
		// Every tab gets the same label from R.string.hello and its own icon, and the intent sets
		// the activity shown as the tab's content. tabHost must already be assigned, which
		// onCreate does before any call.
		return tabHost
				.newTabSpec(tag)
				.setIndicator(getString(R.string.hello),
						getResources().getDrawable(iconRes)).setContent(content);
	}

	// 子菜单选项ID
	private static final int MENU_ABOUT = Menu.FIRST;// 关于
	/**
	 * With Menu.FIRST equal to 1, the three item ids are 1, 2 and 3.
	 */
	private static final int MENU_UPDATE = Menu.FIRST + 1;// 升级
	private static final int MENU_SETTING = Menu.FIRST + 2;// 设置

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// The fourth argument is the title, and the third is the order, which places the items as
		// about, update, setting.
		menu.add(0, MENU_ABOUT, 0, "关于");
		menu.add(0, MENU_UPDATE, 1, "升级");
		menu.add(0, MENU_SETTING, 2, "设置");

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		getLocalActivityManager().getCurrentActivity();
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case MENU_ABOUT:// 选择关于
			// 跳转到关于页面
			Intent about = new Intent();
			about.setClass(DaogouActivity.this, AboutActivity.class);
			startActivity(about);
			break;
		case MENU_UPDATE:// 选择升级
			// showUpdatePopup builds the popup on first use and closes it if it is open, so this
			// line then shows it centred on the homepage view.
			showUpdatePopup();
    		updatePopup.showAtLocation((View) findViewById(R.id.homepage),
    			    Gravity.CENTER, 0, 0);
			break;
		case MENU_SETTING:// 选择设置
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle("智能分享");
			// isTeleState defaults to true, so sharing reads as on until the preference is stored
			// as false. The message and the positive button follow the stored value.
			if (prefs.getBoolean("isTeleState", true)) {
				builder
						.setMessage("开启后，当你和别人的通话结束，系统会为你智能识别对方正在用的是什么彩铃;"
								+ "您当前智能分享状态：已开启");
				builder.setPositiveButton("关闭分享",
						new TeleStateOffListener(this));

			} else {
				builder
						.setMessage("开启后，当你和别人的通话结束，系统会为你智能识别对方正在用的是什么彩铃;"
								+ "您当前智能分享状态：已关闭");
				builder.setPositiveButton("开启分享",
						new TeleStateOnListener(this));

			}
			builder.setNegativeButton("取消", new DialogCancelListener(this));
			builder.create().show();
			break;

		case 4:
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			intent.setData(Uri
					.parse("http://sc.hiapk.com/Download.aspx?aid=209&sc=1"));
			startActivity(intent);

		default:
			break;
		}

		return super.onOptionsItemSelected(item);
	}

}
