/*
 * Builds a category browser: onCreate opens the shared loading dialog, prepares empty maps and
 * lists, and starts a CategoryLoadTask with this activity. Category ids, their buttons and their
 * list views live in categoryIds, buttonMap and listViews. initButtons gives each id a page index
 * of 0, a false loaded flag and a TabClickListener, setupViewPager wires up the pages, and
 * loadFirstCategory selects the first id and starts loading its page 0. scrollToButton brings a
 * tapped button into view within its horizontal strip.
 */
package com.garrovex;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.garrovex.api.DataService;
import com.woweigekuang.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class FenleiActivity extends Activity {

	DataService dataHelper;
	LinearLayout titleLayout;
	ViewPager viewPager;
	ArrayList listViews;
	Button selectedButton;
	int selectedIndex;
	MusicListAdapter adapter;
	/**
	 * Static, so a new list replaces it on each onCreate and other classes can read it.
	 */
	public static ArrayList categoryIds;
	HashMap buttonMap;

	Integer selectedId;
	/**
	 * Both maps are keyed by category id, and initButtons fills them for every id in buttonMap.
	 */
	HashMap pageIndexMap;
	HashMap loadedMap;

	/**
	 * Needs at least one entry in categoryIds and listViews, and the first id present in
	 * buttonMap. Otherwise get(0) or the button lookup fails. Entries of categoryIds are cast to
	 * Integer and used as buttonMap keys.
	 */
	public final void loadFirstCategory() {
		Integer key = (Integer) categoryIds.get(0);
		Button firstButton = (Button) buttonMap.get(key);
		selectedButton = firstButton;
		selectedId = key;
		selectedIndex = 0;
		firstButton.setBackgroundResource(R.drawable.fenyeanniu2);
		firstButton.setTextColor(Color.RED);
		adapter = (MusicListAdapter) ((ListView) listViews.get(0))
				.getAdapter();
		new MusicPageLoadTask(this, this, key,
				0).execute("");
	}

	/**
	 * Returns early when the button lies fully on screen. Otherwise it scrolls the strip toward
	 * the button by the screen width less 100 pixels; for example, a width of 480 and a button
	 * ending at 520 scroll right by 380 from the current scrollX.
	 */
	public final void scrollToButton(Button button) {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int width = metrics.widthPixels;
		int[] position = new int[2];
		button.getLocationOnScreen(position);
		if (position[0] + button.getWidth() <= width
				&& position[0] >= 0)
			return;
		// Assumes the button sits three levels inside a HorizontalScrollView; any other layout
		// makes this cast fail.
		HorizontalScrollView scrollView = (HorizontalScrollView) ((View) button
				.getParent().getParent()).getParent();
		if (position[0] + button.getWidth() > width) {
			scrollView.smoothScrollTo(scrollView.getScrollX() + (width - 100),
					position[1]);
		} else {
			scrollView.smoothScrollTo(scrollView.getScrollX() - (width - 100),
					position[1]);
		}
	}

	public final void setupViewPager(ArrayList views) {
		viewPager.setAdapter(new ViewPagerAdapter(this, views));
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new PageSelectListener(this));
	}

	public final void initButtons() {
		Integer categoryId;
		Button button;
		// The update part of the for statement attaches the listener after each body has run, so
		// each button gets the id it was paired with. An empty map attaches nothing.
		for (Iterator iterator = buttonMap.keySet().iterator(); iterator
				.hasNext(); button.setOnClickListener(new TabClickListener(
				this, this, categoryId, button))) {
			categoryId = (Integer) iterator.next();
			pageIndexMap.put(categoryId, Integer.valueOf(0));
			loadedMap.put(categoryId, Boolean.valueOf(false));
			button = (Button) buttonMap.get(categoryId);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The feature must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fenleimain);
		DaogouActivity.showLoading(this);
		pageIndexMap = new HashMap();
		loadedMap = new HashMap();
		buttonMap = new HashMap();
		categoryIds = new ArrayList();
		dataHelper = new DataService();
		// A placeholder button keeps selectedButton non-null until loadFirstCategory replaces it.
		selectedButton = new Button(this);
		titleLayout = (LinearLayout) findViewById(R.id.fenleititle);
		viewPager = (ViewPager) findViewById(R.id.vPager);
		listViews = new ArrayList();
		new CategoryLoadTask(this, this).execute("");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// A first press of back asks for confirmation instead of leaving, because super is not
		// called.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("\u9000\u51FA\u7A0B\u5E8F");
			builder.setMessage("\u786E\u5B9A\u8981\u9000\u51FA\u7A0B\u5E8F\u5417\uFF1F");
			builder.setPositiveButton("\u786E\u5B9A",
					new ExitClickListener(this));
			builder.setNegativeButton("\u53D6\u6D88",
					new CancelClickListener(this));
			AlertDialog mAlertDialog = builder.show();
			mAlertDialog.show();
			result = false;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

}
