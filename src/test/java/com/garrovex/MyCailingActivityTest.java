/*
 * Exercises the user's ringtone library tab: preview playback, setting the default ring, deleting
 * with a confirm dialog, and gifting a ring to a friend. Each row's buttons are reached through
 * the list's child views once the expand animation has finished. Every action is followed by
 * settle(), so the server calls and the list refresh have finished before the assertions run.
 */
package com.garrovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.garrovex.api.RingtoneItem;
import com.woweigekuang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyCailingActivityTest {

	private static MyCailingActivity openMyTab() {
		MyCailingActivity tab = Robolectric.buildActivity(MyCailingActivity.class).setup().get();
		TestEnv.settle();
		return tab;
	}

	/** The row as the list shows it once layout and the expand animation are done. */
	private static View row(MyCailingActivity tab, int position) {
		// getChildAt counts visible children, so the index matches the adapter position only while
		// the list is scrolled to the top, as in these short lists.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return tab.listView.getChildAt(position);
	}

	private static void click(MyCailingActivity tab, int position, int button) {
		View view = row(tab, position).findViewById(button);
		// performClick also fires on a hidden view, so this check makes sure the row really was
		// expanded first.
		assertTrue(view.isShown());
		view.performClick();
		TestEnv.settle();
	}

	private static void expand(MyCailingActivity tab, int position) {
		// The row view, the position and the id are all passed as the position, which is how the
		// list's item-click listener expects them.
		tab.listView.performItemClick(row(tab, position), position, position);
	}

	/** The default ring's "设为默认" button is disabled. */
	private static boolean isDefault(MyCailingActivity tab, int position) {
		return !row(tab, position).findViewById(R.id.mycailing_moren_btn).isEnabled();
	}

	private static String ids(MyCailingActivity tab) {
		String ids = "";
		for (int i = 0; i < tab.listView.getCount(); i++) {
			ids += ((RingtoneItem) tab.listView.getItemAtPosition(i)).getMusicId() + " ";
		}
		return ids.trim();
	}

	private static void answerDelete(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		TestEnv.settle();
	}

	@Test
	public void libraryPlaySetDefaultDeleteGift() {
		TestEnv.setUp();
		MyCailingActivity tab = openMyTab();
		// The library holds three rings, and the one at position 1 (1003) starts as the default.
		assertEquals("1001 1003 2004", ids(tab));
		assertTrue(isDefault(tab, 1));

		expand(tab, 0);
		click(tab, 0, R.id.mycailing_shitingbtn);
		// The player is static on MyRingAdapter, shared by every row, so one instance is both
		// started and stopped here.
		assertTrue(MyRingAdapter.player.isPlaying());
		click(tab, 0, R.id.mycailing_shitingbtn);
		assertFalse(MyRingAdapter.player.isPlaying());

		// Setting row 0 as default moves the disabled state from row 1 to row 0 and sends musicid
		// 1001 to the server.
		click(tab, 0, R.id.mycailing_moren_btn);
		assertTrue(isDefault(tab, 0));
		assertFalse(isDefault(tab, 1));
		assertEquals("1001", TestEnv.server.calls("setDefaultMusic").get(0).get("musicid"));

		expand(tab, 2);
		click(tab, 2, R.id.mycailing_shanchu);
		answerDelete(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("1001 1003 2004", ids(tab));
		// No new expand is needed: the row stays open after the negative answer.
		click(tab, 2, R.id.mycailing_shanchu);
		answerDelete(DialogInterface.BUTTON_POSITIVE);
		assertEquals("1001 1003", ids(tab));
		assertEquals("2004", TestEnv.server.calls("deleteMusic").get(0).get("musicid"));

		// After 2004 is deleted, position 1 is still 1003, whose bean travels in the "bundle"
		// extra under "bean".
		expand(tab, 1);
		click(tab, 1, R.id.mycailing_zengsonghaoyou);
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(PresentToFriendActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("1003", ((RingtoneItem) intent.getBundleExtra("bundle").get("bean")).getMusicId());
	}

	@Test
	public void emptyLibraryEmptyList() {
		TestEnv.setUp();
		// This IMSI has no library on the fake server, so the list ends up with no rows.
		TestEnv.sim("460009999999999");
		assertEquals(0, openMyTab().listView.getCount());
	}
}
