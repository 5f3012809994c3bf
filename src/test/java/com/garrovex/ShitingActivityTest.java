/*
 * Walks the preview page opened from the category list. The page shows the ring's details, counts
 * a listen, plays at once, and on confirm queries the user's level before choosing how to buy.
 * Level 1 goes straight to openAndBuy, level 2 first shows a TeHuiDialog, and level 3 uses plain
 * buy. The fake server records every call, and the counts build up across a single test.
 */
package com.garrovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.woweigekuang.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 试听页从分类列表打开，播放/暂停，确认 -> 特惠会员查询 -> 订购 */
@RunWith(RobolectricTestRunner.class)
public class ShitingActivityTest {

	@Before
	public void setUp() {
		TestEnv.setUp();
	}

	// 分类页第一行（1001 我爱人民币）点开后，分类列表交给试听页的 Intent
	private static Intent previewFromList() {
		// getView is called with a null parent and its row is clicked directly. The intent the
		// category screen then starts is the one the preview page receives.
		FenleiActivity fenlei = Robolectric.buildActivity(FenleiActivity.class).setup().get();
		TestEnv.settle();
		fenlei.adapter.getView(0, null, null).performClick();
		TestEnv.settle();
		return shadowOf(fenlei).getNextStartedActivity();
	}

	private static ShitingActivity open(Intent preview) {
		ShitingActivity shiting = Robolectric.buildActivity(ShitingActivity.class, preview).setup().get();
		TestEnv.settle();
		return shiting;
	}

	private static String text(ShitingActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void previewFromListPlaysAndOrders() {
		ShitingActivity shiting = open(previewFromList());
		// 渠道没有说明（channel_piliang2），所以是购买模式：显示资费和有效期
		assertEquals("我爱人民币", text(shiting, R.id.shiting_musicname));
		assertEquals("木偶人", text(shiting, R.id.shiting_musicowner));
		assertEquals("播放：1520", text(shiting, R.id.shiting_listennumber));
		assertEquals("下载：320", text(shiting, R.id.shiting_downloadnumber));
		assertEquals("资费：2.00元/首", text(shiting, R.id.shiting_zifeititle));
		assertTrue(text(shiting, R.id.shiting_description).endsWith("有效期至2026-12-31"));
		assertTrue(text(shiting, R.id.shiting_time).endsWith(" | 0:30"));
		// Opening the page reports one listen, keyed "music_id" here and not "musicid".
		assertEquals("1001", TestEnv.server.calls("setListenCount").get(0).get("music_id"));

		// Playback starts on its own when the page opens.
		assertTrue(shiting.player.isPlaying());
		shiting.pauseButton.performClick();
		assertFalse(shiting.player.isPlaying());
		shiting.playButton.performClick();
		assertTrue(shiting.player.isPlaying());

		// 未付费：会员查询 -> 开通特惠并购买（level 1）失败，按钮恢复，提示原因
		shiting.confirmButton.performClick();
		TestEnv.settle();
		assertEquals(1, TestEnv.server.calls("getUserLevel").size());
		assertEquals("1001", TestEnv.server.calls("openAndBuy").get(0).get("musicid"));
		assertEquals("话费支付未完成，订购失败", ShadowToast.getTextOfLatestToast());
		// A failed order restores the button and leaves the page open.
		assertTrue(shiting.confirmButton.isEnabled());
		assertFalse(shiting.isFinishing());

		TestEnv.server.setPaid(TestEnv.IMSI, true);
		shiting.confirmButton.performClick();
		TestEnv.settle();
		// The counter includes the failed attempt, so 2 means a single new openAndBuy, which now
		// succeeds and closes the page.
		assertEquals(2, TestEnv.server.calls("openAndBuy").size());
		assertTrue(shiting.isFinishing());
	}

	@Test
	public void memberBuysPlainly() {
		TestEnv.server.setLevel(TestEnv.IMSI, 3);
		ShitingActivity shiting = open(previewFromList());
		shiting.confirmButton.performClick();
		TestEnv.settle();
		// Level 3 never touches openAndBuy, and the button is usable again afterwards.
		assertEquals(1, TestEnv.server.calls("buy").size());
		assertEquals(0, TestEnv.server.calls("openAndBuy").size());
		assertTrue(shiting.confirmButton.isEnabled());
	}

	@Test
	public void levelTwoOffersTheTehuiDialog() {
		TestEnv.server.setLevel(TestEnv.IMSI, 2);
		ShitingActivity shiting = open(previewFromList());
		shiting.confirmButton.performClick();
		TestEnv.settle();
		assertTrue(ShadowDialog.getLatestDialog() instanceof TeHuiDialog);
		// The dialog only offers the choice; nothing is bought until a button in it is pressed.
		assertEquals(0, TestEnv.server.calls("buy").size() + TestEnv.server.calls("openAndBuy").size());

		// 开通特惠并订购：未付费时按钮恢复；付费后订购成功，试听页停止播放并关闭
		ShadowDialog.getLatestDialog().findViewById(R.id.tehui_buy).performClick();
		TestEnv.settle();
		assertTrue(shiting.confirmButton.isEnabled());
		assertFalse(shiting.isFinishing());
		TestEnv.server.setPaid(TestEnv.IMSI, true);
		// Each confirm opens a new dialog, so the latest one is looked up again before its buy
		// button is clicked.
		shiting.confirmButton.performClick();
		TestEnv.settle();
		ShadowDialog.getLatestDialog().findViewById(R.id.tehui_buy).performClick();
		TestEnv.settle();
		assertEquals(2, TestEnv.server.calls("openAndBuy").size());
		assertEquals("订购成功！", ShadowToast.getTextOfLatestToast());
		// A successful order stops the preview player before the page finishes.
		assertFalse(shiting.player.isPlaying());
		assertTrue(shiting.isFinishing());
	}
}
