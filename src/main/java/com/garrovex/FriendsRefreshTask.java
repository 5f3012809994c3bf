/*
 * TimerTask whose every run starts a new FriendsUpdateTask with the stored context. Each timer
 * tick therefore issues a fresh query and notification check.
 */
package com.garrovex;

import android.content.Context;

import java.util.TimerTask;

/**
 * ShouyeActivity.refreshTimer 的任务：查询哪些好友更改了默认铃音（FriendsUpdateTask），有则发通知。
 */
final class FriendsRefreshTask extends TimerTask {

	FriendsRefreshTask(Context context) {
		this.context = context;
	}

	private final Context context;

	@Override
	public final void run() {
		// Runs on the Timer thread; FriendsUpdateHandler answers on the main thread.
		new FriendsUpdateTask(context).execute("");
	}
}
