package com.garrovex;

import android.view.View;

/**
 * 退出按钮点击事件监听
 */
final class ExitClickListener2 implements View.OnClickListener {

	/**
	 * 宿主
	 */
	final ShitingActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            宿主
	 */
	ExitClickListener2(ShitingActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * 事件监听
	 * 
	 * @param v
	 *            View
	 */
	@Override
	public final void onClick(final View v) {
		// The timer is cancelled first, so no progress message is queued for a finished activity.
		// The player is stopped only while it is playing.
		activity.timer.cancel();

		// 关闭播放器
		if (null != activity.player && activity.player.isPlaying()) {
			activity.player.stop();
		}

		// 结束当前Activity
		activity.finish();
	}
}
