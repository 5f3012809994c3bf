/*
 * Tests the home screen: the focus gallery with its dots, the four recommendation rows, the
 * gallery's automatic advance, taps that open the preview, the back-key quit dialog, and how
 * contacts are merged by number. The quit dialog ends the main looper, and NAME_ASCENDING runs
 * "contacts…" before "home…" ('c' < 'h'), so the quitting test is always last.
 */
package com.garrovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrovex.api.ListingState;
import com.garrovex.api.RingtoneItem;
import com.woweigekuang.R;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** 首页焦点图轮播和推荐铃音，点击焦点图或推荐铃音进入试听，返回键退出对话框 */
/** Its quit dialog quits the main looper, which no later test in this JVM survives: that test runs last. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class ShouyeActivityTest {

	@Before
	public void setUp() {
		TestEnv.setUp();
	}

	/**
	 * Both gallery and tile taps start the preview through the application, so its shadow holds
	 * the intent.
	 */
	private static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/**
	 * The home screen sends its bean under "bundleBean"/"musicBean", unlike the "bundle"/"bean"
	 * keys used by the other screens.
	 */
	private static RingtoneItem bean(Intent preview) {
		return (RingtoneItem) preview.getBundleExtra("bundleBean").get("musicBean");
	}

	@Test
	public void homeShowsPicturesAndRowsScrollsByItselfAndTapsOpenThePreview() throws Exception {
		ShouyeActivity home = Robolectric.buildActivity(ShouyeActivity.class).setup().get();
		TestEnv.settle();

		// 3 focus pictures (1001, 1009, 2004), all downloaded, one dot each; rows typeid 1..4 with 4, 3, 3, 4 tiles
		assertEquals(3, home.gallery.getCount());
		assertEquals(3, ShouyeActivity.focusImages.size());
		assertEquals(3, home.dotLayout.getChildCount());
		// The row ids and tile counts are paired by index, which matches typeid 1 to 4.
		int[] rows = { R.id.shouye_row1, R.id.shouye_row2, R.id.shouye_row3, R.id.shouye_row4 };
		int[] tiles = { 4, 3, 3, 4 };
		for (int i = 0; i < rows.length; i++) {
			assertEquals(tiles[i], ((LinearLayout) home.findViewById(rows[i])).getChildCount());
		}
		// The cover cache is keyed by music id as a string, so a tile's cover (1002) is cached
		// once it is shown.
		assertTrue(ShouyeActivity.coverCache.containsKey("1002"));

		// the gallery moves on by itself after 5 s
		assertEquals(0, home.gallery.getSelectedItemPosition());
		// The gallery advance runs on wall-clock time, so the test sleeps past the 5 s interval,
		// and settle() then delivers the step to the main thread.
		Thread.sleep(6000);
		TestEnv.settle();
		assertEquals(1, home.gallery.getSelectedItemPosition());

		// banner tap -> preview of 1009 那年夏天
		home.gallery.performItemClick(home.gallery.getSelectedView(), 1, 1);
		TestEnv.settle();
		Intent preview = nextStarted();
		assertEquals(ShitingActivity.class.getName(), preview.getComponent().getClassName());
		assertEquals("ShouyeActivity", preview.getStringExtra("whichActivity"));
		assertEquals("jiaodian", preview.getStringExtra("item"));
		assertEquals(1, preview.getFlags());
		assertEquals("那年夏天", bean(preview).getName());
		assertEquals("200", bean(preview).getPrice());
		assertEquals("20261231", bean(preview).getStopDate());
		// The intent built by the home screen is enough to open a working preview that plays at
		// once.
		ShitingActivity shiting = Robolectric.buildActivity(ShitingActivity.class, preview).setup().get();
		assertEquals("那年夏天", ((TextView) shiting.findViewById(R.id.shiting_musicname)).getText().toString());
		assertTrue(shiting.player.isPlaying());

		// tile tap (first of row 1: 1002 夏天的风) -> preview
		((LinearLayout) home.findViewById(R.id.shouye_row1)).getChildAt(0).performClick();
		TestEnv.settle();
		preview = nextStarted();
		// whichActivity tells the preview where it was opened from, and it differs between gallery
		// taps and row tiles.
		assertEquals("AddHorizontalScrollViewChild", preview.getStringExtra("whichActivity"));
		assertEquals("夏天的风", bean(preview).getName());
		assertEquals("200", bean(preview).getPrice());
		assertEquals("20261231", bean(preview).getStopDate());
		// Tapping a tile leaves a prepared player in SongListBuilder's static field.
		assertNotNull(SongListBuilder.player);

		// back -> quit dialog; confirm stops the gallery and quits
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestEnv.settle();
		// Confirming quit cancels the gallery timer and clears the static, so no advance fires
		// after the screen finishes.
		assertNull(ShouyeActivity.galleryTimer);
		assertTrue(home.isFinishing());
	}

	@Test
	public void contactsAreGroupedByNumberWithTheirCarrier() {
		// "138 0000 0001" loses its spaces and "+86" is dropped from the last number. The three
		// contacts therefore fold into two numbers, and both names stay in insertion order under
		// 13800000001.
		TestEnv.contacts("张三", "138 0000 0001", "老张", "13800000001", "李四", "+8618900000000");
		Robolectric.buildActivity(ShouyeActivity.class).setup();
		assertEquals(2, ShouyeActivity.mobileList.size());
		ListingState zhang = (ListingState) ShouyeActivity.phoneContacts.get("13800000001");
		assertEquals("张三", zhang.getItems().get(0));
		assertEquals("老张", zhang.getItems().get(1));
		// The 138 and 189 numbers get different carrier codes.
		assertEquals(1, zhang.getCarrier());
		assertEquals(2, ((ListingState) ShouyeActivity.phoneContacts.get("18900000000")).getCarrier());
	}
}
