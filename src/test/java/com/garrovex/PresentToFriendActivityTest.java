/*
 * Covers gifting a ring to friends. Contacts loaded by the home screen appear in the chooser
 * grouped under headers. Two picked friends are sent in one giveMusicToFriends call, and the
 * result dialog gives one line per number. setUp builds the activity with the same "bundle"/"bean"
 * extra that the library tab sends. Every test then works on that activity and its chooser list.
 */
package com.garrovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garrovex.api.ListingState;
import com.garrovex.api.RingtoneItem;
import com.woweigekuang.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 赠送好友：通讯录按拼音排序，选两位好友赠送，逐个号码显示结果 */
@RunWith(RobolectricTestRunner.class)
public class PresentToFriendActivityTest {

	private PresentToFriendActivity activity;
	private ListView list;

	@Before
	public void setUp() {
		TestEnv.setUp();
		// The name starting with a digit tests the "#" group, which sorts ahead of the letters.
		TestEnv.contacts("张三", "13800000001", "李四", "13800000002", "Alice", "13800000003", "8哥", "13800000004");
		// 首页读取通讯录到 ShouyeActivity.mobileList
		Robolectric.buildActivity(ShouyeActivity.class).setup();
		TestEnv.settle();
		// 试听页“送给好友”带来的铃音
		RingtoneItem bean = new RingtoneItem();
		bean.setMusicId("1001");
		bean.setName("我爱人民币");
		Bundle bundle = new Bundle();
		bundle.putSerializable("bean", bean);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PresentToFriendActivity.class).putExtra("bundle", bundle);
		activity = Robolectric.buildActivity(PresentToFriendActivity.class, intent).setup().get();
		list = (ListView) activity.findViewById(R.id.xuanzehaoyoulistview);
	}

	/**
	 * Each call inflates a fresh row (null convertView), so a pick made on it must be kept in the
	 * adapter's items and not in the view.
	 */
	private View row(ListAdapter adapter, int position) {
		return adapter.getView(position, null, list);
	}

	private String label(ListAdapter adapter, int position) {
		ListingState item = (ListingState) adapter.getItem(position);
		// Headers have a one-character name (a letter or "#"), while contact names are 11-digit
		// numbers. For 8哥 the name "13800000004" is long, so its first display name "8哥" is used
		// instead.
		return item.getName().length() == 1 ? item.getName() : (String) item.getItems().get(0);
	}

	@Test
	public void picksTwoFriendsAndShowsEachResult() {
		ListAdapter adapter = list.getAdapter();
		// Four contacts in four groups give 4 headers plus 4 contacts.
		assertEquals(8, adapter.getCount());
		String shown = "";
		for (int i = 0; i < adapter.getCount(); i++) {
			shown += label(adapter, i) + " ";
		}
		assertEquals("# 8哥 A Alice L 李四 Z 张三 ", shown);

		// From the order above, positions 5 and 7 are 李四 and 张三.
		row(adapter, 5).findViewById(R.id.xuanzehaoyoubtn).performClick();
		row(adapter, 7).findViewById(R.id.xuanzehaoyoubtn).performClick();
		activity.confirmButton.performClick();
		TestEnv.settle();

		assertEquals(1, TestEnv.server.calls("giveMusicToFriends").size());
		String phones = TestEnv.server.calls("giveMusicToFriends").get(0).get("phonenumber");
		// contains() is used because the order of the numbers in the joined string is not
		// asserted.
		assertTrue(phones.contains("13800000001") && phones.contains("13800000002"));
		assertEquals("1001", TestEnv.server.calls("giveMusicToFriends").get(0).get("musicid"));

		GiftResultDialog dialog = (GiftResultDialog) ShadowDialog.getLatestDialog();
		ListView results = (ListView) dialog.findViewById(R.id.mylistView);
		String result = "";
		for (int i = 0; i < results.getAdapter().getCount(); i++) {
			View view = results.getAdapter().getView(i, null, results);
			// The reason is appended only when its view is visible, so a successful line has no
			// reason part.
			result += text(view, R.id.name) + " " + text(view, R.id.isSuccess)
					+ (view.findViewById(R.id.reason).getVisibility() == View.VISIBLE ? " " + text(view, R.id.reason) : "") + "; ";
		}
		assertTrue(result, result.contains("张三 赠送成功; ") && result.contains("李四 赠送失败 失败原因：对方未开通彩铃业务; "));
		// After the send finishes, the confirm button can be pressed again.
		assertTrue(activity.confirmButton.isEnabled());
	}

	@Test
	public void nobodyPickedSendsNothing() {
		activity.confirmButton.performClick();
		TestEnv.settle();
		assertEquals(0, TestEnv.server.calls("giveMusicToFriends").size());
		// An empty pick stops before any server call and shows a toast instead.
		assertEquals("请至少选择一个号码！", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.confirmButton.isEnabled());
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
