/*
 * On each tick message, adds the wall-clock time since startMillis to playedMillis. It then shows
 * minutes and seconds in timeText and the percent of durationSeconds in progressBar; both are
 * static views of ShitingActivityNotification.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;

/**
 * 播放进度的 Handler
 */
final class NotificationTimeUpdateHandler extends Handler {

	/**
	 * 宿主
	 */
	final ShitingActivityNotification activity;

	/**
	 * 
	 * 构造函数
	 * 
	 * @param activity
	 */
	NotificationTimeUpdateHandler(ShitingActivityNotification activity) {
		super();
		this.activity = activity;
	}

	/**
	 * 处理接收到的消息
	 * 
	 * @param msg
	 *            接收到的消息
	 */
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		long throughTime = System.currentTimeMillis();
		// Moving startMillis to now after each tick makes each interval count once. With a start
		// at 0 and ticks at 1000 and 2000 ms, each tick adds 1000 ms, not 1000 and then 2000.
		activity.playedMillis += (throughTime - activity.startMillis);
		activity.startMillis = throughTime;
		System.out.println("playingTime : " + activity.playedMillis
				+ ", secondAll : " + activity.durationSeconds);

		// 计算播放到第几分和分已经播放了几秒,格式化几分几秒播放了（如 2:03）
		activity.playedMinutes = (int) (activity.playedMillis / (60 * 1000));
		// Example: playedMillis 125000 gives playedMinutes 2 and playedSeconds 5, shown as
		// "2:05". With durationSeconds 250 progress is 50. durationSeconds must be positive.
		activity.playedSeconds= (int) (activity.playedMillis % (60 * 1000) / 1000);

		// Seconds below 10 get a leading zero, so 7 prints as 07, and timeLabel is appended
		// unchanged.
		System.out.println(activity.playedMinutes
				+ ":"
				+ (activity.playedSeconds >= 10 ? activity.playedSeconds
						: "0" + activity.playedSeconds)
				+ activity.timeLabel);
		// 显示播放时间
		ShitingActivityNotification.timeText.setText(activity.playedMinutes
				+ ":"
				+ (activity.playedSeconds >= 10 ? activity.playedSeconds
						: "0" + activity.playedSeconds)
				+ activity.timeLabel);
		// 设置播放进度条
		ShitingActivityNotification.progressBar
				.setProgress((int) (activity.playedMillis * 1.0
						/ (activity.durationSeconds * 1000) * 100));
	}

}
