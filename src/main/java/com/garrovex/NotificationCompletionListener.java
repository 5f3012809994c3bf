/*
 * When playback in ShitingActivityNotification ends, this pauses the player, zeroes playedMillis
 * and startMillis, switches back to the play button and cancels the progress timer.
 */
package com.garrovex;

import android.media.MediaPlayer;
import android.view.View;

/**
 * 播放完成之后的监听事件
 */
final class NotificationCompletionListener implements MediaPlayer.OnCompletionListener {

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
	NotificationCompletionListener(ShitingActivityNotification activity) {
		super();
		this.activity = activity;
	}

	/**
	 * 完成播放
	 */
	@Override
	public final void onCompletion(MediaPlayer mp) {
		// 如果播放器不为空，则暂停
		if (null != activity.player) {
			activity.player.pause();
		}

		// 重置已播放时间为0
		activity.playedMillis = 0;
		activity.startMillis = 0;

		// 显示播放按钮
		activity.pauseButton.setVisibility(View.GONE);
		activity.playButton.setVisibility(View.VISIBLE);

		// 关闭播放进度刷新服务
		activity.timer.cancel();
	}
}
