/*
 * Covers the smart-share notifications. A call that rings and then ends posts the caller's default
 * ringtone, and that notification opens a preview activity. The home screen's refresh timer asks
 * the server for friends' default changes and posts a notification that opens the list of updates.
 * Call states are broadcast through the application, with settle() after each, so the receiver
 * sees them in order. Notifications are read back from the shadow NotificationManager.
 */
package com.garrovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.woweigekuang.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** After a call the other party's ringtone in a notification; the home screen's
 * notification of friends' updates opens HaoyougengxinActivity, which lists them. */
@RunWith(RobolectricTestRunner.class)
public class SmartShareTest {

	private Application app;
	private NotificationManager notifications;

	@Before
	public void setUp() {
		TestEnv.setUp();
		app = RuntimeEnvironment.getApplication();
		// The same system NotificationManager is looked up once per test and shared by every
		// assertion on posted notifications.
		notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/** A call with the number rings and then ends. */
	private void call(String number) {
		// RINGING comes first, so the IDLE that follows marks the end of a call from that number.
		for (String state : new String[] { TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_IDLE }) {
			app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
					.putExtra(TelephonyManager.EXTRA_STATE, state)
					.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
			TestEnv.settle();
		}
	}

	@Test
	public void callEndedPostsTheRingtoneWhichOpensItsPreview() {
		String name = "爱如潮水"; // 13800000001's default ringtone
		call("13800000001");
		// Exactly one notification is posted for the ended call.
		assertEquals(1, shadowOf(notifications).size());
		Notification notification = shadowOf(notifications).getAllNotifications().get(0);
		assertTrue(shadowOf(notification).getContentText().toString().contains(name));

		// getSavedIntent returns the intent wrapped in the notification's PendingIntent, which
		// lets the test build the activity it would open.
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		ShitingActivityNotification preview = Robolectric.buildActivity(ShitingActivityNotification.class, open).setup().get();
		assertEquals(name, ((TextView) preview.findViewById(R.id.shiting_musicname)).getText().toString());
		assertTrue(preview.player.isPlaying());
	}

	@Test
	public void previewWithoutAPreparedPlayerBuildsAndReleasesItsOwn() {
		call("13800000001");
		Intent open = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
		// Clearing the prepared player forces the preview to create its own, which must be
		// released when the activity is destroyed.
		NotificationHelper.player = null;
		ActivityController<ShitingActivityNotification> controller = Robolectric.buildActivity(ShitingActivityNotification.class, open).setup();
		MediaPlayer own = controller.get().player;
		assertTrue(own.isPlaying());
		controller.destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(own).getState());

		// With no media info for any source, the shadow player cannot load the ring, and the
		// preview is expected to keep player null and not crash.
		ShadowMediaPlayer.setMediaInfoProvider(source -> null);
		assertNull(Robolectric.buildActivity(ShitingActivityNotification.class, open).setup().get().player);
	}

	@Test
	public void settingOffOrUnknownNumberPostsNothing() {
		// 13800000002 brings no notification. commit() writes the setting synchronously, so it is
		// off before the second call.
		call("13800000002");
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("isTeleState", false).commit();
		call("13800000001");
		assertEquals(0, shadowOf(notifications).size());
	}

	/** Opens the home screen and waits until its refreshTimer has asked the server once. */
	private static void homeAsksForFriendsUpdates() throws InterruptedException {
		Robolectric.buildActivity(ShouyeActivity.class).setup();
		CountDownLatch asked = new CountDownLatch(1);
		// A java.util.Timer runs its tasks one at a time on a single thread, so this marker fires
		// only after any refreshTimer task due earlier has finished.
		ShouyeActivity.refreshTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				asked.countDown();
			}
		}, 2500);
		// The wait gives up after 10 s, failing the test instead of hanging it.
		assertTrue(asked.await(10, TimeUnit.SECONDS));
		// Results posted back to the main thread, including the notification, are delivered here.
		TestEnv.settle();
	}

	@Test
	public void homePostsFriendsUpdatesWhichListThemAndOpenTheirPreview() throws Exception {
		TestEnv.sim("460009999999999"); // not a user of the server: no friend changed
		homeAsksForFriendsUpdates();
		// The server is asked once, but nothing changed for this user, so no notification is
		// posted.
		assertEquals(1, TestEnv.server.calls("getFriendsDefaultChanges").size());
		assertEquals(0, shadowOf(notifications).size());

		TestEnv.sim(TestEnv.IMSI); // 13800000001 changed its default
		homeAsksForFriendsUpdates();
		assertEquals(1, shadowOf(notifications).size());
		Intent open = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
		assertEquals(HaoyougengxinActivity.class.getName(), open.getComponent().getClassName());

		// Contacts are set before the update list opens, so its one row, for 13800000001, can be
		// matched to a contact.
		TestEnv.contacts("张三", "13800000001", "李四", "13800000002");
		HaoyougengxinActivity activity = Robolectric.buildActivity(HaoyougengxinActivity.class, open).setup().get();
		TestEnv.settle();
		ListView list = (ListView) activity.findViewById(R.id.haoyougengxin_list);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("爱如潮水", ((TextView) row.findViewById(R.id.haoyougengxin_musicname)).getText().toString());
		row.performClick();
		TestEnv.settle();
		Intent preview = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShitingActivity.class.getName(), preview.getComponent().getClassName());
		// whichActivity tells the preview that it came from the friends-update list.
		assertEquals("HaoyougengxinAdapter", preview.getStringExtra("whichActivity"));
	}
}
