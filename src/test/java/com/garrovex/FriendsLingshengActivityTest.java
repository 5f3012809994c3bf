/*
 * Robolectric tests of a friend's ringtone page against TestEnv's stub server with two contacts.
 * They cover the friend's own ringtones and paged recommendations, playback in RecommendAdapter's
 * static player, gifting, and ordering as an unpaid and a paid member. They also cover a friend
 * without ringtones, recovery when a track cannot be opened, and the no-SIM path. Each page is
 * built through open, which settles before returning.
 */
package com.garrovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.woweigekuang.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FriendsLingshengActivityTest {

	@Before
	public void setUp() {
		TestEnv.setUp();
		// The first pair is the friend with ringtones, and the second pair has none, as the
		// asserts below rely on.
		TestEnv.contacts("张三", "13800000001", "李四", "13800000002");
		// The home tab reads the contacts into ShouyeActivity.phoneContacts, which the gift result names.
		Robolectric.buildActivity(ShouyeActivity.class).setup();
		TestEnv.settle();
	}

	/**
	 * The name and phoneNumber extras pick which friend the page loads.
	 */
	private FriendsLingshengActivity open(String name, String number) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendsLingshengActivity.class);
		intent.putExtra("name", name);
		intent.putExtra("phoneNumber", number);
		FriendsLingshengActivity friend = Robolectric.buildActivity(FriendsLingshengActivity.class, intent).setup().get();
		TestEnv.settle();
		return friend;
	}

	/**
	 * Sends a down and an up touch event at the view's origin, then settles, rather than calling
	 * performClick.
	 */
	private static void tapChange(FriendsLingshengActivity friend) {
		View change = friend.findViewById(R.id.friendstuijian_huan);
		long now = SystemClock.uptimeMillis();
		change.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
		change.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
		TestEnv.settle();
	}

	@Test
	public void friendsRingtonesRecommendationsPlayGiftAndUnpaidOrder() {
		FriendsLingshengActivity friend = open("张三", "13800000001");
		assertEquals(View.VISIBLE, friend.lingshengList.getVisibility());
		// The friend has 2 own ringtones, and the first recommendation batch holds 10.
		assertEquals(2, friend.lingshengList.getAdapter().getCount());
		assertEquals(10, friend.recommendList.getAdapter().getCount());
		friend.lingshengList.getAdapter().getView(0, null, friend.lingshengList).performClick();
		TestEnv.settle();
		Intent preview = shadowOf(friend).getNextStartedActivity();
		assertEquals(ShitingActivity.class.getName(), preview.getComponent().getClassName());
		assertEquals("FriendsCailingAdapter", preview.getStringExtra("whichActivity"));

		tapChange(friend);
		// The second batch has 5 rows. A further tap only shows the finished toast, so
		// getRecommend is called twice in total.
		assertEquals(5, friend.recommendList.getAdapter().getCount());
		tapChange(friend);
		assertEquals("已经加载完成", ShadowToast.getTextOfLatestToast());
		assertEquals(2, TestEnv.server.calls("getRecommend").size());

		View row = friend.recommendList.getAdapter().getView(0, null, friend.recommendList);
		row.performClick();
		TestEnv.settle();
		// Clicking a row starts its track in the shared static player.
		assertTrue(RecommendAdapter.player.isPlaying());

		row.findViewById(R.id.friendstuijian_zenggeita).performClick();
		TestEnv.settle();
		// The gift goes to the open friend's number. The result row takes its name from the
		// contacts read by ShouyeActivity in setUp.
		assertEquals("13800000001", TestEnv.server.calls("giveMusicToFriends").get(0).get("phonenumber"));
		View result = ((GiftResultDialog) ShadowDialog.getLatestDialog()).adapter.getView(0, null, null);
		assertEquals("张三", ((TextView) result.findViewById(R.id.name)).getText().toString());
		assertEquals("赠送成功", ((TextView) result.findViewById(R.id.isSuccess)).getText().toString());

		Button want = row.findViewById(R.id.friendslingshengadapter_woyaoyong);
		want.performClick();
		TestEnv.settle();
		// Without the paid setup used in paidMemberOrdersThroughBuy, the order goes through
		// openAndBuy. The unfinished payment then leaves the button enabled again and shows the
		// failure text.
		assertEquals(1, TestEnv.server.calls("openAndBuy").size());
		assertTrue(want.isEnabled());
		assertEquals("话费支付未完成，订购失败", ShadowToast.getTextOfLatestToast());

		FriendsLingshengActivity notUser = open("李四", "13800000002");
		// The second contact has no ringtones, so the notice shows and the list is hidden.
		assertEquals(View.VISIBLE, notUser.noCailingText.getVisibility());
		assertEquals(View.GONE, notUser.lingshengList.getVisibility());
	}

	@Test
	public void recommendationThatCannotBeOpenedLeavesTheNextPlayable() {
		FriendsLingshengActivity friend = open("张三", "13800000001");
		friend.recommendList.getAdapter().getView(0, null, friend.recommendList).performClick();
		TestEnv.settle();
		MediaPlayer first = RecommendAdapter.player;
		// A provider that returns null gives no media info for any source, so the next track
		// cannot be opened.
		ShadowMediaPlayer.setMediaInfoProvider(source -> null);
		friend.recommendList.getAdapter().getView(1, null, friend.recommendList).performClick();
		TestEnv.settle();
		// The earlier player was released and the static reference cleared, while isCreated stays
		// true.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertNull(RecommendAdapter.player);
		assertTrue(RecommendAdapter.isCreated);

		// MediaInfo(30000, 0) is a 30000 ms track with no preparation delay, so later tracks open
		// again.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
		friend.recommendList.getAdapter().getView(2, null, friend.recommendList).performClick();
		TestEnv.settle();
		assertTrue(RecommendAdapter.player.isPlaying());
	}

	@Test
	public void paidMemberOrdersThroughBuy() {
		// Level 3 with paid set sends the order through buy, not openAndBuy.
		TestEnv.server.setLevel(TestEnv.IMSI, 3);
		TestEnv.server.setPaid(TestEnv.IMSI, true);
		FriendsLingshengActivity friend = open("张三", "13800000001");
		View row = friend.recommendList.getAdapter().getView(0, null, friend.recommendList);
		row.performClick();
		Button want = row.findViewById(R.id.friendslingshengadapter_woyaoyong);
		want.performClick();
		TestEnv.settle();
		assertEquals(1, TestEnv.server.calls("buy").size());
		assertEquals("下载成功！", ShadowToast.getTextOfLatestToast());
		// A freshly built view for row 0 shows the button disabled, so the ordered state outlives
		// the old row view.
		assertFalse(friend.recommendList.getAdapter().getView(0, null, friend.recommendList)
				.findViewById(R.id.friendslingshengadapter_woyaoyong).isEnabled());
	}

	@Test
	public void noSimAsksForNoRingtonesAndSaysSo() {
		// With no SIM, the page asks for no ringtones. The init report still reaches initUser,
		// carrying code 4 as the text "4".
		TestEnv.sim(null);
		open("张三", "13800000001");
		assertEquals("无SIM卡", ShadowToast.getTextOfLatestToast());
		assertTrue(TestEnv.server.calls("getPhoneNumberCailing").isEmpty());
		assertEquals("4", TestEnv.server.calls("initUser").get(0).get("resCode"));
	}
}
