/*
 * Runs on the java.util.Timer thread. Only while the player reports playing and the activity's
 * active flag is set, it posts an empty Message to the activity's handler, so the progress views
 * are updated on that handler's thread.
 */
package com.garrovex;

import android.os.Message;

import java.util.TimerTask;

/**
 * 显示播放进度的任务
 */
final class NotificationProgressTask extends TimerTask {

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
	NotificationProgressTask(final ShitingActivityNotification activity) {
		super();
		this.activity = activity;
	}

	/**
	 * 运行任务
	 */
	@Override
	public final void run() {
		// 正在播放，通知 Handler 刷新播放进度界面
		if (activity.player.isPlaying() && activity.active) {
			Message msg = new Message();
			activity.handler.sendMessage(msg);
		} else { // 没有播放
			System.out.println("bofang");
		}
	}
}
