/*
 * ShitingActivity's progress handler. Each message adds the time since startMillis to
 * elapsedMillis and moves startMillis to now. It then shows the total as minutes:seconds in
 * timeView and as a percent of durationSeconds in progressBar.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;

/**
 * 播放进度的 Handler
 */
final class TimeUpdateHandler extends Handler {

	/**
	 * 宿主
	 */
	final ShitingActivity activity;

	/**
	 * 
	 * 构造函数
	 * 
	 * @param activity
	 */
	TimeUpdateHandler(ShitingActivity activity) {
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
		activity.elapsedMillis += (throughTime - activity.startMillis);
		activity.startMillis = throughTime;
		System.out.println("playingTime : " + activity.elapsedMillis
				+ ", secondAll : " + activity.durationSeconds);

		// 计算播放到第几分和分已经播放了几秒,格式化几分几秒播放了（如 2:03）
		activity.playedMinutes = (int) (activity.elapsedMillis / (60 * 1000));
		// Example: elapsedMillis 65400 gives 1 minute and 5 seconds, shown as 1:05 followed by
		// durationText.
		activity.playedSeconds = (int) (activity.elapsedMillis % (60 * 1000) / 1000);

		// The same text goes to the log and to timeView. With durationSeconds 120, an
		// elapsedMillis of 30000 sets the bar to (int)(30000.0 / 120000 * 100) = 25.
		System.out.println(activity.playedMinutes
				+ ":"
				+ (activity.playedSeconds >= 10 ? activity.playedSeconds
						: "0" + activity.playedSeconds)
				+ activity.durationText);
		// 显示播放时间
		ShitingActivity.timeView.setText(activity.playedMinutes
				+ ":"
				+ (activity.playedSeconds >= 10 ? activity.playedSeconds
						: "0" + activity.playedSeconds)
				+ activity.durationText);
		// 设置播放进度条
		ShitingActivity.progressBar
				.setProgress((int) (activity.elapsedMillis * 1.0
						/ (activity.durationSeconds * 1000) * 100));
	}

}
