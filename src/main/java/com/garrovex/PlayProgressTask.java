/*
 * Timer task created by PlayClickListener2. On each tick it posts an empty Message to
 * ShitingActivity's handler, but only while the player is playing and the playing flag is set;
 * otherwise it only prints a log line.
 */
package com.garrovex;

import android.os.Message;

import java.util.TimerTask;

/**
 * 播放进度刷新任务
 */
final class PlayProgressTask extends TimerTask {

	/**
	 * 宿主
	 */
	final PlayClickListener2 listener;

	/**
	 * 构造函数
	 * 
	 * @param listener
	 *            宿主
	 */
	PlayProgressTask(final PlayClickListener2 listener) {
		super();
		this.listener = listener;
	}

	/**
	 * 运行任务
	 */
	@Override
	public final void run() {
		// 正在播放，通知 Handler 刷新播放进度界面
		if (listener.activity.player.isPlaying() && listener.activity.playing) {
			Message msg = new Message();
			listener.activity.handler.sendMessage(msg);
		} else { // 没有播放
			System.out.println("bofang");
		}
	}
}
