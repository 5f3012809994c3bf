/*
 * Checks the friends tab: once the home screen has loaded the phone contacts, the tab lists them
 * under letter headers, marks each contact with the ringtone status its row shows, and opens the
 * friend's ringtone page when a contact is tapped. Each test starts from TestEnv.setUp(). The
 * friends tab must be built after the home screen, because it reads the list the home screen
 * fills.
 */
package com.garrovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garrovex.api.ListingState;
import com.woweigekuang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HaoyoulingyinActivityTest {

	/**
	 * Builds the home screen first, since the tab reads ShouyeActivity.mobileList; settle() then
	 * runs the tab's pending work before the test reads its list.
	 */
	private HaoyoulingyinActivity openFriendsTab() {
		// The home tab reads the contacts into ShouyeActivity.mobileList.
		Robolectric.buildActivity(ShouyeActivity.class).setup();
		HaoyoulingyinActivity friends = Robolectric.buildActivity(HaoyoulingyinActivity.class).setup().get();
		TestEnv.settle();
		return friends;
	}

	/**
	 * Header rows give their letter and contact rows give their phone number, so three contacts
	 * yield "A n L n Z n"; with no rows the result is "".
	 */
	private static String names(HaoyoulingyinActivity friends) {
		String names = "";
		for (Object row : friends.sortedList) {
			names += ((ListingState) row).getName() + " ";
		}
		return names.trim();
	}

	@Test
	public void contactsGroupedByLetterAndMarkedOpened() {
		TestEnv.setUp();
		TestEnv.contacts("张三", "13800000001", "李四", "13800000002", "Alice", "13800000003");
		HaoyoulingyinActivity friends = openFriendsTab();

		// Headers sit at even positions, so Alice, 李四 and 张三 are rows 1, 3 and 5.
		assertEquals("A 13800000003 L 13800000002 Z 13800000001", names(friends));
		ListView list = (ListView) friends.findViewById(R.id.haoyoulingyinlistview);
		View alice = friends.friendAdapter.getView(1, null, list);
		View lisi = friends.friendAdapter.getView(3, null, list);
		View zhangsan = friends.friendAdapter.getView(5, null, list);
		assertEquals("已开通彩铃", ((TextView) alice.findViewById(R.id.haoyoulingyinkaitong)).getText().toString());
		assertEquals("未开通彩铃", ((TextView) lisi.findViewById(R.id.haoyoulingyinkaitong)).getText().toString());
		// Only a row that can be tapped gets a click listener; 李四's row has none.
		assertFalse(lisi.hasOnClickListeners());
		assertTrue(zhangsan.hasOnClickListeners());

		zhangsan.performClick();
		// The click starts the activity through the application, so the intent is read from the
		// application's shadow.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(FriendsLingshengActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("张三", intent.getStringExtra("name"));
		assertEquals("13800000001", intent.getStringExtra("phoneNumber"));
	}

	@Test
	public void noContactsNoRows() {
		TestEnv.setUp();
		assertEquals(0, openFriendsTab().friendAdapter.getCount());
	}
}
