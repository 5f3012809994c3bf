/*
 * Builds and posts two kinds of notification, each of which opens an activity when tapped. Both
 * entry points put isOwner and defaultString into an intent flagged NEW_TASK, because they can be
 * called with a context that is not an activity. They then share post, which wraps the intent in a
 * PendingIntent, creates the channel on Android 8 and later, and shows the notice. The two kinds
 * use separate ids, so a new notice replaces only an earlier one of the same kind.
 */
package com.garrovex;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.garrovex.api.RingtoneItem;

/**
 * 智能分享的通知：点开后在 ShitingActivityNotification 里试听对方的彩铃；
 * 好友更新的通知：点开后在 HaoyougengxinActivity 里看更改了默认铃音的好友
 */
public final class NotificationHelper {

	/** 预先准备好的播放器，ShitingActivityNotification 打开时直接使用 */
	public static MediaPlayer player;

	static final int NOTIFICATION_ID = 1;
	static final int FRIENDS_NOTIFICATION_ID = 2;
	static final String CHANNEL_ID = "zhinengfenxiang";

	static void showRingtone(Context context, String phoneNumber, RingtoneItem music,
			boolean isOwner, String defaultString) {
		// Without a listen address ShitingActivityNotification shows the bare screen, as it does
		// itself when it has to build the player.
		player = null;
		// MediaPlayer.create prepares synchronously, so this call blocks until the stream is
		// ready, or fails and returns null.
		if (music.getListenAddress() != null) {
			player = MediaPlayer.create(context, Uri.parse(music.getListenAddress()));
		}

		Intent intent = new Intent(context, ShitingActivityNotification.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("isOwner", isOwner);
		intent.putExtra("defaultString", defaultString);
		Bundle bundle = new Bundle();
		// putSerializable takes RingtoneItem only because it is Serializable; the item travels
		// inside a Bundle stored under bundleBean.
		bundle.putSerializable("musicBean", music);
		intent.putExtra("bundleBean", bundle);
		post(context, NOTIFICATION_ID, intent, "智能分享", phoneNumber + " 正在使用彩铃《" + music.getName() + "》");
	}

	// 好友更新的通知：点开后在 HaoyougengxinActivity 里列出更改了默认铃音的好友
	static void showFriendsUpdate(Context context, int friendCount, boolean isOwner, String defaultString) {
		Intent intent = new Intent(context, HaoyougengxinActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("isOwner", isOwner);
		intent.putExtra("defaultString", defaultString);
		post(context, FRIENDS_NOTIFICATION_ID, intent, "好友更新", friendCount + " 位好友更改了默认彩铃");
	}

	private static void post(Context context, int id, Intent intent, String title, String text) {
		// The notification id also serves as the PendingIntent request code, which keeps the two
		// kinds' intents apart. FLAG_UPDATE_CURRENT puts the newest extras into an existing
		// PendingIntent, and FLAG_IMMUTABLE is required from Android 12.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Creating a channel that already exists with the same id has no effect, so this runs
			// on every post; both kinds share this one channel.
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "智能分享",
					NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(context);
		}
		// setAutoCancel removes the notice once it is tapped.
		builder.setSmallIcon(android.R.drawable.ic_media_play)
				.setContentTitle(title)
				.setContentText(text)
				.setContentIntent(pendingIntent)
				.setAutoCancel(true);
		// Posting again with the same id replaces the notice already shown instead of adding a
		// second one.
		manager.notify(id, builder.build());
	}
}
