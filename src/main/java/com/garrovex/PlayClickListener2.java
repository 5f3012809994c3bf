/*
 * Resumes playback in ShitingActivity, starts a new elapsed-time interval from now and a new
 * one-second progress timer, then shows the pause button.
 */
package com.garrovex;

import android.view.View;

import java.util.Timer;

/**
 * 重新播放按钮点击监听
 */
final class PlayClickListener2 implements View.OnClickListener {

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
	PlayClickListener2(final ShitingActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * 点击事件开始的监听
	 * 
	 * @param view
	 *            View
	 */
	@Override
	public final void onClick(final View view) {
		// 如果Player不为空，则播放
		if (null != activity.player) {
			activity.player.start();
		}

		// 初始化开始播放时间戳
		activity.startMillis = System.currentTimeMillis();
		// 开启刷新播放进度定时器
		activity.timer = new Timer();
		// The first tick comes after 1000 ms and then every 1000 ms; the task reaches the activity
		// through this listener.
		activity.timer.schedule(new PlayProgressTask(this), 1000, 1000);
		activity.playing = true; // 设置为播放状态。

		// 是否显示播放、暂停按钮
		activity.pauseButton.setVisibility(View.VISIBLE);
		activity.playButton.setVisibility(View.GONE);
	}
}
