/*
 * Home screen whose static fields are shared with its tasks and handlers. coverCache and
 * focusImages are filled on background threads and read on the main thread, while player and the
 * contact maps outlive any one activity instance. onCreate reads the contacts synchronously,
 * clears focusImages, starts one PlayPictureTask and four RecommendListTasks that each build their
 * part of the screen when they finish, and restarts the friends timer. initGallery runs only after
 * the focus data arrives and connects the adapter, dots, listeners and auto-scroll timer to one
 * page handler.
 */
package com.garrovex;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.LinearLayout;

import com.garrovex.api.ListingState;
import com.woweigekuang.R;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

/**
 * 首页：焦点图轮播（getPlayPicture）和四行横向推荐铃音（getRecommendMusicList，typeid 1 到 4）。
 * 启动时读取手机联系人，供赠送、好友铃音等页面使用。
 */
public class ShouyeActivity extends Activity {

	// 焦点图自动轮播的定时器（每 5 秒一次）
	public static Timer galleryTimer;
	// 好友更新的定时器：打开后 2 秒查一次，之后每 30 分钟一次，有好友更改了默认铃音就发通知
	public static Timer refreshTimer;
	// 推荐铃音封面：musicId -> Bitmap
	public static HashMap coverCache = new HashMap();
	// 焦点图图片：位置 -> Bitmap
	public static HashMap focusImages = new HashMap();
	// 焦点图试听用的播放器，ShitingActivity 接过去播放
	public static MediaPlayer player;
	// 手机联系人：号码 -> ListingState（name 为号码，items 为该号码的联系人姓名）
	public static HashMap phoneContacts = new HashMap();
	/**
	 * Holds the same ListingState objects as phoneContacts, one per normalised number, in the
	 * order first seen.
	 */
	public static ArrayList mobileList = new ArrayList();

	// 焦点图铃音列表、指示点（位置 -> ImageView）、当前位置
	ArrayList focusSongs = new ArrayList();
	HashMap dotViews = new HashMap();
	int galleryPosition;
	int selectedPosition;
	MyGallery gallery;
	LinearLayout dotLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The feature must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shouyemain);
		gallery = (MyGallery) findViewById(R.id.shouye_gallery);
		dotLayout = (LinearLayout) findViewById(R.id.shouye_dots);
		loadContacts();
		// Only focusImages is cleared; coverCache keeps its covers across visits so the rows can
		// reuse them.
		focusImages.clear();
		new PlayPictureTask(this).execute("");
		// rows[typeId - 1] pairs typeId 1 with row1 and so on up to 4 with row4.
		int[] rows = { R.id.shouye_row1, R.id.shouye_row2, R.id.shouye_row3, R.id.shouye_row4 };
		for (int typeId = 1; typeId <= 4; typeId++) {
			new RecommendListTask(this, typeId, (LinearLayout) findViewById(rows[typeId - 1])).execute("");
		}
		// Cancelling the previous timer keeps a recreated activity from running two refresh
		// schedules.
		if (refreshTimer != null) {
			refreshTimer.cancel();
		}
		refreshTimer = new Timer();
		// The application context is passed so the long-lived timer task holds no reference to
		// this activity.
		refreshTimer.schedule(new FriendsRefreshTask(getApplicationContext()), 2000, 30 * 60 * 1000);
	}

	// 读取手机联系人，同一号码的多个姓名放在一个 ListingState 的 items 中
	private void loadContacts() {
		// New collections are assigned rather than cleared, so code still holding the old ones
		// keeps what it had.
		phoneContacts = new HashMap();
		mobileList = new ArrayList();
		Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				new String[] { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER },
				null, null, null);
		// The query can return null, for example when there is no provider; the contact
		// collections then stay empty.
		if (cursor == null) {
			return;
		}
		while (cursor.moveToNext()) {
			String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
			String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
			if (number == null) {
				continue;
			}
			// Spaces and hyphens are removed, then a leading +86; for example +86 138-1234-5678
			// becomes 13812345678, so formatting variants of one number share an entry.
			number = number.replaceAll("[ -]", "").replaceFirst("^\\+86", "");
			ListingState contact = (ListingState) phoneContacts.get(number);
			// The first time a number is seen it gets a new entry with its carrier; later contacts
			// with that number only add their name.
			if (contact == null) {
				contact = new ListingState();
				contact.setName(number);
				contact.setItems(new ArrayList());
				contact.setCarrier(carrierOf(number));
				phoneContacts.put(number, contact);
				mobileList.add(contact);
			}
			contact.getItems().add(name);
		}
		cursor.close();
	}

	// 号段判断运营商：1 中国移动，2 中国电信，3 中国联通，其他 0
	static int carrierOf(String number) {
		// Anything shorter than 11 characters returns 0; for example 10086 gives 0.
		if (number.length() < 11) {
			return 0;
		}
		String prefix = number.substring(0, 3);
		// The three-character prefix is looked up as a substring of a comma-separated list; for
		// example 13812345678 gives 138, which the first list contains, so the result is 1.
		if ("134,135,136,137,138,139,147,150,151,152,157,158,159,178,182,183,184,187,188,198".contains(prefix)) {
			return 1;
		} else if ("133,149,153,173,177,180,181,189,199".contains(prefix)) {
			return 2;
		} else if ("130,131,132,145,155,156,166,175,176,185,186".contains(prefix)) {
			return 3;
		}
		return 0;
	}

	// 下载图片，失败返回 null（在后台线程调用）
	static Bitmap loadImage(String url) {
		// Blocking network I/O, so it must stay off the main thread; any exception, including a
		// malformed URL, returns null, and decodeStream itself returns null for data it cannot
		// decode.
		try {
			InputStream in = new URL(url).openStream();
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			return bitmap;
		} catch (Exception e) {
			System.out.println("(ShouyeActivity)图片下载失败：" + url);
			return null;
		}
	}

	// 焦点图：focusSongs 和 focusImages 已填好
	public final void initGallery() {
		int count = focusSongs.size();
		// The adapter gets the live focusSongs list, so later changes to that list affect what it
		// shows.
		gallery.setAdapter(new GalleryImageAdapter(this, focusSongs));
		PageIndicator.addDots(this, count, dotViews, dotLayout);
		// The touch listener and the auto-scroll task share one page handler, so both move the
		// gallery the same way.
		Handler pageHandler = new GalleryPageHandler(this, gallery);
		gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(this));
		gallery.setOnItemClickListener(new GalleryItemClickListener(this));
		gallery.setOnTouchListener(new GalleryTouchListener(this, gallery, count, pageHandler));
		// Cancelling first keeps repeated calls from running two auto-scroll schedules at once.
		if (galleryTimer != null) {
			galleryTimer.cancel();
			galleryTimer = null;
		}
		// With no focus songs there is nothing to scroll, so no timer is started.
		if (count > 0) {
			galleryTimer = new Timer();
			galleryTimer.schedule(new GalleryAutoScrollTask(this, count, pageHandler), 5000, 5000);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back asks before quitting.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("\u9000\u51FA\u7A0B\u5E8F");
			builder.setMessage("\u786E\u5B9A\u8981\u9000\u51FA\u7A0B\u5E8F\u5417\uFF1F");
			builder.setPositiveButton("\u786E\u5B9A", new ExitConfirmListener(this));
			builder.setNegativeButton("\u53D6\u6D88", new ExitCancelListener(this));
			builder.show();
			// super.onKeyDown is skipped, so the default back handling does not start from this
			// press and the dialog's buttons decide what happens next.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
