/*
 * When ShitingActivity's track finishes, this pauses the player, zeroes elapsedMillis and
 * startMillis, shows the play button again and cancels the progress timer. PlayClickListener2
 * therefore creates a fresh Timer on the next play.
 */
package com.garrovex;

import android.media.MediaPlayer;
import android.view.View;

/**
 * 播放完成之后的监听事件
 */
final class PlaybackCompletionListener2 implements MediaPlayer.OnCompletionListener {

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
	PlaybackCompletionListener2(ShitingActivity activity) {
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
		activity.elapsedMillis = 0;
		activity.startMillis = 0;

		// 显示播放按钮
		activity.pauseButton.setVisibility(View.GONE);
		activity.playButton.setVisibility(View.VISIBLE);

		// 关闭播放进度刷新服务
		activity.timer.cancel();
	}
}
